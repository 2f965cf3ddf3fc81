package com.android.utils.hades.adapter;

import com.bravotro.tark.yw.api.ISNs;

/**
 * Gives each short interface name an ad-space number. The names do not match their source entries:
 * for example, xs reads yw_ctr and hf reads yw_bn. These pairs must stay identical to the ones in
 * FeatureSwitches.
 */
public class AdSpaceIds implements ISNs {
    @Override
    public int wf() {
        return YWMediationSource.yw_wf.getAdSpace();
    }

    @Override
    public int xs() {
        return YWMediationSource.yw_ctr.getAdSpace();
    }

    @Override
    public int tz() {
        return YWMediationSource.yw_nt.getAdSpace();
    }

    @Override
    public int gd() {
        return YWMediationSource.yw_hu.getAdSpace();
    }

    @Override
    public int qp() {
        return YWMediationSource.yw_ittt.getAdSpace();
    }

    @Override
    public int qp2() {
        return YWMediationSource.yw_ittt_2.getAdSpace();
    }

    @Override
    public int jk() {
        return YWMediationSource.yw_e_h.getAdSpace();
    }

    @Override
    public int hf() {
        return YWMediationSource.yw_bn.getAdSpace();
    }

    @Override
    public int hft() {
        return YWMediationSource.yw_bn_t.getAdSpace();
    }
}
