package com.android.utils.hades.adapter;

import com.android.utils.hades.sdk.HadesSdk;
import com.mobutils.android.mediation.api.IMediation;
import com.bravotro.tark.yw.api.IMediationProvider;

/**
 * The mediation is read from HadesSdk on every call.
 */
public class MediationProvider implements IMediationProvider {
    @Override
    public IMediation getMediation() {
        return HadesSdk.mediation;
    }
}
