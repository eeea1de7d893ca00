/*
 * The same Binder pattern for a single call that carries one int status. asInterface prefers the
 * local Stub and wraps any remote binder in Proxy. The Proxy writes the token and the int, then
 * makes a blocking transact. onTransact checks the token, reads the int and calls
 * onDialogStatusChange.
 */
package com.hihonor.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the accessory service: the disclaimer dialog's status changed. Stub is the
 * receiving side (this app) and Proxy the calling side; transaction 1 carries the status.
 */
public interface ICommonDialogStatusListener extends IInterface {
    void onDialogStatusChange(int status) throws RemoteException;

    abstract class Stub extends Binder implements ICommonDialogStatusListener {
        /**
         * This descriptor differs from the device listener's, so asInterface never hands out one
         * listener type as the other.
         */
        private static final String DESCRIPTOR = "com.hihonor.accessory.ICommonDialogStatusListener";
        static final int TRANSACTION_onDialogStatusChange = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonDialogStatusListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // When the listener lives in this process it is returned as it is, and no Parcel is
            // used.
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICommonDialogStatusListener) {
                return (ICommonDialogStatusListener) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only one handled here; all other codes go to Binder's default
            // handling.
            if (code != TRANSACTION_onDialogStatusChange) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The status is passed on unchanged, and neither side checks its range.
            onDialogStatusChange(data.readInt());
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }

        private static class Proxy implements ICommonDialogStatusListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onDialogStatusChange(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // The call blocks until the receiver returns, and readException then rethrows
                    // any exception recorded on that side.
                    remote.transact(TRANSACTION_onDialogStatusChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
