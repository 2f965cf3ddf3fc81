/*
 * Tests FeatureSwitches by re-initialising HadesSdk with a config built from AdConfig, AdSwitches
 * and a debug flag; one FeatureSwitches object answers differently after each start, so it reads
 * the current SDK config on every call.
 */
package com.android.utils.hades.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.utils.hades.config.AdConfig;
import com.android.utils.hades.config.AdSwitches;
import com.android.utils.hades.config.AppHadesConfig;
import com.android.utils.hades.sdk.HadesSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchesTest {
    private static final AdConfig ALLOW_ALL = new AdConfig(true, true, true, true, true, true, true);
    private static final AdSwitches ALL_ON = new AdSwitches(true, true, true, true, true, true, true);

    /**
     * Each call replaces the SDK's config with one whose three getters return the given values.
     */
    private static void start(final AdConfig adConfig, final AdSwitches adSwitches, final boolean debug) {
        HadesSdk.init(RuntimeEnvironment.getApplication(), new AppHadesConfig() {
            @Override
            public AdConfig getAdConfig() {
                return adConfig;
            }

            @Override
            public AdSwitches getAdSwitches() {
                return adSwitches;
            }

            @Override
            public boolean isDebug() {
                return debug;
            }
        });
    }

    /** wf, xs, hf, qp, jk, gd, hft and qp2, in that order, as T or F. */
    private static String answers(FeatureSwitches s) {
        boolean[] all = {s.wf(), s.xs(), s.hf(), s.qp(), s.jk(), s.gd(), s.hft(), s.qp2()};
        StringBuilder text = new StringBuilder();
        for (boolean on : all) {
            text.append(on ? 'T' : 'F');
        }
        return text.toString();
    }

    @Test
    public void switchesFollowAdConfigAndAdSwitches() {
        FeatureSwitches switches = new FeatureSwitches();
        start(ALLOW_ALL, ALL_ON, false);
        assertTrue(switches.wf());
        assertEquals("TTTTTTTT", answers(switches));
        // tz is off from API 24 whatever the config says.
        assertFalse(switches.tz());

        // Each answer reads its own flags (wf, xs, tz, hf, qp, jk, gd); hft shares hf, qp2 shares qp.
        start(new AdConfig(true, false, true, false, true, false, true), ALL_ON, false);
        // Trace: this AdConfig gives wf T, xs F, tz T, hf F, qp T, jk F, gd T; in answers' order
        // that is wf T, xs F, hf F, qp T, jk F, gd T, then hft = hf F and qp2 = qp T.
        assertEquals("TFFTFTFT", answers(switches));
        start(new AdConfig(false, true, false, true, false, true, false), ALL_ON, false);
        assertFalse(switches.wf());
        assertEquals("FTTFTFTF", answers(switches));
        // AdSwitches use the same layout, and a switch is on only when both its config flag and
        // its switch flag are true, so the same patterns come back.
        start(ALLOW_ALL, new AdSwitches(true, false, true, false, true, false, true), false);
        assertEquals("TFFTFTFT", answers(switches));
        start(ALLOW_ALL, new AdSwitches(false, true, false, true, false, true, false), false);
        assertEquals("FTTFTFTF", answers(switches));
    }

    @Test
    public void vipFollowsTheDebugFlag() {
        FeatureSwitches switches = new FeatureSwitches();
        start(ALLOW_ALL, ALL_ON, true);
        assertTrue(switches.vip());
        start(ALLOW_ALL, ALL_ON, false);
        // With every flag on, vip tracks only the debug flag given to start.
        assertFalse(switches.vip());
    }

    @Test
    public void appConfigAllowsEveryFeatureButSwitchesThemOff() {
        // The config Va hands the SDK at start.
        assertTrue(HadesSdk.getConfig() instanceof AppHadesConfig);
        // No start here, so the switches read whatever config HadesSdk already holds.
        assertEquals("FFFFFFFF", answers(new FeatureSwitches()));
    }
}
