// Stand-in for the Hades ad SDK's UsageRecorder (com.android.utils.hades.sdk), which is not served:
// hands each usage value to the host's recording hooks in its HadesConfig; dropped without a config.
package com.android.utils.hades.sdk;

import com.android.utils.hades.config.HadesConfig;

import java.util.Map;

public class UsageRecorder {

    public void recordData(String name, String value) {
        HadesConfig config = HadesSdk.getConfig();
        if (config != null) {
            config.recordData(name, value);
        }
    }

    public void recordData(String name, boolean value) {
        HadesConfig config = HadesSdk.getConfig();
        if (config != null) {
            config.recordData(name, value);
        }
    }

    public void recordData(String name, int value) {
        HadesConfig config = HadesSdk.getConfig();
        if (config != null) {
            config.recordData(name, value);
        }
    }

    /**
     * The host has no long hook, so the value goes on as text.
     */
    public void recordData(String name, long value) {
        recordData(name, String.valueOf(value));
    }

    public void recordData(String name, Map<String, Object> data) {
        HadesConfig config = HadesSdk.getConfig();
        if (config != null) {
            config.recordData(name, data);
        }
    }
}
