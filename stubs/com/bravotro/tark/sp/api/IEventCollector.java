// Stand-in for the tark SDK's IEventCollector (com.bravotro.tark.sp.api), which is not served: collects the host's events for the SDK.
// The project only hands it over through HadesConfig, so it has no members here.
package com.bravotro.tark.sp.api;

public interface IEventCollector {
}
