// Stand-in for the tark ad plug-in SDK's IUsageDataCollector (com.bravotro.tark.yw.api), which is not
// served: where the client records usage values, one overload per value type.
package com.bravotro.tark.yw.api;

import java.util.Map;

public interface IUsageDataCollector {
    void recordData(String name, String value);

    void recordData(String name, boolean value);

    void recordData(String name, int value);

    void recordData(String name, long value);

    void recordData(String name, Map<String, Object> data);
}
