/*
 * Checks that a RemoteService proxy carries settings, toasts and callback binders through Parcels
 * to a server object, as it would across processes. remote() wraps the Server in a Binder that
 * hides its local interface and forwards each transaction, so RemoteService.Stub.asInterface has
 * to return a separate proxy instead of the Server itself. Server keeps what arrives in plain
 * fields, and the tests read those fields directly to compare them with what the proxy sent or got
 * back.
 */
package com.bravotro.presentation.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bravotro.presentation.callback.ResultCallback;
import com.bravotro.presentation.callback.ToastListener;
import com.bravotro.presentation.callback.ToastObserver;
import com.bravotro.presentation.service.toast.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {

    /** The binder as another process sees it: calls go through Parcels, no local object. */
    static IBinder remote(final Binder stub) {
        // Because queryLocalInterface returns null, asInterface cannot find the local object
        // behind this binder. Without that, a call could reach the stub directly and no Parcel
        // would ever be written or read.
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes the raw transaction code and both Parcels to the wrapped stub's transact,
                // which runs the matching method and writes the result into this same reply
                // Parcel.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void proxyCarriesSettingsAndToasts() throws RemoteException {
        Server server = new Server();
        RemoteService proxy = RemoteService.Stub.asInterface(remote(server));
        // assertNotSame shows that every call below goes through the proxy's marshalling, not
        // straight into the Server.
        assertNotSame(server, proxy);

        // Key and value are written into the request Parcel and stored in Server.settings.
        // readSetting then brings the value back through the reply Parcel.
        proxy.putSetting("goal", "2000");
        assertEquals("2000", proxy.readSetting("goal"));

        // The toasts are set on the server side directly, so the proxy sees only what survives
        // writing and reading. That is the id "t1", and the list with its order s1 then s2 kept.
        server.toolbar = new ToolbarToast("t1");
        server.statusbars = Arrays.asList(new StatusbarToast("s1"), new StatusbarToast("s2"));
        assertEquals("t1", proxy.getToolbarToast().getId());
        List<StatusbarToast> toasts = proxy.getStatusbarToasts();
        assertEquals(2, toasts.size());
        assertEquals("s1", toasts.get(0).getId());
        assertEquals("s2", toasts.get(1).getId());
        // Server returns null for both calls, so these assertions check that a null toast and a
        // null list come back as null and not as empty objects.
        assertNull(proxy.getPopupToast());
        assertNull(proxy.getToolbarToasts());
    }

    @Test
    public void callbacksCrossAsBindersOfTheirOwnKind() throws RemoteException {
        Server server = new Server();
        RemoteService proxy = RemoteService.Stub.asInterface(remote(server));
        // The observer is a local Stub, so the Server's side reads its binder in the same process
        // and resolves it to the very same object, which assertSame then checks.
        ToastObserver observer = new ToastObserver.Stub() { };
        proxy.registerObserver(observer);
        assertSame(observer, server.observer);

        // This listener's binder is wrapped by remote(), so its local interface is hidden and the
        // Server receives a ToastListener proxy. Only that proxy's asBinder() matches the binder
        // that was sent.
        IBinder listenerBinder = remote(new ToastListener.Stub() { });
        proxy.registerListener(ToastListener.Stub.asInterface(listenerBinder));
        assertSame(listenerBinder, server.listener.asBinder());

        // The callback is preset to a non-null value, so the null registration must actively
        // overwrite it. assertNull then shows that a null binder arrives as null.
        server.callback = new ResultCallback.Stub() { };
        proxy.registerCallback(null);
        assertNull(server.callback);
    }

    /**
     * Only the first seven methods touch state, each reading or writing one field. Every other
     * method does nothing or returns null, false or 0, so the class satisfies the interface.
     */
    static class Server extends RemoteService.Stub {
        /**
         * A HashMap, so readSetting of a key that was never put returns null, and a second put of
         * the same key replaces the first value.
         */
        final Map<String, String> settings = new HashMap<>();
        ToolbarToast toolbar;
        List<StatusbarToast> statusbars;
        ToastObserver observer;
        ToastListener listener;
        ResultCallback callback;

        public void putSetting(String key, String value) { settings.put(key, value); }
        public String readSetting(String key) { return settings.get(key); }
        public ToolbarToast getToolbarToast() { return toolbar; }
        public List<StatusbarToast> getStatusbarToasts() { return statusbars; }
        public void registerObserver(ToastObserver o) { observer = o; }
        public void registerListener(ToastListener l) { listener = l; }
        public void registerCallback(ResultCallback c) { callback = c; }

        public void start() { }
        public void pause() { }
        public void resume() { }
        public void stop() { }
        public void refresh() { }
        public void reset() { }
        public void destroy() { }
        public void unbind() { }
        public void updateSetting(String key, String value) { }
        public void setFlag(String key, boolean value) { }
        public void setTimeout(long timeout) { }
        public void setVisible(boolean visible) { }
        public void init() { }
        public void loadItem(String id) { }
        public void removeKey(String id) { }
        public void removeItem(String id) { }
        public void closeToast(String who) { }
        public void hideToast(String who) { }
        public void cancelToast(String who) { }
        public void notifyToast(String who) { }
        public void showMessage(String who) { }
        public void openPage(String which) { }
        public StartupToast getStartupToast() { return null; }
        public void removeStartupToast(String id) { }
        public PopupToast getPopupToast() { return null; }
        public void removePopupToast(String id) { }
        public StatusbarToast getStatusbarToast() { return null; }
        public void removeStatusbarToast(String id) { }
        public void removeStatusbarToasts(String pkg) { }
        public DummyToast getDummyToast() { return null; }
        public FullscreenToast getFullscreenToast() { return null; }
        public List<ToolbarToast> getToolbarToasts() { return null; }
        public NextWordToast getNextWordToast(String pkg) { return null; }
        public CloudInputToast getCloudInputToast(String pkg) { return null; }
        public List<ExtensionStaticToast> getExtensionStaticToasts(String pkg) { return null; }
        public BackgroundImageToast getBackgroundImageToast() { return null; }
        public FreecallHangupToast getFreecallHangupToast() { return null; }
        public VisualKeyboardDummyToast getVisualKeyboardDummyToast() { return null; }
        public VoipSetNetworkToolbarToast getVoipSetNetworkToolbarToast() { return null; }
        public SkinToolbarToast getSkinToolbarToast() { return null; }
        public ToolbarAdsToast getToolbarAdsToast() { return null; }
        public DesktopShortcutToast getDesktopShortcutToast() { return null; }
        public ExitAppToast getExitAppToast() { return null; }
        public SwitchPageToast getSwitchPageToast() { return null; }
        public BalloonToast getBalloonToast() { return null; }
        public void dismissNotification(String label) { }
        public void enableFeature(String name) { }
        public void disableFeature(String name) { }
        public boolean isSupported(String name) { return false; }
        public boolean isEnabledFor(String name) { return false; }
        public boolean isToastShown(String who) { return false; }
        public int getSettingInt(String key) { return 0; }
        public void clearSetting(String key) { }
        public String readLocale(String key) { return null; }
        public String readPath(String key) { return null; }
        public String readName(String key) { return null; }
        public int getIntValue(String id) { return 0; }
        public int getCount(String key) { return 0; }
    }
}
