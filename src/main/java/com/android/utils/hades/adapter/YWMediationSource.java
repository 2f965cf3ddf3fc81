package com.android.utils.hades.adapter;

/**
 * The ad plug-in's sources, each with its ad space. getAdSpace answers 0 until initSpaces has run.
 */
public enum YWMediationSource {
    yw_wf(9201),
    yw_ctr(9202),
    yw_nt(9203),
    yw_hu(9204),
    yw_ittt(9205),
    yw_ittt_2(9206),
    yw_e_h(9207),
    yw_bn(9208),
    yw_bn_t(9209);

    private final int space;
    private volatile int adSpace;

    YWMediationSource(int space) {
        this.space = space;
    }

    public int getAdSpace() {
        return adSpace;
    }

    /**
     * Gives every source its ad space. Running it again changes nothing.
     */
    public static void initSpaces() {
        for (YWMediationSource source : values()) {
            source.adSpace = source.space;
        }
    }
}
