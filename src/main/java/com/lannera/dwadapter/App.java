/*
 * Application subclass that hands the base context to Va as soon as it is attached, then passes
 * the application itself to Va.init after onCreate's superclass work.
 */
package com.lannera.dwadapter;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Va.attach(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Va.init(this);
    }

}
