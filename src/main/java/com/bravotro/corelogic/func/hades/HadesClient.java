package com.bravotro.corelogic.func.hades;

import android.os.Handler;
import android.os.Looper;

import com.android.utils.hades.sdk.e;
import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.NetworkUtils;
import com.mobutils.android.mediation.api.IMediation;
import com.mobutils.android.mediation.api.IPopupMaterial;
import com.mobutils.android.mediation.api.LoadMaterialCallBack;

/**
 * Material manager: popup material from the hades SDK's mediation.
 */
public class HadesClient {

    public interface TokenCallback {
        void OnSuccess();

        void OnTokenFail();

        void OnError();
    }

    /**
     * Answers later on the main thread, as a token request does: success once the SDK's mediation
     * is up; no network is an error, no mediation a token failure.
     */
    public void requestToken(final TokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtils.isNetworkAvailable(corebase.getContext())) {
                    callback.OnError();
                } else if (e.h == null) {
                    callback.OnTokenFail();
                } else {
                    callback.OnSuccess();
                }
            }
        });
    }

    /**
     * The loaded popup of the placement, or null when none is loaded.
     */
    public IPopupMaterial getPopupMaterial(int placementId) {
        IMediation mediation = e.h;
        return mediation == null ? null : mediation.fetchPopupMaterial(placementId);
    }

    public void requestMaterial(int placementId) {
        requestMaterial(placementId, null);
    }

    public void requestMaterial(int placementId, LoadMaterialCallBack callBack) {
        IMediation mediation = e.h;
        if (mediation != null) {
            mediation.requestMaterial(placementId, callBack);
        } else if (callBack != null) {
            callBack.onFailed();
        }
    }
}
