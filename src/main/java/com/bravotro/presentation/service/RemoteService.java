/*
 * Declares a cross-process call interface and both ends of its binder transport: the caller side
 * writes calls into a Parcel, and the service side reads them back and runs them. A caller turns
 * an IBinder into a RemoteService through Stub.asInterface. In another process this gives a Proxy,
 * which writes the interface token and the arguments, sends them under a numeric transaction code,
 * and then reads an exception header and the result. The service extends Stub; its onTransact
 * checks the token, reads the arguments in the same order, calls the matching abstract method and
 * writes the reply. Both ends depend only on the descriptor string, the transaction code table and
 * the field order for each method, so these three must match between the caller's and the
 * service's builds.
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
import com.bravotro.presentation.service.toast.BackgroundImageToast;
import com.bravotro.presentation.service.toast.BalloonToast;
import com.bravotro.presentation.service.toast.CloudInputToast;
import com.bravotro.presentation.service.toast.DesktopShortcutToast;
import com.bravotro.presentation.service.toast.DummyToast;
import com.bravotro.presentation.service.toast.ExitAppToast;
import com.bravotro.presentation.service.toast.ExtensionStaticToast;
import com.bravotro.presentation.service.toast.FreecallHangupToast;
import com.bravotro.presentation.service.toast.FullscreenToast;
import com.bravotro.presentation.service.toast.NextWordToast;
import com.bravotro.presentation.service.toast.PopupToast;
import com.bravotro.presentation.service.toast.SkinToolbarToast;
import com.bravotro.presentation.service.toast.StartupToast;
import com.bravotro.presentation.service.toast.StatusbarToast;
import com.bravotro.presentation.service.toast.SwitchPageToast;
import com.bravotro.presentation.service.toast.ToolbarAdsToast;
import com.bravotro.presentation.service.toast.ToolbarToast;
import com.bravotro.presentation.service.toast.VisualKeyboardDummyToast;
import com.bravotro.presentation.service.toast.VoipSetNetworkToolbarToast;

import java.util.List;

/**
 * Every method declares RemoteException because a Proxy call crosses a process boundary, and
 * binder transport fails with that exception type, for example when the remote process has died.
 * Same-process callers get the Stub object itself, so for them the methods run as plain Java calls
 * with no parceling.
 */
public interface RemoteService extends IInterface {

    /**
     * Takes no arguments, so the request Parcel carries only the interface token and the reply
     * carries only the exception header. Any ordering between start, pause, resume, stop and
     * destroy is up to the implementation; the transport does not enforce one.
     */
    void start() throws RemoteException;

    /**
     * Sent like start, with an empty body after the token; the caller blocks until the service has
     * returned from its implementation.
     */
    void pause() throws RemoteException;

    /**
     * Takes no arguments and returns nothing; a failure in the service reaches the caller only as
     * an exception raised from the reply header.
     */
    void resume() throws RemoteException;

    /**
     * Has the same wire shape as the other no-argument lifecycle calls; only the transaction code
     * tells them apart on the service side.
     */
    void stop() throws RemoteException;

    /**
     * Takes no arguments; because the call is synchronous, the caller returns only after the
     * service's refresh has finished.
     */
    void refresh() throws RemoteException;

    /**
     * Takes no arguments, so only the token and the reply header cross the boundary.
     */
    void reset() throws RemoteException;

    /**
     * Takes no arguments; the transport does not stop calls to other methods after destroy, so any
     * such guard would have to live in the implementation.
     */
    void destroy() throws RemoteException;

    /**
     * Takes no arguments; it is an ordinary transaction, and the binder connection stays usable
     * after it returns unless the implementation acts on it.
     */
    void unbind() throws RemoteException;

    /**
     * Key and value are written as two strings in that order and read back in the same order.
     * Swapping them on one side only would still parse without error, because both fields are
     * strings, and would silently store the value under the wrong key.
     */
    void updateSetting(String key, String value) throws RemoteException;

    /**
     * The boolean travels as an int, 1 for true and 0 for false. The receiver treats any nonzero
     * int as true, so a raw 2 would also read as true.
     */
    void setFlag(String key, boolean value) throws RemoteException;

    /**
     * The argument is written with writeLong and read with readLong, so the full 64-bit range
     * survives the trip. This code does not fix the unit of the value.
     */
    void setTimeout(long timeout) throws RemoteException;

    /**
     * The only argument is a boolean, so the request holds the token followed by a single int, 1
     * or 0.
     */
    void setVisible(boolean visible) throws RemoteException;

    /**
     * Takes no arguments and returns nothing; like every void method here, its reply holds only
     * the exception header.
     */
    void init() throws RemoteException;

    /**
     * Carries one string. The Proxy names its parameter key while this declaration uses id; only
     * the string's value goes on the wire, so the names have no effect.
     */
    void loadItem(String id) throws RemoteException;

    /**
     * Carries one string and returns nothing; a null string is preserved as null by writeString
     * and readString.
     */
    void removeKey(String id) throws RemoteException;

    /**
     * Has the same single-string wire shape as removeKey; only its transaction code distinguishes
     * the two.
     */
    void removeItem(String id) throws RemoteException;

    /**
     * The observer is sent as a binder object rather than copied, so the service receives a handle
     * it can use to call back into the caller's process. A null observer is written as a null
     * binder.
     */
    void registerObserver(ToastObserver observer) throws RemoteException;

    /**
     * Sent as a binder handle in the same way as registerObserver; the callback's own interface
     * decides how calls back to the caller are encoded.
     */
    void registerCallback(ResultCallback callback) throws RemoteException;

    /**
     * Also sent as a binder handle. This interface has no matching unregister call, so any removal
     * must come through some other path.
     */
    void registerListener(ToastListener listener) throws RemoteException;

    /**
     * Carries one string identifying the target; this string is the entire payload and nothing
     * else is sent with it.
     */
    void closeToast(String who) throws RemoteException;

    /**
     * Carries one string, with the same shape as closeToast, cancelToast and notifyToast; mixing
     * up their transaction codes would call the wrong method without any error.
     */
    void hideToast(String who) throws RemoteException;

    /**
     * Carries a single string argument and returns nothing.
     */
    void cancelToast(String who) throws RemoteException;

    /**
     * Carries a single string argument; the caller waits for the reply header even though there is
     * no return value.
     */
    void notifyToast(String who) throws RemoteException;

    /**
     * Has transaction code FIRST_CALL_TRANSACTION plus 0, the lowest in the table. It takes one
     * string.
     */
    void showMessage(String who) throws RemoteException;

    /**
     * Carries one string naming the target; its meaning is left to the implementation.
     */
    void openPage(String which) throws RemoteException;

    /**
     * Returns a Parcelable or null. On the wire, null is sent as an int 0 with nothing after it,
     * and an object is sent as an int 1 followed by the object's own fields.
     */
    ToolbarToast getToolbarToast() throws RemoteException;

    /**
     * Uses the same null-flag-then-object encoding as getToolbarToast, and is rebuilt on the
     * caller side through StartupToast.CREATOR.
     */
    StartupToast getStartupToast() throws RemoteException;

    /**
     * Carries one string identifying the entry to remove and returns nothing.
     */
    void removeStartupToast(String toastId) throws RemoteException;

    /**
     * Returns a PopupToast, or null, using the flag-and-object encoding.
     */
    PopupToast getPopupToast() throws RemoteException;

    /**
     * Carries one string and returns nothing.
     */
    void removePopupToast(String toastId) throws RemoteException;

    /**
     * Returns a StatusbarToast, or null, using the flag-and-object encoding.
     */
    StatusbarToast getStatusbarToast() throws RemoteException;

    /**
     * Removes by a single string id, whereas removeStatusbarToasts takes a package name; the two
     * have different transaction codes.
     */
    void removeStatusbarToast(String toastId) throws RemoteException;

    /**
     * Carries one string; the name suggests it acts on several entries, but what it removes is
     * decided by the implementation.
     */
    void removeStatusbarToasts(String packageName) throws RemoteException;

    /**
     * Returns a DummyToast, or null, using the flag-and-object encoding.
     */
    DummyToast getDummyToast() throws RemoteException;

    /**
     * Returns a FullscreenToast, or null, using the flag-and-object encoding.
     */
    FullscreenToast getFullscreenToast() throws RemoteException;

    /**
     * Lists go through writeTypedList and createTypedArrayList. A null list is written as length
     * -1 and comes back as null, and an empty list comes back as an empty list, so callers must
     * handle both.
     */
    List<ToolbarToast> getToolbarToasts() throws RemoteException;

    /**
     * Uses the same typed-list encoding as getToolbarToasts, with StatusbarToast.CREATOR
     * rebuilding each element.
     */
    List<StatusbarToast> getStatusbarToasts() throws RemoteException;

    /**
     * Sends one string and returns a single object or null. The argument is read on the service
     * side before the implementation is called.
     */
    NextWordToast getNextWordToast(String packageName) throws RemoteException;

    /**
     * Sends one string and returns a CloudInputToast or null.
     */
    CloudInputToast getCloudInputToast(String packageName) throws RemoteException;

    /**
     * Sends one string and returns a typed list, which may come back null as well as empty.
     */
    List<ExtensionStaticToast> getExtensionStaticToasts(String packageName) throws RemoteException;

    /**
     * Returns a BackgroundImageToast, or null, using the flag-and-object encoding.
     */
    BackgroundImageToast getBackgroundImageToast() throws RemoteException;

    /**
     * Returns a FreecallHangupToast, or null, using the flag-and-object encoding.
     */
    FreecallHangupToast getFreecallHangupToast() throws RemoteException;

    /**
     * Returns a VisualKeyboardDummyToast, or null, using the flag-and-object encoding.
     */
    VisualKeyboardDummyToast getVisualKeyboardDummyToast() throws RemoteException;

    /**
     * Returns a VoipSetNetworkToolbarToast, or null, using the flag-and-object encoding.
     */
    VoipSetNetworkToolbarToast getVoipSetNetworkToolbarToast() throws RemoteException;

    /**
     * Returns a SkinToolbarToast, or null, using the flag-and-object encoding.
     */
    SkinToolbarToast getSkinToolbarToast() throws RemoteException;

    /**
     * Returns a ToolbarAdsToast, or null, using the flag-and-object encoding.
     */
    ToolbarAdsToast getToolbarAdsToast() throws RemoteException;

    /**
     * Returns a DesktopShortcutToast, or null, using the flag-and-object encoding.
     */
    DesktopShortcutToast getDesktopShortcutToast() throws RemoteException;

    /**
     * Returns an ExitAppToast, or null, using the flag-and-object encoding.
     */
    ExitAppToast getExitAppToast() throws RemoteException;

    /**
     * Returns a SwitchPageToast, or null, using the flag-and-object encoding.
     */
    SwitchPageToast getSwitchPageToast() throws RemoteException;

    /**
     * Returns a BalloonToast, or null, using the flag-and-object encoding; this is the last getter
     * of this kind in the code table.
     */
    BalloonToast getBalloonToast() throws RemoteException;

    /**
     * Carries one string and returns nothing.
     */
    void dismissNotification(String countLabel) throws RemoteException;

    /**
     * Carries one string; it is the counterpart of disableFeature, and each has its own
     * transaction code.
     */
    void enableFeature(String featureName) throws RemoteException;

    /**
     * Carries one string and returns nothing.
     */
    void disableFeature(String featureName) throws RemoteException;

    /**
     * The boolean result travels back as an int, which the Proxy turns into true for any nonzero
     * value.
     */
    boolean isSupported(String featureName) throws RemoteException;

    /**
     * Uses the same int-encoded boolean reply as isSupported, and is sent under a separate code.
     */
    boolean isEnabledFor(String featureName) throws RemoteException;

    /**
     * Takes one string and returns a boolean encoded as 1 or 0 in the reply.
     */
    boolean isToastShown(String who) throws RemoteException;

    /**
     * The result is a string that may be null; writeString and readString keep a null distinct
     * from an empty string.
     */
    String readSetting(String key) throws RemoteException;

    /**
     * Writes key then value as two strings, the same wire shape as updateSetting but under a
     * different code.
     */
    void putSetting(String key, String value) throws RemoteException;

    /**
     * The result is a plain 32-bit int written straight after the exception header; no null or
     * absence marker exists, so a missing value has to be expressed as some int chosen by the
     * implementation.
     */
    int getSettingInt(String key) throws RemoteException;

    /**
     * Carries one string key and returns nothing.
     */
    void clearSetting(String key) throws RemoteException;

    /**
     * Takes one string and returns a string, which may be null.
     */
    String readLocale(String key) throws RemoteException;

    /**
     * Has the same string-in, string-out shape as readLocale and readName.
     */
    String readPath(String key) throws RemoteException;

    /**
     * Takes one string and returns a string, which may be null.
     */
    String readName(String key) throws RemoteException;

    /**
     * The Proxy implements this with a parameter named key; the transport sends only the string's
     * value.
     */
    int getIntValue(String id) throws RemoteException;

    /**
     * Returns a raw int with no separate absent marker, like getSettingInt.
     */
    int getCount(String key) throws RemoteException;

    /**
     * Service-side base class: a concrete subclass implements the RemoteService methods, and this
     * class turns incoming transactions into calls on them. It also carries the static entry point
     * that gives callers either the local object or a Proxy.
     */
    abstract class Stub extends Binder implements RemoteService {
        /**
         * Interface token written by every Proxy call and checked by enforceInterface for each
         * method case on the service side. It is compared as a string, so it does not change when
         * the Java interface or package is renamed, and both ends must carry the same value.
         */
        private static final java.lang.String DESCRIPTOR = "com.bravotro.presentation.service.IRemoteService";

        /**
         * Cast an IBinder object into a RemoteService interface,
         * generating a proxy if needed.
         */
        public static RemoteService asInterface(android.os.IBinder obj) {
            // A null binder, for example before a service connection exists, maps to a null
            // interface rather than a Proxy wrapping null.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object that the constructor attached under
            // DESCRIPTOR when the binder lives in this process; for a binder from another process
            // it returns null.
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps an unrelated local interface that is registered under the
            // same descriptor from being cast and failing with ClassCastException.
            if (((iin != null) && (iin instanceof RemoteService))) {
                // Same-process path: the caller gets the implementation itself, so calls skip
                // Parcels entirely, and returned objects are the very references the
                // implementation returns.
                return ((RemoteService) iin);
            }
            // Cross-process path: every call on the returned Proxy becomes a binder transaction on
            // obj. A new Proxy is created on each call; none is cached.
            return new Proxy(obj);
        }

        /**
         * Attaching this object under DESCRIPTOR is what lets asInterface detect the same-process
         * case; a subclass constructor that skipped it would cause even local callers to go
         * through a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The Stub is itself the Binder, so handing out asBinder from the service gives other
         * processes a reference they can wrap with asInterface.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming transaction. For each known code it checks the token, reads the
         * arguments in the order the Proxy wrote them, calls the implementation, then writes an
         * exception header followed by any result. Returning true tells the binder layer the code
         * was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Case order inside the switch has no effect; each case is matched only by its numeric
            // code from the constant table.
            switch (code) {
                // Answers the binder framework's descriptor query by replying with DESCRIPTOR
                // alone. It is the only case that does not call enforceInterface, because this
                // query carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads one string and passes it to showMessage; the reply holds only the
                // no-exception header.
                case TRANSACTION_showMessage: {
                    // enforceInterface consumes the token written by writeInterfaceToken and
                    // rejects the call if the descriptor differs. It must run before any argument
                    // is read, because the token sits at the front of the Parcel.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.showMessage(_arg0);
                    // The header has to be written before any result: the Proxy calls
                    // readException first and only then reads the result fields. If the
                    // implementation throws, this line is not reached.
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for cancelToast.
                case TRANSACTION_cancelToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.cancelToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for hideToast.
                case TRANSACTION_hideToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.hideToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for dismissNotification.
                case TRANSACTION_dismissNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.dismissNotification(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Reads key, then value, matching the order in which the Proxy's putSetting writes
                // them.
                case TRANSACTION_putSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.putSetting(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Reads a string and then an int; the int becomes the boolean through the nonzero
                // test, so 1 gives true and 0 gives false.
                case TRANSACTION_setFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.setFlag(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for openPage.
                case TRANSACTION_openPage: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.openPage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Two-string case with the same layout as putSetting; only the code routes it to
                // updateSetting.
                case TRANSACTION_updateSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.updateSetting(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for closeToast.
                case TRANSACTION_closeToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.closeToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for notifyToast.
                case TRANSACTION_notifyToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.notifyToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for removeStartupToast.
                case TRANSACTION_removeStartupToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removeStartupToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removePopupToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removePopupToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for removeStatusbarToast, the per-id removal.
                case TRANSACTION_removeStatusbarToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removeStatusbarToast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case that passes a package name to removeStatusbarToasts.
                case TRANSACTION_removeStatusbarToasts: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removeStatusbarToasts(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No-argument case: after the token check it calls start and writes only the
                // header.
                case TRANSACTION_start: {
                    data.enforceInterface(DESCRIPTOR);
                    this.start();
                    reply.writeNoException();
                    return true;
                }
                // readStrongBinder returns the binder that the Proxy wrote, and
                // ToastObserver.Stub.asInterface wraps it so that the implementation can call the
                // observer.
                case TRANSACTION_registerObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    ToastObserver _arg0;
                    _arg0 = ToastObserver.Stub.asInterface(data.readStrongBinder());
                    this.registerObserver(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Same binder-unwrapping pattern, using ResultCallback's own asInterface.
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    ResultCallback _arg0;
                    _arg0 = ResultCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Same binder-unwrapping pattern, using ToastListener's own asInterface.
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ToastListener _arg0;
                    _arg0 = ToastListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for stop.
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for pause.
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for resume.
                case TRANSACTION_resume: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resume();
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for refresh.
                case TRANSACTION_refresh: {
                    data.enforceInterface(DESCRIPTOR);
                    this.refresh();
                    reply.writeNoException();
                    return true;
                }
                // Writes 1 and then the object when a result exists, or 0 alone for null. The
                // Proxy reads this flag before deciding whether to call CREATOR.
                case TRANSACTION_getToolbarToast: {
                    data.enforceInterface(DESCRIPTOR);
                    ToolbarToast _result;
                    _result = this.getToolbarToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a method result rather
                        // than an argument; how the object uses that flag is up to its
                        // writeToParcel.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // writeTypedList writes the length and then each element; a null list becomes
                // length -1, which the Proxy turns back into null.
                case TRANSACTION_getToolbarToasts: {
                    data.enforceInterface(DESCRIPTOR);
                    List<ToolbarToast> _result = this.getToolbarToasts();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Flag-and-object reply for getStartupToast.
                case TRANSACTION_getStartupToast: {
                    data.enforceInterface(DESCRIPTOR);
                    StartupToast _result;
                    _result = this.getStartupToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getPopupToast.
                case TRANSACTION_getPopupToast: {
                    data.enforceInterface(DESCRIPTOR);
                    PopupToast _result;
                    _result = this.getPopupToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getStatusbarToast.
                case TRANSACTION_getStatusbarToast: {
                    data.enforceInterface(DESCRIPTOR);
                    StatusbarToast _result;
                    _result = this.getStatusbarToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Typed-list reply for getStatusbarToasts.
                case TRANSACTION_getStatusbarToasts: {
                    data.enforceInterface(DESCRIPTOR);
                    List<StatusbarToast> _result = this.getStatusbarToasts();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Flag-and-object reply for getDummyToast.
                case TRANSACTION_getDummyToast: {
                    data.enforceInterface(DESCRIPTOR);
                    DummyToast _result;
                    _result = this.getDummyToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getFullscreenToast.
                case TRANSACTION_getFullscreenToast: {
                    data.enforceInterface(DESCRIPTOR);
                    FullscreenToast _result;
                    _result = this.getFullscreenToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Reads the package-name string first, then writes a flag-and-object reply; the
                // argument is read before the header is written, so the request and reply Parcels
                // are never mixed up.
                case TRANSACTION_getNextWordToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    NextWordToast _result = this.getNextWordToast(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Same string-in, flag-and-object-out layout, for getCloudInputToast.
                case TRANSACTION_getCloudInputToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    CloudInputToast _result = this.getCloudInputToast(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Reads one string and replies with a typed list, which may be null.
                case TRANSACTION_getExtensionStaticToasts: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    List<ExtensionStaticToast> _result = this.getExtensionStaticToasts(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Flag-and-object reply for getBackgroundImageToast.
                case TRANSACTION_getBackgroundImageToast: {
                    data.enforceInterface(DESCRIPTOR);
                    BackgroundImageToast _result = this.getBackgroundImageToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getFreecallHangupToast.
                case TRANSACTION_getFreecallHangupToast: {
                    data.enforceInterface(DESCRIPTOR);
                    FreecallHangupToast _result;
                    _result = this.getFreecallHangupToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getVisualKeyboardDummyToast.
                case TRANSACTION_getVisualKeyboardDummyToast: {
                    data.enforceInterface(DESCRIPTOR);
                    VisualKeyboardDummyToast _result;
                    _result = this.getVisualKeyboardDummyToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getVoipSetNetworkToolbarToast.
                case TRANSACTION_getVoipSetNetworkToolbarToast: {
                    data.enforceInterface(DESCRIPTOR);
                    VoipSetNetworkToolbarToast _result;
                    _result = this.getVoipSetNetworkToolbarToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getSkinToolbarToast.
                case TRANSACTION_getSkinToolbarToast: {
                    data.enforceInterface(DESCRIPTOR);
                    SkinToolbarToast _result;
                    _result = this.getSkinToolbarToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getToolbarAdsToast.
                case TRANSACTION_getToolbarAdsToast: {
                    data.enforceInterface(DESCRIPTOR);
                    ToolbarAdsToast _result;
                    _result = this.getToolbarAdsToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getDesktopShortcutToast.
                case TRANSACTION_getDesktopShortcutToast: {
                    data.enforceInterface(DESCRIPTOR);
                    DesktopShortcutToast _result;
                    _result = this.getDesktopShortcutToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getExitAppToast.
                case TRANSACTION_getExitAppToast: {
                    data.enforceInterface(DESCRIPTOR);
                    ExitAppToast _result;
                    _result = this.getExitAppToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getSwitchPageToast.
                case TRANSACTION_getSwitchPageToast: {
                    data.enforceInterface(DESCRIPTOR);
                    SwitchPageToast _result;
                    _result = this.getSwitchPageToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Flag-and-object reply for getBalloonToast.
                case TRANSACTION_getBalloonToast: {
                    data.enforceInterface(DESCRIPTOR);
                    BalloonToast _result;
                    _result = this.getBalloonToast();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Encodes the boolean result as 1 or 0 after the header; the Proxy decodes it with
                // a nonzero test.
                case TRANSACTION_isToastShown: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result;
                    _result = this.isToastShown(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // writeString keeps null distinct from an empty string, so a null setting reaches
                // the caller as null.
                case TRANSACTION_readSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result;
                    _result = this.readSetting(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Single-string case for clearSetting, with no result.
                case TRANSACTION_clearSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.clearSetting(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for unbind.
                case TRANSACTION_unbind: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unbind();
                    reply.writeNoException();
                    return true;
                }
                // Writes the int result directly after the header, with no presence flag.
                case TRANSACTION_getSettingInt: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _result;
                    _result = this.getSettingInt(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // String-in, string-out case for readLocale.
                case TRANSACTION_readLocale: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result;
                    _result = this.readLocale(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // String-in, string-out case for readPath.
                case TRANSACTION_readPath: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result;
                    _result = this.readPath(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // String-in, string-out case for readName.
                case TRANSACTION_readName: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result;
                    _result = this.readName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // String-in, int-out case for getIntValue.
                case TRANSACTION_getIntValue: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _result = this.getIntValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // String-in, int-out case for getCount.
                case TRANSACTION_getCount: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _result;
                    _result = this.getCount(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Single-string case for removeKey.
                case TRANSACTION_removeKey: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removeKey(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for removeItem.
                case TRANSACTION_removeItem: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removeItem(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for destroy; the transport itself keeps accepting transactions
                // afterwards.
                case TRANSACTION_destroy: {
                    data.enforceInterface(DESCRIPTOR);
                    this.destroy();
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for loadItem.
                case TRANSACTION_loadItem: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.loadItem(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for init.
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    this.init();
                    reply.writeNoException();
                    return true;
                }
                // No-argument case for reset.
                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    this.reset();
                    reply.writeNoException();
                    return true;
                }
                // Reads one string and writes the boolean result as 1 or 0.
                case TRANSACTION_isEnabledFor: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result;
                    _result = this.isEnabledFor(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Reads one string and writes the boolean result as 1 or 0, with the same layout
                // as isEnabledFor.
                case TRANSACTION_isSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result;
                    _result = this.isSupported(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Single-string case for disableFeature.
                case TRANSACTION_disableFeature: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.disableFeature(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Single-string case for enableFeature.
                case TRANSACTION_enableFeature: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.enableFeature(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The only argument is an int, turned into a boolean with the nonzero test.
                case TRANSACTION_setVisible: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setVisible(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // readLong pairs with the Proxy's writeLong; reading it with readInt would take
                // only half of the value and leave the Parcel misaligned.
                case TRANSACTION_setTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    this.setTimeout(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not matched above go to Binder's own handling, which covers framework-level
            // codes and reports anything else as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RemoteService {
            /**
             * The remote binder that every transaction goes through; it is set once in the
             * constructor.
             */
            private IBinder binder;

            /**
             * Kept package-private and reached only through asInterface, which has already ruled
             * out a null binder and a local object.
             */
            Proxy(IBinder obj) {
                binder = obj;
            }

            /**
             * Returns the wrapped remote binder, not the Proxy, so the handle can be passed on to
             * other processes.
             */
            @Override
            public IBinder asBinder() {
                return binder;
            }

            /**
             * Writes the token and one string, transacts, and then checks the reply header.
             */
            @Override
            public void showMessage(String who) throws RemoteException {
                // Parcels come from a shared pool and must be returned with recycle; the finally
                // block below does this on every path.
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token has to come first in the request, because the service's
                    // enforceInterface reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(who);
                    // Flags of 0 make this a two-way synchronous call, so the thread blocks until
                    // the service's onTransact has returned. A dead remote surfaces here as a
                    // RemoteException.
                    binder.transact(TRANSACTION_showMessage, data, _reply, 0);
                    // Reads the header written by writeNoException, or rethrows an exception that
                    // the service side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Runs even when transact or readException throws, so no pooled Parcel leaks;
                    // the two recycle calls can run in either order.
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for cancelToast.
             */
            @Override
            public void cancelToast(String who) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(who);
                    binder.transact(TRANSACTION_cancelToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for hideToast.
             */
            @Override
            public void hideToast(String who) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(who);
                    binder.transact(TRANSACTION_hideToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for dismissNotification.
             */
            @Override
            public void dismissNotification(String countLabel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(countLabel);
                    binder.transact(TRANSACTION_dismissNotification, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes key before value, which is the order the service case reads them in.
             */
            @Override
            public void putSetting(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    binder.transact(TRANSACTION_putSetting, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the key, then the boolean as 1 or 0; for example setFlag(k, true) sends the
             * token, k and then 1.
             */
            @Override
            public void setFlag(String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(((value) ? (1) : (0)));
                    binder.transact(TRANSACTION_setFlag, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for openPage.
             */
            @Override
            public void openPage(String which) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(which);
                    binder.transact(TRANSACTION_openPage, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes two strings under the updateSetting code.
             */
            @Override
            public void updateSetting(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    binder.transact(TRANSACTION_updateSetting, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for closeToast.
             */
            @Override
            public void closeToast(String who) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(who);
                    binder.transact(TRANSACTION_closeToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for notifyToast.
             */
            @Override
            public void notifyToast(String who) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(who);
                    binder.transact(TRANSACTION_notifyToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for removeStartupToast.
             */
            @Override
            public void removeStartupToast(String toastId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(toastId);
                    binder.transact(TRANSACTION_removeStartupToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for removePopupToast.
             */
            @Override
            public void removePopupToast(String toastId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(toastId);
                    binder.transact(TRANSACTION_removePopupToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and one string for removeStatusbarToast.
             */
            @Override
            public void removeStatusbarToast(String toastId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(toastId);
                    binder.transact(TRANSACTION_removeStatusbarToast, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and a package-name string for removeStatusbarToasts.
             */
            @Override
            public void removeStatusbarToasts(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    binder.transact(TRANSACTION_removeStatusbarToasts, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token, then waits for the header.
             */
            @Override
            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_start, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the observer as a binder handle, so the service can later call back into this
             * process.
             */
            @Override
            public void registerObserver(ToastObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null observer becomes a null binder, so the service-side read also yields
                    // null and no call on a null reference happens here.
                    data.writeStrongBinder(((observer != null) ? (observer.asBinder()) : (null)));
                    binder.transact(TRANSACTION_registerObserver, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(ResultCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same null-or-binder write as registerObserver.
                    data.writeStrongBinder(((callback != null) ? (callback.asBinder()) : (null)));
                    binder.transact(TRANSACTION_registerCallback, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(ToastListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same null-or-binder write as registerObserver.
                    data.writeStrongBinder(((listener != null) ? (listener.asBinder()) : (null)));
                    binder.transact(TRANSACTION_registerListener, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for stop.
             */
            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_stop, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for pause.
             */
            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_pause, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for resume.
             */
            @Override
            public void resume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_resume, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for refresh.
             */
            @Override
            public void refresh() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_refresh, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Decodes a flag-and-object reply: the flag is read only after readException has
             * passed.
             */
            @Override
            public ToolbarToast getToolbarToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ToolbarToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getToolbarToast, data, _reply, 0);
                    _reply.readException();
                    // A flag of 0 means the service returned null and no object bytes follow; any
                    // nonzero flag means CREATOR should read the fields.
                    if ((0 != _reply.readInt())) {
                        // CREATOR reads the fields in the order that the type's writeToParcel
                        // wrote them, producing a new object in this process rather than a shared
                        // reference.
                        _result = ToolbarToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                // The result is built from the reply before the finally block recycles it, so
                // returning it afterwards does not touch a recycled Parcel.
                return _result;
            }

            /**
             * Decodes a typed list; a service returning null arrives here as null.
             */
            @Override
            public List<ToolbarToast> getToolbarToasts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<ToolbarToast> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getToolbarToasts, data, _reply, 0);
                    _reply.readException();
                    // createTypedArrayList reads the length and rebuilds each element through
                    // CREATOR; a length of -1 yields null.
                    _result = _reply.createTypedArrayList(ToolbarToast.CREATOR);
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getStartupToast.
             */
            @Override
            public StartupToast getStartupToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                StartupToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getStartupToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = StartupToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getPopupToast.
             */
            @Override
            public PopupToast getPopupToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PopupToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getPopupToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = PopupToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getStatusbarToast.
             */
            @Override
            public StatusbarToast getStatusbarToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                StatusbarToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getStatusbarToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = StatusbarToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Typed-list decode using StatusbarToast.CREATOR.
             */
            @Override
            public List<StatusbarToast> getStatusbarToasts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<StatusbarToast> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getStatusbarToasts, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(StatusbarToast.CREATOR);
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getDummyToast.
             */
            @Override
            public DummyToast getDummyToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DummyToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getDummyToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = DummyToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getFullscreenToast.
             */
            @Override
            public FullscreenToast getFullscreenToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                FullscreenToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getFullscreenToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = FullscreenToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the package name after the token, then decodes a flag-and-object reply.
             */
            @Override
            public NextWordToast getNextWordToast(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                NextWordToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    binder.transact(TRANSACTION_getNextWordToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = NextWordToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the package name, then decodes a CloudInputToast or null.
             */
            @Override
            public CloudInputToast getCloudInputToast(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                CloudInputToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    binder.transact(TRANSACTION_getCloudInputToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = CloudInputToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the package name, then decodes a typed list that may be null.
             */
            @Override
            public List<ExtensionStaticToast> getExtensionStaticToasts(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<ExtensionStaticToast> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    binder.transact(TRANSACTION_getExtensionStaticToasts, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ExtensionStaticToast.CREATOR);
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getBackgroundImageToast.
             */
            @Override
            public BackgroundImageToast getBackgroundImageToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                BackgroundImageToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getBackgroundImageToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = BackgroundImageToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getFreecallHangupToast.
             */
            @Override
            public FreecallHangupToast getFreecallHangupToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                FreecallHangupToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getFreecallHangupToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = FreecallHangupToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getVisualKeyboardDummyToast.
             */
            @Override
            public VisualKeyboardDummyToast getVisualKeyboardDummyToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                VisualKeyboardDummyToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getVisualKeyboardDummyToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = VisualKeyboardDummyToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getVoipSetNetworkToolbarToast.
             */
            @Override
            public VoipSetNetworkToolbarToast getVoipSetNetworkToolbarToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                VoipSetNetworkToolbarToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getVoipSetNetworkToolbarToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = VoipSetNetworkToolbarToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getSkinToolbarToast.
             */
            @Override
            public SkinToolbarToast getSkinToolbarToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                SkinToolbarToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getSkinToolbarToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = SkinToolbarToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getToolbarAdsToast.
             */
            @Override
            public ToolbarAdsToast getToolbarAdsToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ToolbarAdsToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getToolbarAdsToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = ToolbarAdsToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getDesktopShortcutToast.
             */
            @Override
            public DesktopShortcutToast getDesktopShortcutToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DesktopShortcutToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getDesktopShortcutToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = DesktopShortcutToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getExitAppToast.
             */
            @Override
            public ExitAppToast getExitAppToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ExitAppToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getExitAppToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = ExitAppToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getSwitchPageToast.
             */
            @Override
            public SwitchPageToast getSwitchPageToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                SwitchPageToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getSwitchPageToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = SwitchPageToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Flag-and-object decode for getBalloonToast.
             */
            @Override
            public BalloonToast getBalloonToast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                BalloonToast _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_getBalloonToast, data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = BalloonToast.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes one string and decodes the boolean result.
             */
            @Override
            public boolean isToastShown(String who) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(who);
                    binder.transact(TRANSACTION_isToastShown, data, _reply, 0);
                    _reply.readException();
                    // A reply int of 0 reads as false and any other value as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the key and reads back a string that may be null.
             */
            @Override
            public String readSetting(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_readSetting, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the key for clearSetting and checks only the header.
             */
            @Override
            public void clearSetting(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_clearSetting, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for unbind.
             */
            @Override
            public void unbind() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_unbind, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the key and reads back a raw int.
             */
            @Override
            public int getSettingInt(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_getSettingInt, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the key and reads back a string that may be null, for readLocale.
             */
            @Override
            public String readLocale(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_readLocale, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the key and reads back a string that may be null, for readPath.
             */
            @Override
            public String readPath(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_readPath, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the key and reads back a string that may be null, for readName.
             */
            @Override
            public String readName(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_readName, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The parameter is named key here and id in the interface; the wire carries only the
             * string's value.
             */
            @Override
            public int getIntValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_getIntValue, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the key and reads back a raw int for getCount.
             */
            @Override
            public int getCount(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_getCount, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes one string for removeKey.
             */
            @Override
            public void removeKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_removeKey, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes one string for removeItem.
             */
            @Override
            public void removeItem(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_removeItem, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for destroy.
             */
            @Override
            public void destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_destroy, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes one string for loadItem.
             */
            @Override
            public void loadItem(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    binder.transact(TRANSACTION_loadItem, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for init.
             */
            @Override
            public void init() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_init, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token for reset.
             */
            @Override
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_reset, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the feature name and decodes the boolean result.
             */
            @Override
            public boolean isEnabledFor(String featureName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(featureName);
                    binder.transact(TRANSACTION_isEnabledFor, data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the feature name and decodes the boolean result, for isSupported.
             */
            @Override
            public boolean isSupported(String featureName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(featureName);
                    binder.transact(TRANSACTION_isSupported, data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the feature name for disableFeature.
             */
            @Override
            public void disableFeature(String featureName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(featureName);
                    binder.transact(TRANSACTION_disableFeature, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the feature name for enableFeature.
             */
            @Override
            public void enableFeature(String featureName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(featureName);
                    binder.transact(TRANSACTION_enableFeature, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the boolean as 1 or 0 right after the token, with no other fields.
             */
            @Override
            public void setVisible(boolean visible) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((visible) ? (1) : (0)));
                    binder.transact(TRANSACTION_setVisible, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the full 64-bit value, matching the service case's readLong.
             */
            @Override
            public void setTimeout(long timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Because writeLong is used, a timeout such as 3000000000, which is above the
                    // int range, arrives unchanged.
                    data.writeLong(timeout);
                    binder.transact(TRANSACTION_setTimeout, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Transaction codes count up from IBinder.FIRST_CALL_TRANSACTION, which is 1, so
         * showMessage is 1 and setTimeout is 65. The numbers, not the method names, identify calls
         * on the wire. A new method should take the next unused offset, 65, because inserting one
         * in the middle shifts every later code and breaks peers built with the old table.
         */
        static final int TRANSACTION_showMessage = ((IBinder.FIRST_CALL_TRANSACTION) + 0);
        static final int TRANSACTION_cancelToast = ((IBinder.FIRST_CALL_TRANSACTION) + 1);
        static final int TRANSACTION_hideToast = ((IBinder.FIRST_CALL_TRANSACTION) + 2);
        static final int TRANSACTION_dismissNotification = ((IBinder.FIRST_CALL_TRANSACTION) + 3);
        static final int TRANSACTION_putSetting = ((IBinder.FIRST_CALL_TRANSACTION) + 4);
        static final int TRANSACTION_setFlag = ((IBinder.FIRST_CALL_TRANSACTION) + 5);
        static final int TRANSACTION_openPage = ((IBinder.FIRST_CALL_TRANSACTION) + 6);
        static final int TRANSACTION_updateSetting = ((IBinder.FIRST_CALL_TRANSACTION) + 7);
        static final int TRANSACTION_closeToast = ((IBinder.FIRST_CALL_TRANSACTION) + 8);
        static final int TRANSACTION_notifyToast = ((IBinder.FIRST_CALL_TRANSACTION) + 9);
        static final int TRANSACTION_removeStartupToast = ((IBinder.FIRST_CALL_TRANSACTION) + 10);
        static final int TRANSACTION_removePopupToast = ((IBinder.FIRST_CALL_TRANSACTION) + 11);
        static final int TRANSACTION_removeStatusbarToast = ((IBinder.FIRST_CALL_TRANSACTION) + 12);
        static final int TRANSACTION_removeStatusbarToasts = ((IBinder.FIRST_CALL_TRANSACTION) + 13);
        /**
         * start uses offset 14. This table's order differs from the interface's declaration order,
         * so the codes come only from here.
         */
        static final int TRANSACTION_start = ((IBinder.FIRST_CALL_TRANSACTION) + 14);
        static final int TRANSACTION_registerObserver = ((IBinder.FIRST_CALL_TRANSACTION) + 15);
        static final int TRANSACTION_registerCallback = ((IBinder.FIRST_CALL_TRANSACTION) + 16);
        static final int TRANSACTION_registerListener = ((IBinder.FIRST_CALL_TRANSACTION) + 17);
        static final int TRANSACTION_stop = ((IBinder.FIRST_CALL_TRANSACTION) + 18);
        static final int TRANSACTION_pause = ((IBinder.FIRST_CALL_TRANSACTION) + 19);
        static final int TRANSACTION_resume = ((IBinder.FIRST_CALL_TRANSACTION) + 20);
        static final int TRANSACTION_refresh = ((IBinder.FIRST_CALL_TRANSACTION) + 21);
        /**
         * The single-object getters begin at offset 22; getToolbarToasts sits between them at 23,
         * so the getters are not numbered contiguously by return kind.
         */
        static final int TRANSACTION_getToolbarToast = ((IBinder.FIRST_CALL_TRANSACTION) + 22);
        static final int TRANSACTION_getToolbarToasts = ((IBinder.FIRST_CALL_TRANSACTION) + 23);
        static final int TRANSACTION_getStartupToast = ((IBinder.FIRST_CALL_TRANSACTION) + 24);
        static final int TRANSACTION_getPopupToast = ((IBinder.FIRST_CALL_TRANSACTION) + 25);
        static final int TRANSACTION_getStatusbarToast = ((IBinder.FIRST_CALL_TRANSACTION) + 26);
        static final int TRANSACTION_getStatusbarToasts = ((IBinder.FIRST_CALL_TRANSACTION) + 27);
        static final int TRANSACTION_getDummyToast = ((IBinder.FIRST_CALL_TRANSACTION) + 28);
        static final int TRANSACTION_getFullscreenToast = ((IBinder.FIRST_CALL_TRANSACTION) + 29);
        static final int TRANSACTION_getNextWordToast = ((IBinder.FIRST_CALL_TRANSACTION) + 30);
        static final int TRANSACTION_getCloudInputToast = ((IBinder.FIRST_CALL_TRANSACTION) + 31);
        static final int TRANSACTION_getExtensionStaticToasts = ((IBinder.FIRST_CALL_TRANSACTION) + 32);
        static final int TRANSACTION_getBackgroundImageToast = ((IBinder.FIRST_CALL_TRANSACTION) + 33);
        static final int TRANSACTION_getFreecallHangupToast = ((IBinder.FIRST_CALL_TRANSACTION) + 34);
        static final int TRANSACTION_getVisualKeyboardDummyToast = ((IBinder.FIRST_CALL_TRANSACTION) + 35);
        static final int TRANSACTION_getVoipSetNetworkToolbarToast = ((IBinder.FIRST_CALL_TRANSACTION) + 36);
        static final int TRANSACTION_getSkinToolbarToast = ((IBinder.FIRST_CALL_TRANSACTION) + 37);
        static final int TRANSACTION_getToolbarAdsToast = ((IBinder.FIRST_CALL_TRANSACTION) + 38);
        static final int TRANSACTION_getDesktopShortcutToast = ((IBinder.FIRST_CALL_TRANSACTION) + 39);
        static final int TRANSACTION_getExitAppToast = ((IBinder.FIRST_CALL_TRANSACTION) + 40);
        static final int TRANSACTION_getSwitchPageToast = ((IBinder.FIRST_CALL_TRANSACTION) + 41);
        static final int TRANSACTION_getBalloonToast = ((IBinder.FIRST_CALL_TRANSACTION) + 42);
        /**
         * Offset 43 follows the last toast getter, at 42.
         */
        static final int TRANSACTION_isToastShown = ((IBinder.FIRST_CALL_TRANSACTION) + 43);
        static final int TRANSACTION_readSetting = ((IBinder.FIRST_CALL_TRANSACTION) + 44);
        static final int TRANSACTION_clearSetting = ((IBinder.FIRST_CALL_TRANSACTION) + 45);
        static final int TRANSACTION_unbind = ((IBinder.FIRST_CALL_TRANSACTION) + 46);
        static final int TRANSACTION_getSettingInt = ((IBinder.FIRST_CALL_TRANSACTION) + 47);
        static final int TRANSACTION_readLocale = ((IBinder.FIRST_CALL_TRANSACTION) + 48);
        static final int TRANSACTION_readPath = ((IBinder.FIRST_CALL_TRANSACTION) + 49);
        static final int TRANSACTION_readName = ((IBinder.FIRST_CALL_TRANSACTION) + 50);
        static final int TRANSACTION_getIntValue = ((IBinder.FIRST_CALL_TRANSACTION) + 51);
        static final int TRANSACTION_getCount = ((IBinder.FIRST_CALL_TRANSACTION) + 52);
        static final int TRANSACTION_removeKey = ((IBinder.FIRST_CALL_TRANSACTION) + 53);
        static final int TRANSACTION_removeItem = ((IBinder.FIRST_CALL_TRANSACTION) + 54);
        static final int TRANSACTION_destroy = ((IBinder.FIRST_CALL_TRANSACTION) + 55);
        static final int TRANSACTION_loadItem = ((IBinder.FIRST_CALL_TRANSACTION) + 56);
        static final int TRANSACTION_init = ((IBinder.FIRST_CALL_TRANSACTION) + 57);
        static final int TRANSACTION_reset = ((IBinder.FIRST_CALL_TRANSACTION) + 58);
        static final int TRANSACTION_isEnabledFor = ((IBinder.FIRST_CALL_TRANSACTION) + 59);
        static final int TRANSACTION_isSupported = ((IBinder.FIRST_CALL_TRANSACTION) + 60);
        static final int TRANSACTION_disableFeature = ((IBinder.FIRST_CALL_TRANSACTION) + 61);
        static final int TRANSACTION_enableFeature = ((IBinder.FIRST_CALL_TRANSACTION) + 62);
        static final int TRANSACTION_setVisible = ((IBinder.FIRST_CALL_TRANSACTION) + 63);
        /**
         * The highest code in use, FIRST_CALL_TRANSACTION plus 64, which is 65; any code above it
         * is passed to Binder's default handling.
         */
        static final int TRANSACTION_setTimeout = ((IBinder.FIRST_CALL_TRANSACTION) + 64);
    }
}
