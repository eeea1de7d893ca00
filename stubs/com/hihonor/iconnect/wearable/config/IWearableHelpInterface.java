/*
 * Stand-in for the iConnect service's binder callback IWearableHelpInterface: the service tells the
 * app the outcome of its data and config requests. Stub receives (in the app), Proxy sends (in the
 * service). Transactions 1 to 4 in the order of the methods below, string arguments in order.
 */
package com.hihonor.iconnect.wearable.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy writes the descriptor token and the call id, and adds the JSON only for the two config
 * calls. It then reads the reply's exception status. onTransact checks the token before it reads
 * anything, and passes any other code to Binder.onTransact.
 */
public interface IWearableHelpInterface extends IInterface {
    void onGetDataFailed(String callId) throws RemoteException;

    void onGetDataSuccessed(String callId) throws RemoteException;

    void onSetConfigFailed(String callId, String json) throws RemoteException;

    void onSetConfigSuccessed(String callId, String json) throws RemoteException;

    abstract class Stub extends Binder implements IWearableHelpInterface {
        private static final String DESCRIPTOR = "com.hihonor.iconnect.wearable.config.IWearableHelpInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWearableHelpInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWearableHelpInterface ? (IWearableHelpInterface) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String callId = data.readString();
            switch (code) {
                case 1:
                    onGetDataFailed(callId);
                    break;
                case 2:
                    onGetDataSuccessed(callId);
                    break;
                case 3:
                    onSetConfigFailed(callId, data.readString());
                    break;
                default:
                    onSetConfigSuccessed(callId, data.readString());
                    break;
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }

        private static class Proxy implements IWearableHelpInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onGetDataFailed(String callId) throws RemoteException {
                call(1, callId, null, false);
            }

            @Override
            public void onGetDataSuccessed(String callId) throws RemoteException {
                call(2, callId, null, false);
            }

            @Override
            public void onSetConfigFailed(String callId, String json) throws RemoteException {
                call(3, callId, json, true);
            }

            @Override
            public void onSetConfigSuccessed(String callId, String json) throws RemoteException {
                call(4, callId, json, true);
            }

            private void call(int code, String callId, String json, boolean withJson) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(callId);
                    if (withJson) {
                        data.writeString(json);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
