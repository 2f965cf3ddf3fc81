// Stand-in for the ad mediation SDK's OnMaterialCloseListener (com.mobutils.android.mediation.api),
// which is not served.
package com.mobutils.android.mediation.api;

public interface OnMaterialCloseListener {

    void onMaterialClose();
}
