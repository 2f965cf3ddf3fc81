/*
 * Keeps one lazily created AdsHelper per process through double-checked locking on the class. That
 * instance in turn lazily builds a single LimitAds for the enter interstitial, shared by every
 * caller of getEnterAdsHelper.
 */
package com.bravotro.drinkclock.bbase.ads;

import com.bravotro.corelogic.corebase;

public class AdsHelper {

    private static final String ENTER_ADS_SHARE_KEY = "enter_ads";

    public static AdsHelper sIns;
    public static final String TAG = AdsHelper.class.getSimpleName();
    private LimitAds mEnterAds;

    public static AdsHelper getIns() {
        if (sIns == null) {
            synchronized (AdsHelper.class) {
                if (sIns == null) {
                    sIns = new AdsHelper();
                }
            }
        }
        return sIns;
    }

    public LimitAds getEnterAdsHelper() {
        if (mEnterAds == null) {
            // 保证每天打开进入插页广告不会超过3次
            mEnterAds = new LimitAds(ENTER_ADS_SHARE_KEY, corebase.getAccountConfig().getMaterial().getOthers().get(AdsConstant.DRINKWATER_ENTER_INTERSTITIAL).getDavinciId());
            // The limit reuses the enter_ads key, so its stored prefs entries are suffixed with
            // it.
            mEnterAds.addAdsLimit(new DailyLimit(ENTER_ADS_SHARE_KEY, 3));
        }
        return mEnterAds;
    }

}
