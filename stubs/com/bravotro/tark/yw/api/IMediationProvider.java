// Stand-in for the tark ad plug-in SDK's IMediationProvider (com.bravotro.tark.yw.api), which is not
// served: hands the client the mediation it loads ads through.
package com.bravotro.tark.yw.api;

import com.mobutils.android.mediation.api.IMediation;

public interface IMediationProvider {
    IMediation getMediation();
}
