package com.bravotro.drinkclock;

/**
 * Holds one public static string, the value behind ongoingNotifyCloseClick.
 */
public class OngoingNotifyConstants {
    public static String ongoingNotifyCloseClick = "ongoing_notify_close_click";
}
