package com.lannera.dwadapter;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.func.account.AbtestManager;
import com.bravotro.corelogic.func.appsflyer.AppsFlyerManager;
import com.bravotro.corelogic.func.mediation.MediationManager;
import com.bravotro.drinkclock.refactoring.presentation.init.AppInitializer;
import com.bravotro.drinkclock.utils.AppContext;
import com.lannera.dwadapter.b.AnalyticsManager;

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
     * AppContext and the libraries first, then analytics, corebase and its managers.
     */
    public static void init(Application application) {
        boolean isDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppContext.setApplication(application);
        AppInitializer.initLibraries(application, isDebug);

        final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(application);
        analyticsManager.init();
        corebase.init(application, isDebug, new corebase.EventSink() {
            @Override
            public void logEvent(String event, String label) {
                analyticsManager.trackEvent(event, label);
            }
        });
        AbtestManager.getInstance();
        AppsFlyerManager.getInstance();
        MediationManager.getInstance();
        com.android.utils.hades.sdk.HadesSdk.init(application, new com.android.utils.hades.config.AppHadesConfig());
    }
}
