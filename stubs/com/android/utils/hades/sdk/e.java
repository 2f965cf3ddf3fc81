// Stand-in for the Hades ad SDK's internal holder com.android.utils.hades.sdk.e, which is not served:
// h is the SDK's mediation engine (the mediation stand-in, which loads plain popup material).
package com.android.utils.hades.sdk;

import com.mobutils.android.mediation.api.IMediation;
import com.mobutils.android.mediation.api.Mediation;

public class e {
    public static IMediation h = new Mediation();
}
