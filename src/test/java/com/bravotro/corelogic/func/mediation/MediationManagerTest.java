/*
 * Checks MediationManager.load against a stub put into e.h that finishes each request at once and
 * hands back one PopupMaterial, which the test then clicks and closes. Outcomes are read two ways.
 * Callbacks reaching the caller's Windmill.LoadCallback are recorded in reached. Firebase
 * Analytics events whose names start with "ad_" and are labelled 1100 are sliced off after the
 * list taken before the load. Online, the request, load, show, click and close chain is expected;
 * with no active network, only the request is logged and no callback fires.
 */
package com.bravotro.corelogic.func.mediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Pair;

import com.android.utils.hades.sdk.e;
import com.bravotro.corelogic.corebase;
import com.bravotro.tark.windmill.Windmill;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobutils.android.mediation.api.IMediation;
import com.mobutils.android.mediation.api.IPopupMaterial;
import com.mobutils.android.mediation.api.LoadMaterialCallBack;
import com.mobutils.android.mediation.api.PopupMaterial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationManagerTest {

    /**
     * Instance fields are set up before each test, so this holds the value e.h had before any
     * stub; tearDown puts it back for later tests.
     */
    private final IMediation sdkMediation = e.h;
    /**
     * Space id 1100 is the label events() filters on.
     */
    private final PopupMaterial material = new PopupMaterial(1100);
    private final List<String> reached = new ArrayList<>();

    @After
    public void tearDown() {
        e.h = sdkMediation;
    }

    private void load() throws Exception {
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
        // The singleton is read, not reset, so it must already exist when the test runs.
        Field instance = MediationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((MediationManager) instance.get(null)).load(new Windmill.LoadCallback() {
            public void onStart() { reached.add("start"); }
            public void onShow() { reached.add("show"); }
            public void onClick() { reached.add("click"); }
            public void onClose() { reached.add("close"); }
            public void onFail() { reached.add("fail"); }
            public void onFinish() { reached.add("finish"); }
        });
        // The stub calls onFinished inside requestMaterial, so by here load has already shown the
        // material and the click and close reach the caller's callback.
        material.click();
        material.close();
    }

    @Test
    public void luckwindLoadIsTrackedAndReachesTheCaller() throws Exception {
        List<String> before = events();
        load();
        assertEquals(Arrays.asList("show", "click", "close"), reached);
        // events() is called twice for the end bound; both calls see the same list since nothing
        // is logged between them.
        List<String> tracked = events().subList(before.size(), events().size());
        assertEquals(Arrays.asList("ad_request", "ad_load", "ad_show", "ad_click", "ad_close"), tracked);
    }

    @Test
    public void offlineLoadIsCountedAsRequestOnly() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                corebase.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes code asking ConnectivityManager see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<String> before = events();
        load();
        // Not even "start", "fail" or "finish" may reach the callback while offline.
        assertEquals(0, reached.size());
        assertEquals(Arrays.asList("ad_request"), events().subList(before.size(), events().size()));
    }

    /** The ad events (label: the luckwind davinci id) logged so far. */
    private static List<String> events() {
        // Names are kept in logging order, so a slice can be compared as a sequence.
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> logged : FirebaseAnalytics.getInstance(corebase.getContext()).getEvents()) {
            if (logged.first.startsWith("ad_") && "1100".equals(logged.second.getString("entry_point"))) {
                names.add(logged.first);
            }
        }
        return names;
    }
}
