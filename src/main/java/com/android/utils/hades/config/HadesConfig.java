package com.android.utils.hades.config;

import android.content.Context;

import com.bravotro.tark.sp.api.IEventCollector;
import com.bravotro.tark.sp.api.IFunctionViewProvider;
import com.bravotro.tark.sp.api.ILSCard;
import com.bravotro.tark.sp.api.ILSSs;
import com.bravotro.tark.sp.api.ISettingClickListener;
import com.bravotro.tark.sp.api.ISuggestItemsProvider;
import com.bravotro.tark.sp.api.ITitleS;

import java.util.Map;

/**
 * Settings, identities, providers and recording hooks supplied by the host. The adapters check for
 * a missing instance and for a null getAdConfig or getAdSwitches result.
 */
public interface HadesConfig {
    AdConfig getAdConfig();

    AdSwitches getAdSwitches();

    String getAppId();

    String getChannel();

    ILSCard getCardProvider();

    String getChannelId();

    String getCountry();

    String getDeviceId();

    IEventCollector getEventCollector();

    IFunctionViewProvider getFunctionViewProvider();

    String getProcessName();

    int getSampleRate();

    String getServerUrl();

    ISettingClickListener getSettingClickListener();

    ISuggestItemsProvider getSuggestItemsProvider();

    ILSSs getSsProvider();

    ITitleS getTitleProvider();

    String getUserId();

    String getVersionName();

    void initialize(Context context);

    boolean isDebug();

    boolean isEnabled();

    boolean isOverseas();

    boolean isPrivacyAccepted();

    boolean isTestMode();

    /**
     * recordData is overloaded for int, String, map and boolean values under a single key.
     */
    void recordData(String key, int value);

    void recordData(String key, String value);

    void recordData(String key, Map<String, Object> values);

    void recordData(String key, boolean value);

    int getLaunchCount();
}
