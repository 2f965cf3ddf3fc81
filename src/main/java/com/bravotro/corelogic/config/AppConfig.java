/*
 * Contract for the host app's settings: debug and VIP flags, a build time string, and a polling
 * callback.
 */
package com.bravotro.corelogic.config;

import com.bravotro.corelogic.daemon.PollingCallback;

public interface AppConfig {

    public boolean isDebugMode();

    public boolean isVip();

    public String targetAppBuildTime();
    public PollingCallback getBBasePolling();
}
