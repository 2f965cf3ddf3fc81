package com.bravotro.presentation.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface for a party that receives results from RemoteService.
 * Only its binder crosses the process boundary, through RemoteService.registerCallback; it declares
 * no calls of its own.
 */
public interface ResultCallback extends IInterface {

    /**
     * The registering side extends this; RemoteService's server turns the binder it receives
     * back into a ResultCallback with asInterface.
     */
    abstract class Stub extends Binder implements ResultCallback {
        private static final String DESCRIPTOR = "com.bravotro.presentation.callback.ResultCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process gives its own Stub, any other binder a Proxy.
         */
        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ResultCallback) {
                return (ResultCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ResultCallback {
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
