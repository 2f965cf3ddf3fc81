/*
 * Receives foreground and background moves as ActivityLifecycleTracker detects them.
 */
package com.bravotro.corelogic.func.lifecycle;

/**
 * 监测前后台切换功能
 */
public interface ForegroundListener {
    public void onForeground();

    public void onBackground();
}
