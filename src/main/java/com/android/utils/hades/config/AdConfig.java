package com.android.utils.hades.config;

/**
 * Which ad features the host allows. A false flag turns the feature off before any switch lookup.
 */
public class AdConfig {
    private final boolean wf;
    private final boolean xs;
    private final boolean tz;
    private final boolean hf;
    private final boolean qp;
    private final boolean jk;
    private final boolean gd;

    public AdConfig(boolean wf, boolean xs, boolean tz, boolean hf, boolean qp, boolean jk, boolean gd) {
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
     * Also allows hft.
     */
    public boolean isHf() {
        return hf;
    }

    /**
     * Also allows qp2.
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
