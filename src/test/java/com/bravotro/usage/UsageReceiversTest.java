/*
 * Robolectric tests of the usage receivers for connectivity changes, clock changes and the usage
 * alarm. Each test that needs it starts UsageCore with a UsageAssist holding the test Application
 * and a UsageConfig(false). It then sends a broadcast and idles the main Looper so that queued
 * receivers run before any assertion. UsageCore.reports is a static list shared by all tests, so
 * setUp clears it. tearDown drops UsageCore.assist, and receiversDoNothingUntilStarted
 * deliberately never starts UsageCore.
 */
package com.bravotro.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class UsageReceiversTest {

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The list is static, so without this each test would see the previous test's reports.
        UsageCore.reports.clear();
    }

    @After
    public void tearDown() {
        // Clears the UsageAssist that startUsage installed, so the next test begins without one.
        UsageCore.assist = null;
    }

    private void startUsage() {
        UsageCore.start(new UsageAssist() {
            @Override
            public Context getContext() {
                return context;
            }
        }, new UsageConfig(false));
    }

    /**
     * A null info means no active network. Broadcast receivers run on the main Looper, so idle()
     * delivers the broadcast before this method returns.
     */
    private void connect(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NetworkInfo wifi() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The SSID carries surrounding quotes, the way Android reports it. The test below expects
        // wifiname=HomeNet, so the report must come without them.
        shadowOf(wifiInfo).setSSID("\"HomeNet\"");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    }

    private long nextAlarmTime() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm gives null when nothing is scheduled, so this throws
        // NullPointerException unless an alarm exists.
        return shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime;
    }

    @Test
    public void networkChangeReportsOncePerType() {
        startUsage();
        // Connecting to nothing first sets a known earlier state. Clearing the reports and zeroing
        // startTime afterwards lets the assertions below see only what the Wi-Fi change does.
        connect(null);
        UsageCore.reports.clear();
        UsageCore.getTimer().startTime = 0L;

        connect(wifi());
        assertEquals(1, UsageCore.reports.size());
        UsageData data = UsageCore.reports.get(0);
        assertEquals("path_network_status", data.path);
        assertTrue(data.value, data.value.contains("networkstate=WI-FI"));
        assertTrue(data.value, data.value.contains("wifiname=HomeNet"));
        assertTrue(data.value, data.value.contains("correcttime=-1"));
        assertTrue("Wi-Fi resets the timer while uncorrected", UsageCore.getTimer().startTime > 0L);

        // The same network type again adds no report, so the count stays at 1.
        connect(wifi());
        assertEquals(1, UsageCore.reports.size());

        // Switching to mobile UMTS is a new type, so it adds a second report, labelled 3G.
        connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_UMTS,
                true, NetworkInfo.State.CONNECTED));
        assertTrue(UsageCore.reports.get(1).value.contains("networkstate=3G"));
    }

    @Test
    public void clockChangeClearsCorrect() {
        startUsage();
        TimeStore.get().putLong("correct", 1L);
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, TimeStore.get().getLong("correct"));
    }

    @Test
    public void alarmActionAloneReschedules() {
        startUsage();
        long first = nextAlarmTime();

        // onReceive is called directly with an unrelated action and must leave the scheduled alarm
        // time unchanged.
        new UsageAlarmReceiver().onReceive(context, new Intent("other"));
        assertEquals(first, nextAlarmTime());

        // setPackage limits delivery to this app. After the receiver handles the alarm, the next
        // alarm must lie at least ALARM_INTERVAL beyond the first.
        context.sendBroadcast(new Intent(UsageCore.ALARM_ACTION).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextAlarmTime() >= first + UsageCore.ALARM_INTERVAL);
    }

    @Test
    public void receiversDoNothingUntilStarted() {
        // The value is written straight to the usage_time preferences, not through TimeStore. The
        // check below shows the clock-change broadcast left it at 1 when UsageCore was never
        // started.
        context.getSharedPreferences("usage_time", Context.MODE_PRIVATE).edit().putLong("correct", 1L).commit();
        connect(wifi());
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        context.sendBroadcast(new Intent(UsageCore.ALARM_ACTION).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UsageCore.reports.isEmpty());
        assertEquals(1L, context.getSharedPreferences("usage_time", Context.MODE_PRIVATE).getLong("correct", 0L));
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }
}
