/*
 * Robolectric tests for Eden. Eden hands work to EdenActivateService through started-service
 * intents and reads results back through the service's IEdenActivate binder. setUp initialises
 * Eden with a fixed EdenAssist, creates the service and registers its binder so that bindService
 * reaches it. It also catches uncaught exceptions into crash[0] and reports a connected Wi-Fi
 * network. Tests pass the started intents to onStartCommand by hand, and call Eden from another
 * thread while idling the main looper. tearDown restores the previous handler and destroys Eden.
 */
package com.bravotro.eden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EdenTest {

    private Application app;
    private EdenActivateService service;
    private final Throwable[] crash = new Throwable[1];
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Eden.init(new EdenAssist() {
            @Override public String getAppKey() { return "key"; }
            @Override protected Context getContext() { return app; }
            @Override protected boolean isDebug() { return false; }
            @Override protected boolean isEnabled() { return false; }
            @Override public String getChannel() { return "channel"; }
            @Override protected String getChannelId() { return "channel-id"; }
            @Override public String getUserId() { return "user"; }
            @Override protected void onEvent(String eventId, Map<String, Object> map) { }
            @Override protected void init() { }
            @Override protected String getAppId() { return "app-id"; }
        });
        // The service's binder is registered for its component, so a bindService call from Eden is
        // answered with this instance.
        service = Robolectric.buildService(EdenActivateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EdenActivateService.class), service.onBind(null));
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception that ends any thread, including the service's own, is stored in crash[0] so
        // tests can assert on it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        setConnected(true);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        Eden.destroy();
    }

    private void setConnected(boolean connected) {
        // A null active network is read as offline.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /** Hands the intents that Eden started to the service and waits until its thread has run them. */
    private void deliverStartedIntents() throws Exception {
        Intent intent;
        int startId = 1;
        // Robolectric only records startService calls. Each recorded intent is passed to
        // onStartCommand with a rising startId.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, startId++);
        }
        ((IEdenActivate) service.onBind(null)).isActivated();
        // The extra 100 ms is a time margin, not a signal that the work has finished.
        Thread.sleep(100);
    }

    /** Eden's calls block until the binding is delivered on the main thread, so they run on another. */
    private Object[] callEden(boolean token) throws Exception {
        final Object[] result = new Object[1];
        // Whichever callback Eden calls counts the latch down. A status arrives as a Boolean, and
        // the token as a String through setRecommendChannel.
        final CountDownLatch latch = new CountDownLatch(1);
        final ActivateCallback callback = new ActivateCallback() {
            @Override public void setActivateStatus(boolean status) { result[0] = status; latch.countDown(); }
            @Override public void setRecommendChannel(String channel) { result[0] = channel; latch.countDown(); }
        };
        new Thread(() -> {
            if (token) {
                Eden.getToken(app, callback);
            } else {
                Eden.getActivateStatus(app, callback);
            }
        }).start();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Polls every 10 ms for up to 10 seconds, idling the main looper each time so the pending
        // binding can complete.
        while (!latch.await(10, TimeUnit.MILLISECONDS) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Eden answered", 0, latch.getCount());
        return result;
    }

    private void saveToken(String token) throws Exception {
        // feature_type 3 with a token_type extra stores that token.
        service.onStartCommand(new Intent().putExtra("feature_type", 3).putExtra("token_type", token), 0, 1);
        deliverStartedIntents();
    }

    @Test
    public void storedTokenAndStatusComeBackOverTheBinder() throws Exception {
        // Before any activation the status reads false.
        assertEquals(false, callEden(false)[0]);
        saveToken("token-1");
        assertEquals("token-1", callEden(true)[0]);

        IEdenActivate binder = (IEdenActivate) service.onBind(null);
        // getVersion returns the stored recommend_channel value, which is null until it is set.
        assertNull(binder.getVersion());
        app.getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).edit()
                .putString("recommend_channel", "store").commit();
        assertEquals("store", binder.getVersion());
    }

    @Test
    public void refusedActivationsSendNothing() throws Exception {
        Eden.activate(ActivateType.UPGRADE, app);
        Intent started = shadowOf(app).peekNextStartedService();
        // UPGRADE starts the service with feature_type 0 and activate_type "upgrade".
        assertEquals(0, started.getIntExtra("feature_type", -1));
        assertEquals("upgrade", started.getStringExtra("activate_type"));
        deliverStartedIntents();

        saveToken("token-1");
        // With a token saved, a NEW activation is also sent and handled.
        Eden.activate(ActivateType.NEW, app);
        deliverStartedIntents();

        // before Eden.init: refused too, and the service's thread goes on
        Eden.destroy();
        service.onStartCommand(new Intent().putExtra("feature_type", 0).putExtra("activate_type", "new"), 0, 1);
        // isActivated runs on a daemon thread joined for at most 5 seconds, so the test cannot
        // hang if the call never returns.
        Thread sync = new Thread(((EdenActivateService.EdenBinder) service.onBind(null))::isActivated);
        sync.setDaemon(true);
        sync.start();
        sync.join(5000);

        // None of these runs may crash a thread or store activate_status.
        assertNull(crash[0]);
        assertFalse(app.getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).contains("activate_status"));
    }

    @Test
    public void newActivationStopsWhereTheHiddenSigningStringsAreMissing() throws Exception {
        // Offline, a NEW activation raises nothing on the service's thread.
        setConnected(false);
        Eden.activate(ActivateType.NEW, app);
        deliverStartedIntents();
        assertNull("no network, no request", crash[0]);

        setConnected(true);
        Eden.activate(ActivateType.NEW, app);
        Intent intent = shadowOf(app).getNextStartedService();
        // Online, the intent is passed directly, and the test waits up to 5 seconds for a crash.
        service.onStartCommand(intent, 0, 1);
        long end = System.currentTimeMillis() + 5000;
        while (crash[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The expected failure is a NumberFormatException thrown from buildSignList.
        assertTrue(String.valueOf(crash[0]), crash[0] instanceof NumberFormatException);
        assertEquals("buildSignList", crash[0].getStackTrace()[findFrame(crash[0])].getMethodName());
    }

    private static int findFrame(Throwable e) {
        // Returns the index of the first stack frame in ActivateRequest. If there is none it
        // returns 0, and the assertion then checks the top frame.
        StackTraceElement[] frames = e.getStackTrace();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].getClassName().equals(ActivateRequest.class.getName())) {
                return i;
            }
        }
        return 0;
    }
}
