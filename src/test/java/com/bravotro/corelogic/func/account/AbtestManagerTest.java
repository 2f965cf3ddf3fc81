/*
 * Checks that AbtestManager gives each install one group from the configured pair and keeps it in
 * preferences across simulated restarts. It also checks that a saved name that is no longer
 * configured is replaced by a fresh pick. restart() clears the singleton by reflection and calls
 * register(), so each step meets a new manager over preferences that persist.
 * groupsArePickedByWeight samples randomAbtest on one manager to check the weighting.
 */
package com.bravotro.corelogic.func.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.PrefsHelper;
import com.bravotro.drinkclock.bbase.AbTestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The shipped config has two groups, AB_A weighted 30 and AB_B weighted 70. */
@RunWith(RobolectricTestRunner.class)
public class AbtestManagerTest {

    /** A new process: the manager singleton is gone, the preferences stay. */
    private static void restart() throws Exception {
        // Reflection reaches the private static field; nulling it drops the manager but leaves
        // PrefsHelper untouched, so the next register() has to read the saved group back.
        Field instance = AbtestManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AbtestManager.register();
    }

    @Test
    public void groupIsOneOfTheConfiguredAndKeptAcrossRestarts() throws Exception {
        restart();
        String name = AbTestUtils.getAbName();
        assertTrue(name, Arrays.asList("AB_A", "AB_B").contains(name));
        // Twenty restarts: a group rolled again by weight on any of them would often differ from
        // the first name and fail the assertion.
        for (int i = 0; i < 20; i++) {
            restart();
            assertEquals(name, AbTestUtils.getAbName());
        }
    }

    @Test
    public void groupsArePickedByWeight() throws Exception {
        restart();
        AbtestManager manager = (AbtestManager) corebase.abTest();
        int groupA = 0;
        for (int i = 0; i < 1000; i++) {
            if ("AB_A".equals(manager.randomAbtest().getName())) {
                groupA++;
            }
        }
        // At weight 30 of 100, 1000 draws average 300 with a standard deviation of about 14.5
        // (sqrt(1000 × 0.3 × 0.7)); 250 lies about 3.4 deviations below and 370 about 4.8 above.
        assertTrue("AB_A picked " + groupA + " of 1000", groupA > 250 && groupA < 370);
    }

    @Test
    public void savedGroupNoLongerConfiguredIsPickedAgain() throws Exception {
        // Seeded before the restart so register() finds a saved name outside the config.
        PrefsHelper.getInstance().putString("abtest_user", "AB_GONE");
        restart();
        String name = AbTestUtils.getAbName();
        assertTrue(name, Arrays.asList("AB_A", "AB_B").contains(name));
        // The new pick must also be written back under the same key.
        assertEquals(name, PrefsHelper.getInstance().getString("abtest_user", null));
    }
}
