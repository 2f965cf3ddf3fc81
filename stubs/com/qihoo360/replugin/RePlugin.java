// Stand-in for the RePlugin plug-in host (com.qihoo360.replugin.RePlugin), which is not served: a
// plug-in is an installed package, and its Context is made from the host application.
package com.qihoo360.replugin;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public class RePlugin {

    /**
     * The plug-in's Context, or null when the host is not running or the plug-in is not installed.
     */
    public static Context fetchContext(String pluginName) {
        Application host = currentApplication();
        if (host == null) {
            return null;
        }
        try {
            return host.createPackageContext(pluginName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
