package com.bravotro.drinkclock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.bravotro.drinkclock.bbase.ads.AdsHelper;

/**
 * Splash screen: shows the app name for a moment while the enter interstitial is requested, then
 * shows it and opens the main screen.
 */
public class LaunchActivity extends AppCompatActivity {

    private static final long LAUNCH_DELAY_MILLIS = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        AdsHelper.getIns().getEnterAdsHelper().checkAndRequestAds();
        mHandler.postDelayed(LaunchActivityRunnable.create(this), LAUNCH_DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early opens nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void proceedLaunch() {
        AdsHelper.getIns().getEnterAdsHelper().checkAndShowAds();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
