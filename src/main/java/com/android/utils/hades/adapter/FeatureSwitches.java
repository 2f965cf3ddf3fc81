package com.android.utils.hades.adapter;

import android.os.Build;

import com.android.utils.hades.config.AdConfig;
import com.android.utils.hades.sdk.HadesSdk;
import com.bravotro.tark.yw.api.ISWs;

/**
 * Each switch asks featureSwitches about its ad space, using a default taken from AdSwitches. A
 * false flag in AdConfig turns the switch off without any lookup.
 */
public class FeatureSwitches implements ISWs {
    /**
     * Null when no config is set. A null AdConfig lets every switch go on to the lookup.
     */
    private AdConfig getAdConfig() {
        return HadesSdk.getConfig() != null ? HadesSdk.getConfig().getAdConfig() : null;
    }

    @Override
    public boolean wf() {
        // Example: AdConfig null and AdSwitches.isWf true give isFunctionEnabled(space, true).
        // AdConfig.isWf false gives false.
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isWf()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isWf()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_wf.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean xs() {
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isXs()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isXs()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_ctr.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean tz() {
        boolean defaultValue = false;
        // tz is off on API 24 and above, and on devices whose brand, manufacturer or model is
        // HUAWEI. These checks come before any config check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || isHuawei() || !(getAdConfig() == null || getAdConfig().isTz())) {
            return false;
        }
        if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isTz()) {
            defaultValue = true;
        }
        return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_nt.getAdSpace(), defaultValue);
    }

    @Override
    public boolean hf() {
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isHf()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isHf()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_bn.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean qp() {
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isQp()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isQp()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_ittt.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean jk() {
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isJk()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isJk()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_e_h.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean gd() {
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isGd()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isGd()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_hu.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean hft() {
        boolean defaultValue = false;
        // hft shares the isHf flags with hf but looks up its own yw_bn_t space. qp2 likewise uses
        // isQp with yw_ittt_2.
        if (getAdConfig() == null || getAdConfig().isHf()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isHf()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_bn_t.getAdSpace(), defaultValue);
        }
        return false;
    }

    @Override
    public boolean qp2() {
        boolean defaultValue = false;
        if (getAdConfig() == null || getAdConfig().isQp()) {
            if (HadesSdk.getConfig() != null && HadesSdk.getConfig().getAdSwitches() != null && HadesSdk.getConfig().getAdSwitches().isQp()) {
                defaultValue = true;
            }
            return HadesSdk.featureSwitches.isFunctionEnabled(YWMediationSource.yw_ittt_2.getAdSpace(), defaultValue);
        }
        return false;
    }

    /**
     * vip follows only the debug flag and is false when there is no config.
     */
    @Override
    public boolean vip() {
        return HadesSdk.getConfig() != null && HadesSdk.getConfig().isDebug();
    }

    /**
     * Exact, case-insensitive matches, so a value that merely contains HUAWEI does not count.
     */
    private static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.BRAND) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HUAWEI".equalsIgnoreCase(Build.MODEL);
    }
}
