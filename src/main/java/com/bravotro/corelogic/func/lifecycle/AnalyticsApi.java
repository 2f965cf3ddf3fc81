/*
 * Analytics contract: set up with the Application, it tracks fragments and named events, holds a
 * user ID, flushes pending data, and reports a channel. ActivityLifecycleTracker uses flush and
 * trackEvent.
 */
package com.bravotro.corelogic.func.lifecycle;

import android.app.Application;
import android.support.v4.app.Fragment;

public interface AnalyticsApi {
    void init(Application application);

    public void trackFragment(Fragment frg, String name);

    public void trackFragment(Fragment frg, String name, boolean customOperation);

    public void trackEvent(String action);

    public void trackEvent(String action, boolean customOperation);

    public void setUserId(String id);

    public String getUserId();

    public void flush();

    public String getChannel();


}
