/*
 * Runnable that calls proceedLaunch on the LaunchActivity it was created with, keeping that
 * activity referenced for as long as it is held.
 */
package com.bravotro.drinkclock;

final class LaunchActivityRunnable implements Runnable {
    private final LaunchActivity activity;
    private LaunchActivityRunnable(final LaunchActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(final LaunchActivity activity) {
        return new LaunchActivityRunnable(activity);
    }

    @Override public void run() {
        activity.proceedLaunch();
    }

}
