// Stand-in for the ad mediation SDK's LoadMaterialCallBack (com.mobutils.android.mediation.api),
// which is not served.
package com.mobutils.android.mediation.api;

public interface LoadMaterialCallBack {

    void onFinished();

    void onFailed();
}
