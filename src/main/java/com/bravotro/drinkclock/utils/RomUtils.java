package com.bravotro.drinkclock.utils;

import android.os.Build;

public class RomUtils {

    /**
     * Matching uses a substring of the lower-cased manufacturer name, so any name containing the
     * word counts.
     */
    public static boolean isHuawei() {
        return Build.MANUFACTURER
                .toLowerCase()
                .contains("huawei");
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER
                .toLowerCase()
                .contains("oppo");
    }

    public static boolean isXiaomi() {
        return Build.MANUFACTURER
                .toLowerCase()
                .contains("xiaomi");
    }

    public static boolean isHtc() {
        return Build.MANUFACTURER
                .toLowerCase()
                .contains("htc");
    }

}
