package com.android.utils.hades.config;

import com.android.utils.hades.sdk.HadesSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Records the ad plug-in's events through the host's HadesConfig.recordData, one key per event with
 * the ad type and the params in its map. Without a config the event is dropped.
 */
public class AdStatsRecorder {
    public static final String KEY_AD_TYPE = "ad_type";

    /**
     * Event/ad type pairs already recorded by a unique method, for the day in uniqueDay.
     */
    private final Set<String> uniqueRecorded = new HashSet<>();
    private String uniqueDay;

    public void recordAdFeaturePV(int adType) {
        recordAdFeaturePV(adType, null);
    }

    public void recordAdFeaturePV(int adType, Map<String, Object> params) {
        record("ad_feature_pv", adType, params);
    }

    public void recordAdShouldShow(int adType) {
        recordAdShouldShow(adType, null);
    }

    public void recordAdShouldShow(int adType, Map<String, Object> params) {
        record("ad_should_show", adType, params);
    }

    /**
     * Recorded at most once a day per ad type.
     */
    public void recordAdShouldShowUnique(int adType) {
        recordAdShouldShowUnique(adType, null);
    }

    public void recordAdShouldShowUnique(int adType, Map<String, Object> params) {
        recordUnique("ad_should_show_unique", adType, params);
    }

    public void recordAdShown(int adType) {
        recordAdShown(adType, null);
    }

    public void recordAdShown(int adType, Map<String, Object> params) {
        record("ad_shown", adType, params);
    }

    /**
     * Recorded at most once a day per ad type.
     */
    public void recordAdShownUnique(int adType) {
        recordAdShownUnique(adType, null);
    }

    public void recordAdShownUnique(int adType, Map<String, Object> params) {
        recordUnique("ad_shown_unique", adType, params);
    }

    public void recordAdLoadFail(int adType) {
        recordAdLoadFail(adType, null);
    }

    public void recordAdLoadFail(int adType, Map<String, Object> params) {
        record("ad_load_fail", adType, params);
    }

    public void recordAdClick(int adType) {
        recordAdClick(adType, null);
    }

    public void recordAdClick(int adType, Map<String, Object> params) {
        record("ad_click", adType, params);
    }

    public void recordAdClose(int adType) {
        recordAdClose(adType, null);
    }

    public void recordAdClose(int adType, Map<String, Object> params) {
        record("ad_close", adType, params);
    }

    private synchronized void recordUnique(String event, int adType, Map<String, Object> params) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(uniqueDay)) {
            uniqueDay = today;
            uniqueRecorded.clear();
        }
        if (uniqueRecorded.add(event + "/" + adType)) {
            record(event, adType, params);
        }
    }

    /**
     * The given params are copied, so the caller's map is left unchanged.
     */
    private void record(String event, int adType, Map<String, Object> params) {
        HadesConfig config = HadesSdk.getConfig();
        if (config == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        if (params != null) {
            values.putAll(params);
        }
        values.put(KEY_AD_TYPE, adType);
        config.recordData(event, values);
    }
}
