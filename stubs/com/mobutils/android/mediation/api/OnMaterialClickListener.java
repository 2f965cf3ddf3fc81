// Stand-in for the ad mediation SDK's OnMaterialClickListener (com.mobutils.android.mediation.api),
// which is not served.
package com.mobutils.android.mediation.api;

public interface OnMaterialClickListener {

    void onMaterialClick();
}
