/*
 * Stand-in for the iConnect trust-pair service's binder interface: lists the devices paired through
 * the user's cloud account. Transaction 1 answers a typed array of TrustPairDevice.
 */
package com.hihonor.iconnect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.iconnect.trustpair.TrustPairDevice;

/**
 * Stub and Proxy share one descriptor and transaction 1. The proxy writes the token, rethrows any
 * exception the service reported and reads back a typed array. asInterface returns the local
 * object when the binder holds one for the descriptor, and otherwise wraps the binder in a Proxy.
 */
public interface ITrustPairService extends IInterface {
    TrustPairDevice[] getCloudDevices() throws RemoteException;

    abstract class Stub extends Binder implements ITrustPairService {
        private static final String DESCRIPTOR = "com.hihonor.iconnect.ITrustPairService";
        private static final int TRANSACTION_GET_CLOUD_DEVICES = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITrustPairService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITrustPairService ? (ITrustPairService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_GET_CLOUD_DEVICES) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            TrustPairDevice[] devices = getCloudDevices();
            reply.writeNoException();
            reply.writeTypedArray(devices, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            return true;
        }

        private static class Proxy implements ITrustPairService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public TrustPairDevice[] getCloudDevices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_CLOUD_DEVICES, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArray(TrustPairDevice.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
