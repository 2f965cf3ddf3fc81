/*
 * Keeps one ongoing notification with today's total against the daily goal, and one reminder alarm
 * aimed at ReminderReceiver, which calls showNotification again when it fires. Only
 * scheduleReminder writes the next reminder time, which is kept in preferences. showNotification
 * reads it back to decide whether a new alarm is needed and to print the time. Checking and
 * scheduling both build their PendingIntent through reminderOperation, so they refer to the same
 * alarm.
 */
package com.bravotro.drinkclock.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bravotro.drinkclock.LaunchActivity;
import com.bravotro.drinkclock.OngoingNotifyConstants;
import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.utils.DateFormatUtils;
import com.bravotro.drinkclock.utils.NumberFormatter;
import com.bravotro.drinkclock.utils.PreferenceHelper;
import com.bravotro.drinkclock.utils.ReminderUtils;
import com.bravotro.drinkclock.utils.UnitConverter;

/**
 * The ongoing notification with today's progress, and the reminder alarm behind it.
 */
public class NotificationUtils {

    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "drink_reminder";
    /**
     * Preference key for the next reminder in epoch milliseconds; 0 is read back when nothing was
     * stored.
     */
    private static final String KEY_NEXT_REMINDER_TIME = "next_reminder_time";
    /** The reminder comes every hour; snooze brings it ten minutes after now. */
    private static final long REMINDER_INTERVAL = 60 * 60 * 1000L;
    private static final long SNOOZE_DELAY = 10 * 60 * 1000L;
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    /**
     * Posts or updates the ongoing notification: today's total against the goal and, when the
     * reminder type says so, the next reminder time. Schedules the next reminder if none is due.
     */
    public static void showNotification(Context context) {
        // A default of 0 is always in the past, so a first run goes into the scheduling branch.
        long next = PreferenceHelper.getInstance().getLong(KEY_NEXT_REMINDER_TIME, 0);
        // a reboot drops the alarm but not the stored time
        if (next <= System.currentTimeMillis() || reminderOperation(context, PendingIntent.FLAG_NO_CREATE) == null) {
            // Counted from now, not from the old time, so a reminder missed by hours still comes
            // one full interval later, e.g. now + 3,600,000 ms.
            next = System.currentTimeMillis() + REMINDER_INTERVAL;
            scheduleReminder(context, next);
        }
        ReminderUtils.updateReminderNotification();

        String title = context.getString(R.string.notification_drank,
                NumberFormatter.formatFloat(SettingsUtils.getTotalDrankWater()),
                NumberFormatter.formatFloat(UnitConverter.getDailyGoalDisplay()),
                context.getString(UnitConverter.getUnitLabelRes()));
        // Request code 1 and this action keep the close PendingIntent apart from the alarm's,
        // which uses code 0 and no action.
        Intent close = new Intent(context, ReminderReceiver.class)
                .setAction(OngoingNotifyConstants.ongoingNotifyCloseClick);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, LaunchActivity.class), FLAGS))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel,
                        context.getString(R.string.notification_close),
                        PendingIntent.getBroadcast(context, 1, close, FLAGS));
        if (SettingsUtils.isShowReminderNotificationTime()) {
            builder.setContentText(context.getString(R.string.notification_next_reminder,
                    DateFormatUtils.formatTime(next)));
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O, and creating one whose id already exists does not
        // fail, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Brings the reminder back SNOOZE_DELAY from now and refreshes the notification.
     */
    public static void snoozeNotification(Context context) {
        // Scheduling comes first so showNotification finds a future time and a live alarm, and
        // keeps the snooze time (now + 600,000 ms) instead of an hour from now.
        scheduleReminder(context, System.currentTimeMillis() + SNOOZE_DELAY);
        showNotification(context);
    }

    /**
     * Removes only the notification; the stored time and the alarm stay, and the next alarm posts
     * it again.
     */
    static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * One reminder alarm at a time: a new one replaces the pending one.
     */
    private static void scheduleReminder(Context context, long time) {
        PreferenceHelper.getInstance().putLong(KEY_NEXT_REMINDER_TIME, time);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager replaces an alarm with an equal PendingIntent, and reminderOperation builds
        // the same one each time, so at most one reminder is pending.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, reminderOperation(context, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Request code 0 and an action-less intent identify the alarm; with FLAG_NO_CREATE this
     * answers null when no such PendingIntent exists, which is how showNotification detects a lost
     * alarm.
     */
    private static PendingIntent reminderOperation(Context context, int flag) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderReceiver.class),
                flag | PendingIntent.FLAG_IMMUTABLE);
    }
}
