package com.android.utils.hades.adapter;

import com.android.utils.hades.sdk.UsageRecorder;
import com.bravotro.tark.yw.api.IUsageDataCollector;

import java.util.Map;

/**
 * Passes usage records on to the recorder, one overload per value type. If the recorder is null,
 * all of them are dropped.
 */
public class UsageDataCollector implements IUsageDataCollector {
    private UsageRecorder usageRecorder;

    public UsageDataCollector(UsageRecorder usageRecorder) {
        this.usageRecorder = usageRecorder;
    }

    @Override
    public void recordData(String name, String value) {
        if (this.usageRecorder != null) {
            this.usageRecorder.recordData(name, value);
        }
    }

    @Override
    public void recordData(String name, boolean value) {
        if (this.usageRecorder != null) {
            this.usageRecorder.recordData(name, value);
        }
    }

    @Override
    public void recordData(String name, int value) {
        if (this.usageRecorder != null) {
            this.usageRecorder.recordData(name, value);
        }
    }

    @Override
    public void recordData(String name, long value) {
        if (this.usageRecorder != null) {
            this.usageRecorder.recordData(name, value);
        }
    }

    /**
     * The map is forwarded as given, without copying.
     */
    @Override
    public void recordData(String name, Map<String, Object> data) {
        if (this.usageRecorder != null) {
            this.usageRecorder.recordData(name, data);
        }
    }
}
