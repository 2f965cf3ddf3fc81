/*
 * Defines a one-method Binder interface so pollingAction can be invoked across processes. A
 * service subclasses Stub and implements pollingAction; a client passes the received IBinder to
 * asInterface, getting the Stub itself in the same process or a Proxy that marshals the call
 * otherwise. Both sides must share the descriptor string and transaction code 1.
 */
package com.bravotro.drinkclock.bbase;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProcessMain extends IInterface {
    void pollingAction() throws RemoteException;

    public abstract static class Stub extends Binder implements IProcessMain {
        private static final String DESCRIPTOR = "com.bravotro.drinkclock.bbase.IProcessMain";
        /**
         * onTransact and Proxy.pollingAction use the literal 1 rather than this constant, so all
         * three must stay equal.
         */
        static final int TRANSACTION_pollingAction = 1;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // return it directly for in-process callers.
            attachInterface(this, "com.bravotro.drinkclock.bbase.IProcessMain");
        }

        public static IProcessMain asInterface(IBinder obj) {
            IProcessMain result;
            if (obj == null) {
                result = null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.bravotro.drinkclock.bbase.IProcessMain");
                // No matching local object means the binder belongs to another process, so calls
                // are wrapped in a Proxy that sends transactions.
                if (iin == null || !(iin instanceof IProcessMain)) {
                    result = new Proxy(obj);
                } else {
                    result = (IProcessMain) iin;
                }
            }
            return result;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor; writeNoException writes the no-error marker that the
                    // Proxy's readException expects.
                    data.enforceInterface("com.bravotro.drinkclock.bbase.IProcessMain");
                    pollingAction();
                    reply.writeNoException();
                    result = true;
                    break;
                case 1598968902:
                    reply.writeString("com.bravotro.drinkclock.bbase.IProcessMain");
                    result = true;
                    break;
                default:
                    // Codes other than these two get Binder's default handling.
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        private static class Proxy implements IProcessMain {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.bravotro.drinkclock.bbase.IProcessMain";
            }

            public void pollingAction() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.bravotro.drinkclock.bbase.IProcessMain");
                    // Flags 0 makes this a blocking two-way call; readException rethrows an
                    // exception the remote side reported, and finally recycles both parcels even
                    // when the call fails.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
