package com.bravotro.drinkclock.bbase.ads;

/**
 * Callback LimitAds invokes with its placement id just before each interstitial popup is shown.
 */
public interface OnAdsShownListener {

    void onAdsShown(int placementId);

}
