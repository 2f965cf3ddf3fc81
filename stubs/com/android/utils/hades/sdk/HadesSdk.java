// Stand-in for the Hades ad SDK's entry point (com.android.utils.hades.sdk.HadesSdk), which is not
// served: keeps the host's config and context from start, the feature switches and the mediation.
package com.android.utils.hades.sdk;

import android.content.Context;

import com.android.utils.hades.config.HadesConfig;
import com.mobutils.android.mediation.api.IMediation;

public class HadesSdk {

    /**
     * The SDK's per-space switches. This stand-in has no switch server, so each space answers the
     * caller's default.
     */
    public static final FunctionSwitches featureSwitches = new FunctionSwitches();

    /**
     * The same mediation engine as e.h.
     */
    public static IMediation mediation = e.h;

    private static Context context;
    private static HadesConfig config;

    /**
     * Start: keeps the application context and the host's config, then lets the config initialize.
     */
    public static void init(Context appContext, HadesConfig hadesConfig) {
        context = appContext.getApplicationContext();
        config = hadesConfig;
        if (hadesConfig != null) {
            hadesConfig.initialize(context);
        }
    }

    /**
     * Null until init.
     */
    public static HadesConfig getConfig() {
        return config;
    }

    /**
     * Null until init.
     */
    public static Context getContext() {
        return context;
    }

    public static class FunctionSwitches {
        public boolean isFunctionEnabled(int adSpace, boolean defaultValue) {
            return defaultValue;
        }
    }
}
