package com.bravotro.corelogic.func.analytics;

import android.os.SystemClock;

/**
 * The active record: from a screen being resumed until the record is closed.
 */
public class ActivityLog {

    private long openedAt = -1;

    /**
     * Opens the record unless it is already open.
     */
    public synchronized void open() {
        if (openedAt < 0) {
            openedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Closes the record; returns how long it was open in milliseconds, or -1 when it was not open.
     */
    synchronized long close() {
        if (openedAt < 0) {
            return -1;
        }
        long millis = SystemClock.elapsedRealtime() - openedAt;
        openedAt = -1;
        return millis;
    }
}
