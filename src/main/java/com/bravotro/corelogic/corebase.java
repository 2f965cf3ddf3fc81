/*
 * Holds the in-app core as static state: the application context, the debug flag, the event sink,
 * the account config read from assets, and the managers that register through ManagerRegistry.
 * init must run first; until then getContext, getAccountConfig and getAnalyticsApi return null,
 * and logEvent drops events because debug is false and there is no sink. ActivityLog, Analytics
 * and AdsTracker are built once at class load and chained, so every ad step and active-time record
 * ends in logEvent. Foreground and background changes start and stop the object passed to
 * registerAppsFlyer and flush queued screen events.
 */
package com.bravotro.corelogic;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bravotro.corelogic.base.AccountConfig;
import com.bravotro.corelogic.func.account.AbtestController;
import com.bravotro.corelogic.func.analytics.ActivityLog;
import com.bravotro.corelogic.func.analytics.AdsTracker;
import com.bravotro.corelogic.func.analytics.Analytics;
import com.bravotro.corelogic.func.appsflyer.AppsFlyerApi;
import com.bravotro.corelogic.func.hades.HadesClient;
import com.bravotro.corelogic.func.lifecycle.AnalyticsApi;
import com.bravotro.corelogic.func.lifecycle.ForegroundListener;
import com.bravotro.corelogic.func.lifecycle.LifecycleAnalytics;
import com.bravotro.corelogic.func.mediation.MediationControl;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The in-app SDK core: context, account config, registered managers, analytics and ad material.
 * init must run before anything else here is used.
 */
public final class corebase {

    private static final String TAG = "corebase";
    private static final String ACCOUNT_CONFIG_FILE = "account_config.json";

    /**
     * Only logEvent is an instance method, so this single instance exists to reach it through
     * getInstance.
     */
    private static final corebase INSTANCE = new corebase();

    private static Context context;
    private static boolean debug;
    private static EventSink eventSink;
    private static AccountConfig accountConfig;
    private static AnalyticsApi analyticsApi;
    private static AbtestController abtest;
    private static AppsFlyerApi appsFlyer;
    private static MediationControl mediation;
    /**
     * Built in this order because each later object wraps the earlier one: AdsTracker logs through
     * Analytics, which closes records on this ActivityLog.
     */
    private static final ActivityLog activityLog = new ActivityLog();
    private static final Analytics analytics = new Analytics(activityLog);
    private static final AdsTracker adsTracker = new AdsTracker(analytics);
    private static final HadesClient materialManager = new HadesClient();

    /**
     * Where corebase's analytics events go.
     */
    public interface EventSink {
        void logEvent(String event, String label);
    }

    /**
     * Managers hand themselves to corebase here; each is initialised as it registers.
     */
    public static final class ManagerRegistry {

        /**
         * The controller is stored before initAbtests runs, so abTest() already returns it during
         * initialisation; a second registration replaces the first.
         */
        public static void registerAbtest(AbtestController controller) {
            abtest = controller;
            controller.initAbtests();
        }

        public static void registerAppsFlyer(AppsFlyerApi api) {
            appsFlyer = api;
            api.init();
        }

        public static void registerMediation(MediationControl control) {
            mediation = control;
            control.init();
        }
    }

    private corebase() {
    }

    /**
     * Reads the account config from assets and starts screen tracking.
     */
    public static void init(Application application, boolean isDebug, EventSink sink) {
        // The context must be set before readAccountConfig, which opens the asset through it.
        context = application.getApplicationContext();
        debug = isDebug;
        eventSink = sink;
        accountConfig = readAccountConfig(context);
        // The listener reads appsFlyer when each change fires, not now, so a registration made
        // after init still gets start and stop; before any registration those calls are skipped.
        analyticsApi = new LifecycleAnalytics(new ForegroundListener() {
            @Override
            public void onForeground() {
                if (appsFlyer != null) {
                    appsFlyer.onStart();
                }
            }

            @Override
            public void onBackground() {
                if (appsFlyer != null) {
                    appsFlyer.onStop();
                }
                // Screen events queued while the app was in the foreground are handed to logEvent
                // each time it goes to the background.
                analyticsApi.flush();
            }
        });
        analyticsApi.init(application);
    }

    private static AccountConfig readAccountConfig(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(ACCOUNT_CONFIG_FILE),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, AccountConfig.class);
        } catch (IOException e) {
            // A missing or unreadable asset makes init fail instead of leaving accountConfig
            // unset.
            throw new IllegalStateException("cannot read " + ACCOUNT_CONFIG_FILE, e);
        }
    }

    public static corebase getInstance() {
        return INSTANCE;
    }

    /**
     * Logs to the debug log when debug is on, then forwards to the sink that init stored; without
     * a sink the event goes no further.
     */
    public void logEvent(String event, String label) {
        log(TAG, "event " + event + " : " + label);
        if (eventSink != null) {
            eventSink.logEvent(event, label);
        }
    }

    public static AbtestController abTest() {
        return abtest;
    }

    public static Analytics analytics() {
        return analytics;
    }

    public static Analytics getAnalytics() {
        return analytics;
    }

    public static AnalyticsApi getAnalyticsApi() {
        return analyticsApi;
    }

    public static AdsTracker getAdsTracker() {
        return adsTracker;
    }

    public static ActivityLog getActivityLog() {
        return activityLog;
    }

    public static HadesClient getMaterialManager() {
        return materialManager;
    }

    public static AccountConfig getAccountConfig() {
        return accountConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * With debug false, its value before init, nothing is written.
     */
    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void logMessage(String msg) {
        log(TAG, msg);
    }
}
