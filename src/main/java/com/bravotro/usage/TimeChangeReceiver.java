/*
 * Marks the stored time as uncorrected by writing 0 under the "correct" key whenever it receives a
 * broadcast while UsageCore is active.
 */
package com.bravotro.usage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TimeChangeReceiver extends BroadcastReceiver {

    private final String correctKey = "correct";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (UsageCore.isActive()) {
            if (UsageCore.isDebug()) {
                Log.i("Usage/Time_change", "assist:" + UsageCore.assist);
                Log.i("Usage/Time_change", "Time Change!");
            }
            // InternetReceiver reads this 0 to reset the timer on the next Wi-Fi or 4G change and
            // to report correcttime as -1.
            TimeStore.get().putLong(correctKey, 0L);
        }
    }
}
