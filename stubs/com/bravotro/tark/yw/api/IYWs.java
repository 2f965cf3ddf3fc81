// Stand-in for the tark ad plug-in SDK's IYWs (com.bravotro.tark.yw.api), which is not served: what
// the host hands the client at init (switches, space ids, collectors, mediation).
package com.bravotro.tark.yw.api;

public interface IYWs {
    ISWs getSWs();

    ISNs getSNs();

    IRainbowDataCollector getRainbowDataCollector();

    IUsageDataCollector getUsageDataCollector();

    IMediationProvider getMediationProvider();
}
