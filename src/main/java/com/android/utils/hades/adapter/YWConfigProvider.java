/*
 * Supplies the ad plug-in, through IYWs, with one switches object, one space-id table, two data
 * collectors and one mediation provider, all built when the provider is constructed. Each getter
 * returns that same instance on every call, so any state kept inside one of them is shared by all
 * callers of this provider, while a second provider builds its own set.
 */
package com.android.utils.hades.adapter;

import com.android.utils.hades.config.AdStatsRecorder;
import com.android.utils.hades.sdk.UsageRecorder;
import com.bravotro.tark.yw.api.IMediationProvider;
import com.bravotro.tark.yw.api.IRainbowDataCollector;
import com.bravotro.tark.yw.api.ISNs;
import com.bravotro.tark.yw.api.ISWs;
import com.bravotro.tark.yw.api.IUsageDataCollector;
import com.bravotro.tark.yw.api.IYWs;

/**
 * What the client gets at init: switches, space ids, collectors and mediation, each created once
 * per provider.
 */
public class YWConfigProvider implements IYWs {
    private final ISWs switches = new FeatureSwitches();
    private final ISNs spaceIds = new AdSpaceIds();
    /**
     * The collector gets its own new AdStatsRecorder, so that recorder's once-a-day set is not
     * shared with recorders made elsewhere.
     */
    private final IRainbowDataCollector rainbowDataCollector = new RainbowDataCollector(new AdStatsRecorder());
    private final IUsageDataCollector usageDataCollector = new UsageDataCollector(new UsageRecorder());
    private final IMediationProvider mediationProvider = new MediationProvider();

    @Override
    public ISWs getSWs() {
        return switches;
    }

    @Override
    public ISNs getSNs() {
        return spaceIds;
    }

    @Override
    public IRainbowDataCollector getRainbowDataCollector() {
        return rainbowDataCollector;
    }

    @Override
    public IUsageDataCollector getUsageDataCollector() {
        return usageDataCollector;
    }

    @Override
    public IMediationProvider getMediationProvider() {
        return mediationProvider;
    }
}
