/*
 * Offers system UI helpers: opening the email chooser, collapsing the status bar panel through
 * reflection, and reading the status bar height from the platform's dimension resource.
 */
package com.bravotro.drinkclock.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.bravotro.drinkclock.widget.EmailChooser;

import java.lang.reflect.Method;

public class SystemUiUtils {
    /**
     * Show email chooser to user.
     *
     * @param context Context
     */
    public static void showEmailFeedback(Context context) {
        EmailChooser chooser = new EmailChooser(context);
        chooser.show();
    }

    /**
     * Collapse StatusBar
     *
     * @param ctx Context
     */
    public static void collapseStatusBar(Context ctx) {
        try {
            // The statusbar service and its collapse methods are reached by reflection. Any
            // failure, including a missing method or a null service, is caught and printed.
            Object statusbarService = ctx.getSystemService("statusbar");
            Method collapseMethod;
            // API 16 and below names the method collapse; later versions name it collapsePanels.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapseMethod = statusbarService.getClass().getMethod("collapse");
            } else {
                collapseMethod = statusbarService.getClass().getMethod("collapsePanels");
            }

            collapseMethod.invoke(statusbarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get top statusbar height
     *
     * @param context Context
     * @return Statusbar height
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        // If the name is not found, id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(id);
    }
}
