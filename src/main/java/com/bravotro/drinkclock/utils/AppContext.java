/*
 * Holds the Application in a static field so code without a Context can reach the application
 * context. setApplication has to run before getContext.
 */
package com.bravotro.drinkclock.utils;

import android.app.Application;
import android.content.Context;

public class AppContext {

    private static Application application;

    public static void setApplication(Application application) {
        AppContext.application = application;
    }

    public static Context getContext() {
        //noinspection ConstantConditions
        return application.getApplicationContext();
    }
}
