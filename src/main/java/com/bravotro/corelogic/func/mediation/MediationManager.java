/*
 * Loads mediated content for the single davinciId taken from the account config, and sends each
 * stage to corebase's analytics. register creates the instance lazily under a lock and registers
 * it with corebase.ManagerRegistry on every call. init installs a MediationProvider on Windmill.
 * The load overloads fill in their defaults and end in the three-argument form. That form checks
 * the network and then calls Windmill.load with a callback. The callback tracks show, click and
 * close, and forwards those three events to the caller's callback.
 */
package com.bravotro.corelogic.func.mediation;

import com.android.utils.hades.sdk.e;
import com.mobutils.android.mediation.api.IMediation;
import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.NetworkUtils;
import com.bravotro.tark.windmill.MediationProvider;
import com.bravotro.tark.windmill.Windmill;

public class MediationManager implements MediationControl {

    private static final Object LOCK = new Object();
    private static volatile MediationManager instance;
    /**
     * Read at construction, so the account config and its material section must already be loaded
     * when register first runs.
     */
    private int davinciId = corebase.getAccountConfig().getMaterial().getLuckwind().getDavinciId();

    private MediationManager() {
    }


    /**
     * Every call registers the instance with corebase.ManagerRegistry.
     */
    public static void register() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new MediationManager();
                }
            }
        }
        corebase.ManagerRegistry.registerMediation(instance);
    }

    @Override
    public void init() {
        // Each call installs a new provider object on Windmill.
        Windmill.setMediationProvider(new MediationProvider() {
            @Override
            public IMediation getMediation() {
                return e.h;
            }
        });
    }

    @Override
    public void show() {
        // Loads with no caller callback, with tracking on and from set to 0.
        load(null);
    }

    /**
     * Defaults needTrack to true.
     */
    public void load(Windmill.LoadCallback callback) {
        load(callback, true);
    }

    /**
     * Defaults from to 0.
     */
    public void load(Windmill.LoadCallback callback, boolean needTrack) {
        load(callback, needTrack, 0);
    }

    public void load(final Windmill.LoadCallback callback, final boolean needTrack, int from) {
        if (needTrack) {
            // A request is counted even when the network is down, so the count of requests can
            // exceed the count of loads.
            corebase.getAnalytics().trackRequest(davinciId);
        }
        // Without a network, nothing is loaded and the caller's callback is never invoked.
        if (NetworkUtils.isNetworkAvailable(corebase.getContext())) {
            if (needTrack) {
                corebase.getAnalytics().trackLoad(davinciId);
            }
            // from is passed to Windmill.load unchanged.
            Windmill.load(corebase.getContext(), davinciId, new Windmill.LoadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onShow() {
                    // Tracking happens before the caller's callback runs, so the analytics event
                    // is recorded even if the callback throws.
                    if (needTrack) {
                        corebase.getAnalytics().trackShow(davinciId);
                    }
                    if (callback != null) {
                        callback.onShow();
                    }
                }

                @Override
                public void onClick() {
                    if (needTrack) {
                        corebase.getAnalytics().trackClick(davinciId);
                    }
                    if (callback != null) {
                        callback.onClick();
                    }
                }

                @Override
                public void onClose() {
                    if (needTrack) {
                        corebase.getAnalytics().trackClose(davinciId);
                    }
                    if (callback != null) {
                        callback.onClose();
                    }
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onFinish() {

                }
            }, from);
        }
    }
}
