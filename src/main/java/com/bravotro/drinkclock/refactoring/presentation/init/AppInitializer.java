package com.bravotro.drinkclock.refactoring.presentation.init;

import android.app.Application;

import org.xutils.x;

/**
 * Class to init crucial classes for app's usage
 */
public class AppInitializer {

    /**
     * Init the libraries
     */
    public static void initLibraries(Application application, boolean isDebug) {
        // Must run before DwDbManager is first used, because x.getDb depends on this
        // initialization.
        x.Ext.init(application);
        x.Ext.setDebug(isDebug);
    }

}
