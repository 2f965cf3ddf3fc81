/*
 * Runs the app's start-up setup from Application: init reads the debuggable flag once and passes
 * it on, sets up AppContext and the libraries, creates analytics and wires it to activity resume
 * and pause and to corebase events, then registers three managers and starts HadesSdk.
 */
package com.lannera.dwadapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.func.account.AbtestManager;
import com.bravotro.corelogic.func.appsflyer.AppsFlyerManager;
import com.bravotro.corelogic.func.mediation.MediationManager;
import com.bravotro.drinkclock.refactoring.presentation.init.AppInitializer;
import com.bravotro.drinkclock.utils.AppContext;
import com.lannera.dwadapter.analytics.AnalyticsManager;

/**
 * Application start: sets up what the code needs before any screen.
 */
public class Va {

    /**
     * Nothing has to run before the base context is attached.
     */
    public static void attach(Context context) {
    }

    /**
     * AppContext and the libraries first, then analytics (with each screen's resume and pause),
     * corebase and its managers.
     */
    public static void init(Application application) {
        // True when the manifest marks the app debuggable.
        boolean isDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppContext.setApplication(application);
        AppInitializer.initLibraries(application, isDebug);

        // Created before the callbacks and the event sink because both capture this instance.
        final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(application);
        analyticsManager.init();
        // The callbacks only see activities that resume or pause after registration; other
        // lifecycle events are ignored.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                analyticsManager.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                analyticsManager.onPause(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Each corebase event is forwarded as an analytics event with its label.
        corebase.init(application, isDebug, new corebase.EventSink() {
            @Override
            public void logEvent(String event, String label) {
                analyticsManager.trackEvent(event, label);
            }
        });
        AbtestManager.register();
        AppsFlyerManager.register();
        MediationManager.register();
        // Under this config, FeatureSwitchesTest expects all eight switches it reads to be off.
        com.android.utils.hades.sdk.HadesSdk.init(application, new com.android.utils.hades.config.AppHadesConfig());
    }
}
