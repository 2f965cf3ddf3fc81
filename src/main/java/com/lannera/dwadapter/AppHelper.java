/*
 * Stateless static helpers that each take the Context they need. They check notification-listener
 * access, convert dp to pixels, and read and write booleans and longs in the default shared
 * preferences. They also test whether a package is installed and read a string from the calling
 * activity's manifest meta-data, a lookup that only succeeds when the Context is an Activity.
 */
package com.lannera.dwadapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.SimpleDateFormat;

public class AppHelper {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static char[] charBuffer = new char[]{};

    /**
     * Below API 18 this returns true without checking. From API 18 on, it reads the
     * colon-separated list of enabled listener components from secure settings and returns true if
     * any entry's package equals this app's package name.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String pkgName = context.getPackageName();
            final String flat = Settings.Secure.getString(context.getContentResolver(),
                    "enabled_notification_listeners");
            // A null or empty setting means no listener is enabled at all, so the answer is false.
            if (TextUtils.isEmpty(flat)) {
                return false;
            }
            final String[] names = flat.split(":");
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    // An entry that cannot be parsed as a component name gives null and is
                    // skipped, so the scan continues to the remaining entries.
                    final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel; e.g.
        // density 2.75 and 10 dp give 27.5 + 0.5 = 28.0, cast to 28.
        return (int) ((density * dp) + 0.5f);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously and returns only after the value is stored.
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return getBooleanOrDefault(context, key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean def) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        // A key that was never written reads as 0.
        return getLongOrDefault(context, key, 0L);
    }

    public static long getLongOrDefault(Context context, String key, long defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getLong(key, defaultValue);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name is reported as not installed without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
            if (packageInfo == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static String getAppEntryName(Context context) {
        // Returns null when the activity's meta-data is unavailable or has no app_entry_name key.
        return getMetaString(context, "app_entry_name", null);
    }

    private static String getMetaString(Context context, String key, String defaultValue) {
        Bundle bundle = getActivityMetaData(context);
        // Checking containsKey keeps a missing key on the default path; a present key whose value
        // is not a string yields null from getString.
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.getString(key);
        }
        return defaultValue;
    }

    public static Bundle getActivityMetaData(Context context) {
        try {
            // A non-Activity Context makes this cast throw, and an activity not declared in the
            // manifest makes the lookup throw. The catch turns both into a null result.
            // info.metaData itself is null when the activity declares no meta-data.
            Activity activity = (Activity) context;
            String packageName = activity.getPackageName();
            String className = activity.getClass().getName();
            ComponentName componentName = new ComponentName(packageName, className);
            PackageManager pm = context.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return info.metaData;

        } catch (Exception ignored) {
            // ignore exception
        }
        return null;
    }
}
