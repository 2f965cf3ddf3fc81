// Stand-in for the tark SDK's Windmill (com.bravotro.tark.windmill), which is not served: a plain
// popup ad loader over the provided IMediation, reporting each step to the LoadCallback.
package com.bravotro.tark.windmill;

import android.content.Context;

import com.mobutils.android.mediation.api.IMediation;
import com.mobutils.android.mediation.api.IPopupMaterial;
import com.mobutils.android.mediation.api.LoadMaterialCallBack;
import com.mobutils.android.mediation.api.OnMaterialClickListener;
import com.mobutils.android.mediation.api.OnMaterialCloseListener;

public class Windmill {

    private static MediationProvider provider;

    public interface LoadCallback {
        void onStart();

        void onShow();

        void onClick();

        void onClose();

        void onFail();

        void onFinish();
    }

    public static void setMediationProvider(MediationProvider mediationProvider) {
        provider = mediationProvider;
    }

    /**
     * Loads a popup for the ad space and shows it; fails when no mediation is provided or nothing
     * loads.
     */
    public static void load(Context context, final int spaceId, final LoadCallback callback, int from) {
        final IMediation mediation = provider == null ? null : provider.getMediation();
        callback.onStart();
        if (mediation == null) {
            callback.onFail();
            callback.onFinish();
            return;
        }
        mediation.requestMaterial(spaceId, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                IPopupMaterial material = mediation.fetchPopupMaterial(spaceId);
                if (material == null || material.isExpired()) {
                    callback.onFail();
                } else {
                    material.setOnMaterialClickListener(new OnMaterialClickListener() {
                        @Override
                        public void onMaterialClick() {
                            callback.onClick();
                        }
                    });
                    material.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                        @Override
                        public void onMaterialClose() {
                            callback.onClose();
                        }
                    });
                    material.showAsPopup();
                    callback.onShow();
                }
                callback.onFinish();
            }

            @Override
            public void onFailed() {
                callback.onFail();
                callback.onFinish();
            }
        });
    }
}
