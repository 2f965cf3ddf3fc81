/*
 * Computes how far the current time lies through the reminder window and uses that to decide
 * whether the reminder notification time is shown. The window's start and end take the time-of-day
 * parts of two stored settings and place them on today's date.
 */
package com.bravotro.drinkclock.utils;

import com.bravotro.drinkclock.SettingsUtils;

import java.util.Calendar;

public class ReminderUtils {
    /**
     * @return The time interval progress for showing reminder.
     */
    public static float getReminderProgress() {
        // today is reused: it first receives the start time of day, then the end time of day, and
        // it may then move one day ahead.
        Calendar today = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(SettingsUtils.getStartReminderTime());
        copyTimeOfDay(today, calendar);
        long startTime = today.getTimeInMillis();

        calendar.setTimeInMillis(SettingsUtils.getEndReminderTime());
        copyTimeOfDay(today, calendar);
        long endTime = today.getTimeInMillis();

        // An end before the start means the window crosses midnight, so 22:00 to 06:00 ends at
        // 06:00 tomorrow.
        if (startTime > endTime) {
            today.add(Calendar.DATE, 1);
            endTime = today.getTimeInMillis();
        }

        Calendar toMorrow = Calendar.getInstance();
        toMorrow.add(Calendar.DATE, 1);

        long now = System.currentTimeMillis();
        // now is replaced by the same moment tomorrow only when it is before the start and that
        // moment falls after the start and before the end. Otherwise the real time is kept.
        if (now >= startTime || startTime >= toMorrow.getTimeInMillis() || toMorrow.getTimeInMillis() >= endTime) {
            toMorrow = null;
        }
        now = toMorrow == null ? now : toMorrow.getTimeInMillis();

        // Below 0 before the window and above 1 after it; a window from 08:00 to 20:00 at 14:00
        // gives 0.5.
        float distance = now - startTime;
        return distance / (endTime - startTime);
    }

    private static void copyTimeOfDay(Calendar toCalendar, Calendar fromCalendar) {
        toCalendar.set(Calendar.HOUR_OF_DAY, fromCalendar.get(Calendar.HOUR_OF_DAY));
        toCalendar.set(Calendar.MINUTE, fromCalendar.get(Calendar.MINUTE));
        toCalendar.set(Calendar.SECOND, fromCalendar.get(Calendar.SECOND));
    }

    public static void updateReminderNotification() {
        switch (SettingsUtils.getReminderType()) {
            case 0:
                SettingsUtils.setShowReminderNotificationTime(false);
                break;
            case 1:
                // Shows the reminder when the window fraction exceeds drunk water over the display
                // goal. For example, 0.5 of the window against 0.4 of the goal shows it.
                boolean showReminder = getReminderProgress() > SettingsUtils.getTotalDrankWater() / UnitConverter.getDailyGoalDisplay();
                SettingsUtils.setShowReminderNotificationTime(showReminder);
                break;
            case 2:
                SettingsUtils.setShowReminderNotificationTime(true);
                break;
        }
    }

}
