package com.android.utils.hades.adapter;

import com.android.utils.hades.config.AdStatsRecorder;
import com.bravotro.tark.yw.api.IRainbowDataCollector;

import java.util.Map;

/**
 * Passes each ad event on to the recorder. If the recorder is null, every call is silently
 * dropped.
 */
public class RainbowDataCollector implements IRainbowDataCollector {
    private AdStatsRecorder recorder;

    /**
     * A null recorder is accepted here and checked on each call.
     */
    public RainbowDataCollector(AdStatsRecorder rainbowDataRecorder) {
        this.recorder = rainbowDataRecorder;
    }

    /**
     * Each event has a plain overload and one with params. Each forwards to the recorder overload
     * of the same shape, with params passed unchanged.
     */
    @Override
    public void recordAdFeaturePV(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdFeaturePV(adType);
        }
    }

    @Override
    public void recordAdFeaturePV(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdFeaturePV(adType, params);
        }
    }

    @Override
    public void recordAdShouldShow(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdShouldShow(adType);
        }
    }

    @Override
    public void recordAdShouldShow(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdShouldShow(adType, params);
        }
    }

    /**
     * The unique variants call the recorder's own unique methods. This class does no
     * de-duplication.
     */
    @Override
    public void recordAdShouldShowUnique(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdShouldShowUnique(adType);
        }
    }

    @Override
    public void recordAdShouldShowUnique(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdShouldShowUnique(adType, params);
        }
    }

    @Override
    public void recordAdShown(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdShown(adType);
        }
    }

    @Override
    public void recordAdShown(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdShown(adType, params);
        }
    }

    @Override
    public void recordAdShownUnique(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdShownUnique(adType);
        }
    }

    @Override
    public void recordAdShownUnique(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdShownUnique(adType, params);
        }
    }

    /**
     * Load failures, clicks and closes follow the same null-checked forwarding as the events
     * above.
     */
    @Override
    public void recordAdLoadFail(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdLoadFail(adType);
        }
    }

    @Override
    public void recordAdLoadFail(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdLoadFail(adType, params);
        }
    }

    @Override
    public void recordAdClick(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdClick(adType);
        }
    }

    @Override
    public void recordAdClick(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdClick(adType, params);
        }
    }

    @Override
    public void recordAdClose(int adType) {
        if (this.recorder != null) {
            this.recorder.recordAdClose(adType);
        }
    }

    @Override
    public void recordAdClose(int adType, Map<String, Object> params) {
        if (this.recorder != null) {
            this.recorder.recordAdClose(adType, params);
        }
    }
}
