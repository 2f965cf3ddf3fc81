/*
 * Configures MobclickAgent from manifest meta-data and the device locale, then passes lifecycle
 * and event calls straight through to it. init starts the agent with the app key and channel,
 * selects the normal scenario type and turns on uncaught-exception capture.
 */
package com.lannera.dwadapter.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.lannera.dwadapter.log.LogHelper;
import com.inner.adsdk.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class UmengAnalytics {

    public static void init(Context context) {
        LogHelper.debug("drinkwater", "umeng init");
        // getAppKey throws before the agent is configured when UMENG_APPKEY is empty, so init
        // stops rather than starting without a key.
        String appKey = getAppKey(context);
        String channel = getChannel(context);
        LogHelper.debug("drinkwater", "appkey : " + appKey +" , channel : " + channel);
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context,
            appKey, channel);
        MobclickAgent.startWithConfigure(config);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventName, String eventLabel) {
        MobclickAgent.onEvent(context, eventName, eventLabel);
    }

    private static String getAppKey(Context context) {
        String key = Utils.getMetaData(context, "UMENG_APPKEY");
        if (TextUtils.isEmpty(key)) {
            throw new AndroidRuntimeException("UMENG_APPKEY is empty");
        }
        return key;
    }

    /**
     * The channel is the lowercased country of the first configured locale, e.g. a US locale gives
     * "us". It is read from the locale list on API 24+ and from the single locale field before
     * that. UMENG_CHANNEL meta-data is used only when that lookup throws.
     */
    private static String getChannel(Context context) {
        String country = null;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                country = context.getResources().getConfiguration().getLocales().get(0).
                        getCountry().toLowerCase(Locale.getDefault());
            } else {
                country = context.getResources().getConfiguration().locale.getCountry().
                        toLowerCase(Locale.getDefault());
            }
        } catch (Exception e) {
            country = Utils.getMetaData(context, "UMENG_CHANNEL");
        }
        return country;

    }

}
