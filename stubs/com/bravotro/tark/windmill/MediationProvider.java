// Stand-in for the tark SDK's windmill MediationProvider (com.bravotro.tark.windmill), which is not
// served: hands Windmill the mediation it loads ads through.
package com.bravotro.tark.windmill;

import com.mobutils.android.mediation.api.IMediation;

public interface MediationProvider {

    IMediation getMediation();
}
