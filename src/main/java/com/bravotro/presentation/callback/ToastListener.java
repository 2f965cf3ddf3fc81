package com.bravotro.presentation.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface for a party that listens to RemoteService's toasts.
 * Only its binder crosses the process boundary, through RemoteService.registerListener; it declares
 * no calls of its own.
 */
public interface ToastListener extends IInterface {

    /**
     * The registering side extends this; RemoteService's server turns the binder it receives
     * back into a ToastListener with asInterface.
     */
    abstract class Stub extends Binder implements ToastListener {
        private static final String DESCRIPTOR = "com.bravotro.presentation.callback.ToastListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process gives its own Stub, any other binder a Proxy.
         */
        public static ToastListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ToastListener) {
                return (ToastListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ToastListener {
            private final IBinder binder;

            Proxy(IBinder obj) {
                binder = obj;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
