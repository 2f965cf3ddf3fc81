package com.bravotro.corelogic.func.lifecycle;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.bravotro.corelogic.corebase;
import com.inner.adsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen analytics: tracked screens and operations wait until flush hands them to corebase's
 * events ("page" for a screen, "operation" for a custom operation, labelled with the name).
 */
public class LifecycleAnalytics implements AnalyticsApi {

    private final ForegroundListener listener;
    private final List<String[]> pending = new ArrayList<>();
    private String userId;
    private String channel;

    public LifecycleAnalytics(ForegroundListener listener) {
        this.listener = listener;
    }

    /**
     * Registers the ActivityLifecycleTracker, which tracks each resumed screen and tells the
     * listener when the app comes to the foreground or goes to the background.
     */
    @Override
    public void init(Application application) {
        channel = Utils.getMetaData(application, "UMENG_CHANNEL");
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(listener));
    }

    @Override
    public void trackFragment(Fragment frg, String name) {
        trackEvent(name);
    }

    @Override
    public void trackFragment(Fragment frg, String name, boolean customOperation) {
        trackEvent(name, customOperation);
    }

    @Override
    public void trackEvent(String action) {
        trackEvent(action, false);
    }

    @Override
    public synchronized void trackEvent(String action, boolean customOperation) {
        pending.add(new String[]{customOperation ? "operation" : "page", action});
    }

    @Override
    public void setUserId(String id) {
        userId = id;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void flush() {
        List<String[]> events;
        synchronized (this) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (String[] event : events) {
            corebase.getInstance().logEvent(event[0], event[1]);
        }
    }

    @Override
    public String getChannel() {
        return channel;
    }
}
