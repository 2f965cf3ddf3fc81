/*
 * Handles the alarm broadcast. While UsageCore is active, an intent whose action is the
 * alarm_operation string calls UsageCore.setAlarm(false), and any other action is ignored.
 */
package com.bravotro.usage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UsageAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (UsageCore.isActive()) {
            if (UsageCore.isDebug()) {
                Log.i("Usage/AlarmReceiver", "assist: " + UsageCore.assist);
                Log.i("Usage/AlarmReceiver", "broadcast received.");
            }
            // Calling equals on the constant keeps a null action from throwing.
            if ("com.bravotro.usage.alarm_operation".equals(intent.getAction())) {
                UsageCore.setAlarm(false);
            }
        }
    }
}
