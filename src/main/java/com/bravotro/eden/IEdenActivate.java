/*
 * Binder interface that asks another component, possibly in another process, for activation
 * status, the stored token and a version string. Stub is the service-side base: onTransact checks
 * the interface token on each call, sends codes 1 to 3 to the matching method, and writes the
 * result after writeNoException. asInterface returns the local object when caller and service
 * share a process, and otherwise wraps the binder in Proxy. Proxy writes the same codes and reads
 * each reply in the order Stub wrote it, so the codes and write order on the two sides must stay
 * in step.
 */
package com.bravotro.eden;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEdenActivate extends IInterface {
    /**
     * <p>@see 判断激活状态</p>
     * @throws RemoteException
     * @return  返回激活状态
     */
    public boolean isActivated() throws RemoteException;
    /**
     * <p>@see 获取cookie</p>
     * @throws RemoteException
     * @return  返回cookie
     */
    public String getToken() throws RemoteException;
    /**
     * <p>@see 获取Version</p>
     * @throws RemoteException
     * @return  返回版本
     */
    public String getVersion() throws RemoteException;

    public static abstract class Stub extends Binder implements
            IEdenActivate {
        /**
         * Every Proxy call writes this token and enforceInterface checks it, so both sides must
         * use the same string.
         */
        private static final String DESCRIPTOR = "com.bravotro.eden.IEdenActivate";
        static final int TRANSACTION_isActivated = 1;
        /**
         * Code 2 is answered by getToken().
         */
        static final int TRANSACTION_getCookie = 2;
        static final int TRANSACTION_getVersion = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when queryLocalInterface finds
         * one, and otherwise a new Proxy.
         */
        public static IEdenActivate asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null)
                    && ((iin instanceof IEdenActivate)))
                return (IEdenActivate) iin;
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isActivated:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isActivated();
                    reply.writeNoException();
                    // The boolean goes over the binder as an int, 1 or 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_getCookie:
                    data.enforceInterface(DESCRIPTOR);
                    String getCookieResult = this.getToken();
                    reply.writeNoException();
                    reply.writeString(getCookieResult);
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    String getVersionResult = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(getVersionResult);
                    return true;
            }
        }

        private static class Proxy implements IEdenActivate {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public boolean isActivated() throws RemoteException {
                // Starts true, so only an explicit 0 from the service gives false.
                boolean result = true;

                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isActivated, _data, _reply, 0);
                    // Rethrows an exception written by the service before any payload is read.
                    _reply.readException();
                    int i = _reply.readInt();
                    if (i == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public String getToken() throws RemoteException {
                String _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getCookie, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getVersion() throws RemoteException {
                String _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
