/*
 * Binder plumbing for a listener with three calls. Stub.asInterface returns the local object when
 * the binder was created in this process and wraps any other binder in Proxy. Proxy.call writes
 * the interface token, the device id and, for data, the byte array. It then waits on transact and
 * rethrows any exception the receiving side reported. Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the matching method and writes a no-exception reply. Both
 * sides must agree on the descriptor string and on the transaction codes.
 */
package com.hihonor.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the accessory service: a device connected, disconnected or sent data.
 * Stub is the receiving side (this app) and Proxy the calling side; transactions 1 to 3 follow the
 * order of the methods, and the arguments travel in order.
 */
public interface ICommonAccessoryDeviceListener extends IInterface {
    void onDeviceConnected(String deviceId) throws RemoteException;

    void onDeviceDisconnect(String deviceId) throws RemoteException;

    void onReceiveData(String deviceId, byte[] data) throws RemoteException;

    abstract class Stub extends Binder implements ICommonAccessoryDeviceListener {
        /**
         * The caller writes this string first and the receiver checks it with enforceInterface,
         * which throws SecurityException when the two differ.
         */
        private static final String DESCRIPTOR = "com.hihonor.accessory.ICommonAccessoryDeviceListener";
        /**
         * Codes begin at 1, the value of IBinder.FIRST_CALL_TRANSACTION. onTransact passes any
         * code other than 1 to 3 to Binder's default handling.
         */
        static final int TRANSACTION_onDeviceConnected = 1;
        static final int TRANSACTION_onDeviceDisconnect = 2;
        static final int TRANSACTION_onReceiveData = 3;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object, so callers in the same process skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonAccessoryDeviceListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder in this process returns the Stub itself, so its methods are called
            // directly. A remote binder returns null here and falls through to Proxy.
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICommonAccessoryDeviceListener) {
                return (ICommonAccessoryDeviceListener) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onDeviceConnected:
                    data.enforceInterface(DESCRIPTOR);
                    onDeviceConnected(data.readString());
                    break;
                case TRANSACTION_onDeviceDisconnect:
                    data.enforceInterface(DESCRIPTOR);
                    onDeviceDisconnect(data.readString());
                    break;
                case TRANSACTION_onReceiveData:
                    data.enforceInterface(DESCRIPTOR);
                    // The string is read before the array because Proxy.call writes them in that
                    // order, and swapping either side corrupts both values.
                    onReceiveData(data.readString(), data.createByteArray());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // The reply is null for one-way calls. Otherwise, writing no exception lets the
            // caller's readException return normally.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }

        private static class Proxy implements ICommonAccessoryDeviceListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onDeviceConnected(String deviceId) throws RemoteException {
                call(TRANSACTION_onDeviceConnected, deviceId, null, false);
            }

            @Override
            public void onDeviceDisconnect(String deviceId) throws RemoteException {
                call(TRANSACTION_onDeviceDisconnect, deviceId, null, false);
            }

            @Override
            public void onReceiveData(String deviceId, byte[] data) throws RemoteException {
                call(TRANSACTION_onReceiveData, deviceId, data, true);
            }

            /**
             * Only onReceiveData passes withBytes, so the other two calls send just the token and
             * the id, which is what onTransact reads for them.
             */
            private void call(int code, String deviceId, byte[] bytes, boolean withBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(deviceId);
                    if (withBytes) {
                        data.writeByteArray(bytes);
                    }
                    // Flag 0 makes this a two-way call, so this thread waits until the receiver's
                    // onTransact has returned.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // The parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
