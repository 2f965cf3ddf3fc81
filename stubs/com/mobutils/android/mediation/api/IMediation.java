// Stand-in for the ad mediation SDK's IMediation (com.mobutils.android.mediation.api), which is not
// served: a plain interface that lets the project's ad code load and fetch popup material.
package com.mobutils.android.mediation.api;

/**
 * Loads popup material per ad space and hands out what has been loaded.
 */
public interface IMediation {

    /**
     * Starts loading popup material for the ad space; the callback, when given, reports the result.
     */
    void requestMaterial(int spaceId, LoadMaterialCallBack callBack);

    /**
     * The loaded popup material of the ad space, taken out of the cache, or null when none.
     */
    IPopupMaterial fetchPopupMaterial(int spaceId);
}
