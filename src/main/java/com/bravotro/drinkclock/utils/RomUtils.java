/*
 * Matches the device maker by lowercasing Build.MANUFACTURER and looking for a substring, so any
 * case or extra text still matches. Locale.ROOT keeps the lowercasing independent of the user's
 * language.
 */
package com.bravotro.drinkclock.utils;

import android.os.Build;

import java.util.Locale;

public class RomUtils {

    public static boolean isHuawei() {
        return Build.MANUFACTURER
                .toLowerCase(Locale.ROOT)
                .contains("huawei");
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER
                .toLowerCase(Locale.ROOT)
                .contains("oppo");
    }

    public static boolean isXiaomi() {
        return Build.MANUFACTURER
                .toLowerCase(Locale.ROOT)
                .contains("xiaomi");
    }

    public static boolean isHtc() {
        return Build.MANUFACTURER
                .toLowerCase(Locale.ROOT)
                .contains("htc");
    }

}
