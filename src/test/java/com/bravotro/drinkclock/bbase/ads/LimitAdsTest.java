/*
 * Tests LimitAds daily and interval limits for the enter interstitial by recording on which
 * attempt each show happens. attempt() installs a listener that records the current attempt
 * number, then calls checkAndShowAds and idles the looper after each try so a show completes
 * before the next check. setUp clears the AdsHelper singleton so each test gets new helpers. It
 * also saves e.h, which tearDown restores after tests that replace it or set it to null.
 */
package com.bravotro.drinkclock.bbase.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Pair;

import com.android.utils.hades.sdk.e;
import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.PrefsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobutils.android.mediation.api.IMediation;
import com.mobutils.android.mediation.api.IPopupMaterial;
import com.mobutils.android.mediation.api.LoadMaterialCallBack;
import com.mobutils.android.mediation.api.PopupMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LimitAdsTest {

    /** The enter interstitial's davinci id: index 4 of the shipped config's others. */
    private static final int ENTER_ID = 1105;

    /**
     * 1-based numbers of the attempts that reached onAdsShown.
     */
    private final List<Integer> shownOnAttempt = new ArrayList<>();
    /**
     * Keeps counting across calls to attempt within one test.
     */
    private int attempt;
    private IMediation sdkMediation;

    @Before
    public void setUp() {
        // The framework's clock (DateUtils.isToday) runs on the wall time the app code reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        sdkMediation = e.h;
        // Nulling the static makes getIns build a new helper for this test.
        AdsHelper.sIns = null;
    }

    @After
    public void tearDown() {
        e.h = sdkMediation;
    }

    private void attempt(LimitAds ads, int times) {
        ads.setOnAdsShownListener(new OnAdsShownListener() {
            @Override
            public void onAdsShown(int placementId) {
                // A show for any other placement fails the test inside the listener.
                assertEquals(ENTER_ID, placementId);
                shownOnAttempt.add(attempt);
            }
        });
        for (int i = 0; i < times; i++) {
            attempt++;
            ads.checkAndShowAds();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void enterInterstitialShowsThreeTimesADay() {
        attempt(AdsHelper.getIns().getEnterAdsHelper(), 4);
        // Four tries: the first three show and the fourth is blocked by the cap of three a day.
        assertEquals(Arrays.asList(1, 2, 3), shownOnAttempt);
    }

    @Test
    public void yesterdaysShowsDoNotCountToday() {
        // Seeds a count of 3 under the keys used for the enter ads with a last-show time a day
        // old; that count must not block today's shows.
        PrefsHelper.getInstance().putInt("ad_current_show_of_day_enter_ads", 3);
        PrefsHelper.getInstance().putLong("ad_last_show_data_time_millis_enter_ads",
                System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        attempt(AdsHelper.getIns().getEnterAdsHelper(), 4);
        assertEquals(Arrays.asList(1, 2, 3), shownOnAttempt);
    }

    @Test
    public void intervalOfTwoLetsEveryThirdAttemptThrough() {
        LimitAds ads = new LimitAds("interval_test", ENTER_ID);
        // An interval of 2 skips two attempts after each show: 1 shows, 2 and 3 skip, 4 shows, 5
        // and 6 skip, 7 shows.
        ads.addAdsLimit(new IntervalLimit("interval_test", 2));
        attempt(ads, 7);
        assertEquals(Arrays.asList(1, 4, 7), shownOnAttempt);
    }

    @Test
    public void shownPopupIsClickedAndClosedThenDestroyed() {
        final boolean[] destroyed = {false};
        final PopupMaterial material = new PopupMaterial(ENTER_ID) {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        e.h = new IMediation() {
            @Override
            public void requestMaterial(int spaceId, LoadMaterialCallBack callBack) {
                callBack.onFinished();
            }

            @Override
            public IPopupMaterial fetchPopupMaterial(int spaceId) {
                return material;
            }
        };
        // One attempt must show the material the stub returns.
        attempt(AdsHelper.getIns().getEnterAdsHelper(), 1);
        assertTrue(material.isShown());
        material.click();
        material.close();
        assertTrue(logged("ads_clicked", "1105"));
        assertTrue(logged("ads_closed", "1105"));
        // Closing the shown popup must also destroy the material.
        assertTrue(destroyed[0]);
    }

    @Test
    public void noTokenWithoutTheAdSdkShowsNothing() {
        // With e.h null, neither of the two attempts may show anything.
        e.h = null;
        attempt(AdsHelper.getIns().getEnterAdsHelper(), 2);
        assertEquals(0, shownOnAttempt.size());
    }

    /**
     * Matches on event name and bundle entry_point; any single matching event is enough.
     */
    static boolean logged(String event, String label) {
        for (Pair<String, Bundle> logged : FirebaseAnalytics.getInstance(corebase.getContext()).getEvents()) {
            if (logged.first.equals(event) && label.equals(logged.second.getString("entry_point"))) {
                return true;
            }
        }
        return false;
    }
}
