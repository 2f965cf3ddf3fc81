package com.bravotro.presentation.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface for a party that observes RemoteService's toasts.
 * Only its binder crosses the process boundary, through RemoteService.registerObserver; it declares
 * no calls of its own.
 */
public interface ToastObserver extends IInterface {

    /**
     * The registering side extends this; RemoteService's server turns the binder it receives
     * back into a ToastObserver with asInterface.
     */
    abstract class Stub extends Binder implements ToastObserver {
        private static final String DESCRIPTOR = "com.bravotro.presentation.callback.ToastObserver";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process gives its own Stub, any other binder a Proxy.
         */
        public static ToastObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ToastObserver) {
                return (ToastObserver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ToastObserver {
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
