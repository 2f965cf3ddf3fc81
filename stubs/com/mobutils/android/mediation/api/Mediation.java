// Stand-in for the ad mediation SDK's mediation engine (com.mobutils.android.mediation.api), which is
// not served: every request "loads" one plain PopupMaterial per ad space, with no network or ad.
package com.mobutils.android.mediation.api;

import java.util.HashMap;
import java.util.Map;

public class Mediation implements IMediation {

    private final Map<Integer, IPopupMaterial> loaded = new HashMap<>();

    @Override
    public synchronized void requestMaterial(int spaceId, LoadMaterialCallBack callBack) {
        loaded.put(spaceId, new PopupMaterial(spaceId));
        if (callBack != null) {
            callBack.onFinished();
        }
    }

    @Override
    public synchronized IPopupMaterial fetchPopupMaterial(int spaceId) {
        return loaded.remove(spaceId);
    }
}
