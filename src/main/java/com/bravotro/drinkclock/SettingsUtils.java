package com.bravotro.drinkclock;

import com.bravotro.drinkclock.utils.PreferenceHelper;

import java.util.Calendar;

/**
 * The user's settings, kept in the "settings" preferences through PreferenceHelper.
 */
public class SettingsUtils {

    private static final String KEY_UNITS = "units";
    private static final String KEY_DAILY_GOAL = "daily_goal";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_START_REMINDER_TIME = "start_reminder_time";
    private static final String KEY_END_REMINDER_TIME = "end_reminder_time";
    private static final String KEY_REMINDER_TYPE = "reminder_type";
    private static final String KEY_REMINDER_TYPE_BEFORE = "reminder_type_before";
    private static final String KEY_NOTIFICATION_TYPE_TIME = "notification_type_time";
    private static final String KEY_SHOW_REMINDER_TIME = "show_reminder_notification_time";
    private static final String KEY_TOTAL_DRANK_WATER = "total_drank_water";
    private static final String KEY_SELECTED_CUP_ID = "selected_cup_id";

    /** Daily goal in ml until the user enters a weight. */
    private static final float DEFAULT_DAILY_GOAL = 2000f;

    /**
     * @return 0 metric, 1 imperial
     */
    public static int getUnits() {
        return prefs().getInt(KEY_UNITS, 0);
    }

    public static void setUnits(int units) {
        prefs().putInt(KEY_UNITS, units);
    }

    /**
     * Metric units: kg for weight, ml for volume.
     */
    public static boolean isKG() {
        return getUnits() == 0;
    }

    /**
     * @return the daily goal in ml
     */
    public static float getDailyGoal() {
        return prefs().getFloat(KEY_DAILY_GOAL, DEFAULT_DAILY_GOAL);
    }

    public static void setDailyGoal(float ml) {
        prefs().putFloat(KEY_DAILY_GOAL, ml);
    }

    /**
     * @return the weight in kg, 0 until entered
     */
    public static float getWeight() {
        return prefs().getFloat(KEY_WEIGHT, 0f);
    }

    public static void setWeight(float kg) {
        prefs().putFloat(KEY_WEIGHT, kg);
    }

    /**
     * Only the time of day counts; 08:00 until set.
     */
    public static long getStartReminderTime() {
        return prefs().getLong(KEY_START_REMINDER_TIME, todayAt(8));
    }

    public static void setStartReminderTime(long time) {
        prefs().putLong(KEY_START_REMINDER_TIME, time);
    }

    /**
     * Only the time of day counts; 22:00 until set.
     */
    public static long getEndReminderTime() {
        return prefs().getLong(KEY_END_REMINDER_TIME, todayAt(22));
    }

    public static void setEndReminderTime(long time) {
        prefs().putLong(KEY_END_REMINDER_TIME, time);
    }

    /**
     * @return 0 never, 1 when behind the goal, 2 always
     */
    public static int getReminderType() {
        long time = prefs().getLong(KEY_NOTIFICATION_TYPE_TIME, 0L);
        // a type set for its day only has run out: the type from before it is back
        if (time != 0L && time < todayAt(0)) {
            prefs().putLong(KEY_NOTIFICATION_TYPE_TIME, 0L);
            prefs().putInt(KEY_REMINDER_TYPE, prefs().getInt(KEY_REMINDER_TYPE_BEFORE, 1));
        }
        return prefs().getInt(KEY_REMINDER_TYPE, 1);
    }

    /**
     * The type lasts until it is changed, unless setSaveNotificationTypeTime marks it as for today.
     */
    public static void setReminderType(int type) {
        int current = getReminderType();
        if (prefs().getLong(KEY_NOTIFICATION_TYPE_TIME, 0L) == 0L) {
            prefs().putInt(KEY_REMINDER_TYPE_BEFORE, current);
        }
        prefs().putInt(KEY_REMINDER_TYPE, type);
        prefs().putLong(KEY_NOTIFICATION_TYPE_TIME, 0L);
    }

    /**
     * Time of the last reminder type change, which makes that type hold for the rest of that day
     * only; from the next day on the type from before it is back.
     */
    public static void setSaveNotificationTypeTime(long time) {
        prefs().putLong(KEY_NOTIFICATION_TYPE_TIME, time);
    }

    public static boolean isShowReminderNotificationTime() {
        return prefs().getBoolean(KEY_SHOW_REMINDER_TIME, false);
    }

    public static void setShowReminderNotificationTime(boolean show) {
        prefs().putBoolean(KEY_SHOW_REMINDER_TIME, show);
    }

    /**
     * @return today's total in the display unit (ml or oz)
     */
    public static float getTotalDrankWater() {
        return prefs().getFloat(KEY_TOTAL_DRANK_WATER, 0f);
    }

    public static void setTotalDrankWater(float total) {
        prefs().putFloat(KEY_TOTAL_DRANK_WATER, total);
    }

    /**
     * @return id of the chosen cup, the first preset until chosen
     */
    public static int getSelectedCupId() {
        return prefs().getInt(KEY_SELECTED_CUP_ID, 1);
    }

    public static void setSelectedCupId(int id) {
        prefs().putInt(KEY_SELECTED_CUP_ID, id);
    }

    private static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance();
    }
}
