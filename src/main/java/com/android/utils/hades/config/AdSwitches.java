package com.android.utils.hades.config;

/**
 * The default of each ad feature switch, used when the SDK has no value for its ad space.
 */
public class AdSwitches {
    private final boolean wf;
    private final boolean xs;
    private final boolean tz;
    private final boolean hf;
    private final boolean qp;
    private final boolean jk;
    private final boolean gd;

    public AdSwitches(boolean wf, boolean xs, boolean tz, boolean hf, boolean qp, boolean jk, boolean gd) {
        this.wf = wf;
        this.xs = xs;
        this.tz = tz;
        this.hf = hf;
        this.qp = qp;
        this.jk = jk;
        this.gd = gd;
    }

    public boolean isWf() {
        return wf;
    }

    public boolean isXs() {
        return xs;
    }

    public boolean isTz() {
        return tz;
    }

    /**
     * Also the default of hft.
     */
    public boolean isHf() {
        return hf;
    }

    /**
     * Also the default of qp2.
     */
    public boolean isQp() {
        return qp;
    }

    public boolean isJk() {
        return jk;
    }

    public boolean isGd() {
        return gd;
    }
}
