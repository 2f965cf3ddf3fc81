/*
 * Formats epoch millisecond times with two shared SimpleDateFormat patterns: HH:mm for a 24-hour
 * time, and yyyyMMdd HH:mm for a date with a time. The default locale is read once, when the class
 * loads.
 */
package com.bravotro.drinkclock.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {

    private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());


    public static String formatTime(long time) {
        return TIME_FORMAT.format(time);
    }


    public static String formatDateTime(long time) {
        return DATE_TIME_FORMAT.format(time);
    }
}
