package com.bravotro.drinkclock.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravotro.drinkclock.OngoingNotifyConstants;
import com.bravotro.drinkclock.PopupDialogActivity;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.utils.ReminderUtils;

/**
 * Receives the reminder alarm and the notification's close action. Within the reminder window,
 * and when the reminder type asks for it, the alarm opens PopupDialogActivity.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (OngoingNotifyConstants.ongoingNotifyCloseClick.equals(intent.getAction())) {
            NotificationUtils.cancelNotification(context);
            return;
        }
        ReminderUtils.updateReminderNotification();
        float progress = ReminderUtils.getReminderProgress();
        if (SettingsUtils.isShowReminderNotificationTime() && progress >= 0 && progress <= 1) {
            context.startActivity(new Intent(context, PopupDialogActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // the alarm time has passed, so this schedules the next one
        NotificationUtils.showNotification(context);
    }
}
