/*
 * Lazily created singleton that registers itself with corebase.ManagerRegistry and keeps a
 * campaign string. register builds the instance under a lock and then registers it on every call.
 * The campaign and the init flag are static, so they outlive any single instance.
 */
package com.bravotro.corelogic.func.appsflyer;

import com.bravotro.corelogic.corebase;

public final class AppsFlyerManager implements AppsFlyerApi {
    private static final Object LOCK = new Object();
    private static boolean initialized = false;
    /**
     * Static, so every caller shares this value; it reads "none" until setCampaign is called.
     */
    private static String campaign = "none";
    private static volatile AppsFlyerManager instance;

    private AppsFlyerManager() {
    }


    /**
     * Every call registers the instance with corebase.ManagerRegistry.
     */
    public static void register() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppsFlyerManager();
                    // A newly created instance lets init run once more.
                    initialized = false;
                }
            }
        }
        corebase.ManagerRegistry.registerAppsFlyer(instance);
    }


    @Override
    public String getCampaign() {
        return campaign;
    }

    @Override
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    @Override
    public void init() {
        // The static flag makes the body run only on the first init call after the instance is
        // created.
        if (!initialized) {
            initialized = true;
            corebase.getContext();
        }
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
