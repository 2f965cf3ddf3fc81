package com.bravotro.drinkclock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

/**
 * Splash screen: shows the app name for a moment, then opens the main screen.
 */
public class LaunchActivity extends AppCompatActivity {

    private static final long LAUNCH_DELAY_MILLIS = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        mHandler.postDelayed(LaunchActivityRunnable.create(this), LAUNCH_DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early opens nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void proceedLaunch() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
