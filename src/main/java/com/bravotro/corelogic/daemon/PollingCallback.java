/*
 * Callback that AppConfig supplies for polling; its by-day variant also takes an isAlarm flag.
 */
package com.bravotro.corelogic.daemon;

public interface PollingCallback {

    void pollingAction();

    void pollingActionByDay(boolean isAlarm);
}
