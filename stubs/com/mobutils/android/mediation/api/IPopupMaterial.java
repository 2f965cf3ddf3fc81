// Stand-in for the ad mediation SDK's IPopupMaterial (com.mobutils.android.mediation.api), which is
// not served: the members the project's code calls on a popup (interstitial) ad.
package com.mobutils.android.mediation.api;

public interface IPopupMaterial {

    boolean isExpired();

    void showAsPopup();

    void destroy();

    void setOnMaterialClickListener(OnMaterialClickListener listener);

    void setOnMaterialCloseListener(OnMaterialCloseListener listener);
}
