package com.android.utils.hades.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.bravotro.tark.sp.api.IEventCollector;
import com.bravotro.tark.sp.api.IFunctionViewProvider;
import com.bravotro.tark.sp.api.ILSCard;
import com.bravotro.tark.sp.api.ILSSs;
import com.bravotro.tark.sp.api.ISettingClickListener;
import com.bravotro.tark.sp.api.ISuggestItemsProvider;
import com.bravotro.tark.sp.api.ITitleS;
import com.inner.adsdk.utils.Utils;
import com.lannera.dwadapter.analytics.AnalyticsManager;

import java.util.Locale;
import java.util.Map;

/**
 * The app's HadesConfig, handed to HadesSdk at start. Every ad feature is allowed and switched off
 * unless the SDK's switches say otherwise; recorded data goes to the app's analytics. The app has
 * no lock-screen, title or suggestion providers, so those answer null.
 */
public class AppHadesConfig implements HadesConfig {
    private static final String PREFS = "hades_config";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    private final AdConfig adConfig = new AdConfig(true, true, true, true, true, true, true);
    private final AdSwitches adSwitches = new AdSwitches(false, false, false, false, false, false, false);
    private Context context;

    /**
     * Keeps the application context and counts this launch.
     */
    @Override
    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
    }

    @Override
    public AdConfig getAdConfig() {
        return adConfig;
    }

    @Override
    public AdSwitches getAdSwitches() {
        return adSwitches;
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }

    @Override
    public String getChannel() {
        return Utils.getMetaData(context, "UMENG_CHANNEL");
    }

    @Override
    public String getChannelId() {
        return getChannel();
    }

    @Override
    public ILSCard getCardProvider() {
        return null;
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public IEventCollector getEventCollector() {
        return null;
    }

    @Override
    public IFunctionViewProvider getFunctionViewProvider() {
        return null;
    }

    @Override
    public String getProcessName() {
        return context.getApplicationInfo().processName;
    }

    /**
     * Every event is recorded.
     */
    @Override
    public int getSampleRate() {
        return 100;
    }

    /**
     * The app has no server of its own for the SDK.
     */
    @Override
    public String getServerUrl() {
        return null;
    }

    @Override
    public ISettingClickListener getSettingClickListener() {
        return null;
    }

    @Override
    public ISuggestItemsProvider getSuggestItemsProvider() {
        return null;
    }

    @Override
    public ILSSs getSsProvider() {
        return null;
    }

    @Override
    public ITitleS getTitleProvider() {
        return null;
    }

    /**
     * The app has no accounts; the device id stands for the user.
     */
    @Override
    public String getUserId() {
        return getDeviceId();
    }

    @Override
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The debuggable flag of the app; null context before initialize counts as not debug.
     */
    @Override
    public boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isOverseas() {
        return !"CN".equalsIgnoreCase(getCountry());
    }

    /**
     * The app asks for no privacy consent.
     */
    @Override
    public boolean isPrivacyAccepted() {
        return false;
    }

    @Override
    public boolean isTestMode() {
        return isDebug();
    }

    @Override
    public void recordData(String key, int value) {
        track(key, String.valueOf(value));
    }

    @Override
    public void recordData(String key, String value) {
        track(key, value);
    }

    @Override
    public void recordData(String key, Map<String, Object> values) {
        track(key, String.valueOf(values));
    }

    @Override
    public void recordData(String key, boolean value) {
        track(key, String.valueOf(value));
    }

    @Override
    public int getLaunchCount() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_LAUNCH_COUNT, 0);
    }

    /**
     * Dropped before initialize.
     */
    private void track(String key, String label) {
        if (context != null) {
            AnalyticsManager.getInstance(context).trackEvent(key, label);
        }
    }
}
