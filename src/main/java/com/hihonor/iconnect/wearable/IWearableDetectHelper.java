/*
 * Defines a Binder IPC contract of six calls about wearable detection and device guidance, along
 * with the two sides that carry it between processes. A caller turns an IBinder into an
 * IWearableDetectHelper with Stub.asInterface. In the service's own process it gets the Stub
 * subclass itself; otherwise it gets a Proxy that writes the arguments into a Parcel, sends them
 * under a transaction code and reads the reply. On the service side, Stub.onTransact reads that
 * Parcel in the same order, calls the abstract method a subclass implements and writes the result
 * back. When the remote side does not handle a code, a Proxy falls back to a process-wide default
 * implementation that can be set once through setDefaultImpl.
 */
package com.hihonor.iconnect.wearable;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.iconnect.wearable.config.BluetoothDeviceData;
import com.hihonor.iconnect.wearable.config.BtConfigInfo;
import com.hihonor.iconnect.wearable.config.IWearableHelpInterface;

public interface IWearableDetectHelper extends IInterface
{
    /**
     * Base class a service extends to implement the six methods, while onTransact does all the
     * Parcel decoding for it.
     */
    public static abstract class Stub extends Binder implements IWearableDetectHelper
    {
        /**
         * Interface token that every Proxy call writes and every onTransact case checks, so each
         * copy of this text must stay identical or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.hihonor.iconnect.wearable.IWearableDetectHelper";
        /**
         * Transaction codes shared by Stub.onTransact and Proxy. Each call is routed only by this
         * number, so both sides must use the same value for the same method, and renumbering
         * breaks callers built against the old values.
         */
        static final int TRANSACTION_deviceManagerImpl = 6;

        static final int TRANSACTION_getDetectInfo = 1;

        static final int TRANSACTION_isHonorWatchPaired = 3;

        static final int TRANSACTION_registerHelpListener = 4;

        static final int TRANSACTION_startDeviceGuide = 2;

        static final int TRANSACTION_unRegisterHelpListener = 5;

        public Stub()
        {
            // Registers this object under the descriptor so that queryLocalInterface on this
            // Binder returns it, which lets asInterface skip the Parcel round trip within the same
            // process.
            attachInterface(this, "com.hihonor.iconnect.wearable.IWearableDetectHelper");
        }

        public static IWearableDetectHelper asInterface(final IBinder binder)
        {
            // A null binder gives null. A binder built by a Stub in this process is returned as
            // is, and any other binder is wrapped in a new Proxy on each call.
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
            if (queryLocalInterface != null && queryLocalInterface instanceof IWearableDetectHelper) {
                return (IWearableDetectHelper)queryLocalInterface;
            }
            return new Proxy(binder);
        }
        public static IWearableDetectHelper getDefaultImpl(){
            return Proxy.sDefaultImpl;
        }
        /**
         * Accepts a fallback only once: it returns true when none was set and the argument is
         * non-null, and false otherwise, leaving any earlier fallback in place.
         */
        public static boolean setDefaultImpl(IWearableDetectHelper judgeLocal) {
            if (Proxy.sDefaultImpl == null && judgeLocal != null) {
                Proxy.sDefaultImpl = judgeLocal;
                return true;
            }

            return false;

        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answers a descriptor query by writing the interface name into the reply.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    return true;
                case TRANSACTION_getDetectInfo:
                    data.enforceInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    final BtConfigInfo detectInfo = this.getDetectInfo((data.readInt() != 0) ? BluetoothDeviceData.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (detectInfo != null) {
                        // A non-null result is sent as 1 followed by the object, written with flag
                        // 1 to mark a return value. A null result is sent as a lone 0, which the
                        // Proxy turns back into null.
                        reply.writeInt(1);
                        detectInfo.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                case TRANSACTION_startDeviceGuide:
                    data.enforceInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    // Java evaluates arguments left to right, so the reads run as flag and
                    // BtConfigInfo, guide type string, flag and map, then extra string, which is
                    // the order Proxy.startDeviceGuide writes them.
                    final boolean startDeviceGuide = this.startDeviceGuide((data.readInt() != 0) ? BtConfigInfo.CREATOR.createFromParcel(data) : null, data.readString(), (data.readInt() != 0) ? ParcelableHashMap.CREATOR.createFromParcel(data) : null, data.readString());
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false.
                    reply.writeInt(startDeviceGuide ? 1 : 0);
                    return true;
                case TRANSACTION_isHonorWatchPaired:
                    data.enforceInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    final boolean honorWatchPaired = this.isHonorWatchPaired((data.readInt() != 0) ? BluetoothDeviceData.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(honorWatchPaired ? 1 : 0);
                    return true;
                case TRANSACTION_registerHelpListener:
                    data.enforceInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    // The listener arrives as a binder and is wrapped by
                    // IWearableHelpInterface.Stub.asInterface before the id and tag strings are
                    // read.
                    this.registerHelpListener(IWearableHelpInterface.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unRegisterHelpListener:
                    data.enforceInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    this.unRegisterHelpListener(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_deviceManagerImpl:
                    data.enforceInterface("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    // Same flag scheme as the other Parcelables, here carrying a Bundle in both
                    // directions.
                    final Bundle deviceManagerImpl = this.deviceManagerImpl((data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (deviceManagerImpl != null) {
                        reply.writeInt(1);
                        deviceManagerImpl.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
            }
        }

        /**
         * Client side of the contract. Each method packs its arguments into a fresh Parcel, sends
         * it through mRemote with flags 0 so the call waits for the reply, and then unpacks that
         * reply.
         */
        private static class Proxy implements IWearableDetectHelper
        {
            /**
             * Fallback shared by all Proxy instances in the process, used only when transact
             * returns false, meaning the remote side did not handle the code.
             */
            public static IWearableDetectHelper sDefaultImpl;
            private IBinder mRemote;

            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Bundle deviceManagerImpl(final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // The reply is read when transact handled the call or no fallback exists. Only
                    // when transact returns false and a fallback is set does the call go to that
                    // fallback with the original argument. readException rethrows an exception
                    // reported by the service, and a 0 flag yields null.
                    if (this.mRemote.transact(Stub.TRANSACTION_deviceManagerImpl, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return Bundle.CREATOR.createFromParcel(reply);
                        }
                    } else {
                        return Stub.getDefaultImpl().deviceManagerImpl(bundle);
                    }
                        return null;
                }
                finally {
                    // Both parcels are recycled on every exit path, including early returns and
                    // exceptions, and must not be touched afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public BtConfigInfo getDetectInfo(final BluetoothDeviceData bluetoothDeviceData) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    if (bluetoothDeviceData != null) {
                        data.writeInt(1);
                        bluetoothDeviceData.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Same routing as deviceManagerImpl: the fallback is used only when transact
                    // returns false and one is set.
                    if (this.mRemote.transact(Stub.TRANSACTION_getDetectInfo, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return BtConfigInfo.CREATOR.createFromParcel(reply);
                        }
                    } else{
                        return Stub.getDefaultImpl().getDetectInfo(bluetoothDeviceData);
                    }
                    return null;

                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.hihonor.iconnect.wearable.IWearableDetectHelper";
            }

            @Override
            public boolean isHonorWatchPaired(final BluetoothDeviceData bluetoothDeviceData) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    boolean mRemote = false;
                    boolean b;
                    if (bluetoothDeviceData != null) {
                        data.writeInt(1);
                        bluetoothDeviceData.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Inverted form of the same check: the fallback answers only if transact
                    // returned false and a fallback exists. Otherwise any non-zero reply int gives
                    // true, so a reply of 1 returns true and 0 returns false.
                    if (!this.mRemote.transact(Stub.TRANSACTION_isHonorWatchPaired, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isHonorWatchPaired(bluetoothDeviceData);
                    }
                    reply.readException();
                    b = mRemote;
                    if (reply.readInt() != 0) {
                        b = true;
                    }
                    return b;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerHelpListener(final IWearableHelpInterface wearableHelpInterface, final String id, final String tag) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    IBinder mRemote;
                    // A null listener is still written, as a null binder, so the id and tag keep
                    // the positions onTransact expects.
                    if (wearableHelpInterface != null) {
                        mRemote = wearableHelpInterface.asBinder();
                    }
                    else {
                        mRemote = null;
                    }
                    data.writeStrongBinder(mRemote);
                    data.writeString(id);
                    data.writeString(tag);
                    // There is no return value, but readException still runs so an exception
                    // raised by the service reaches the caller.
                    if (this.mRemote.transact(Stub.TRANSACTION_registerHelpListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    }
                    else {
                        Stub.getDefaultImpl().registerHelpListener(wearableHelpInterface,id,tag);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean startDeviceGuide(final BtConfigInfo btConfigInfo, final String guideType, final ParcelableHashMap parcelableHashMap, final String extra) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    boolean mRemote = false;
                    boolean value;
                    if (btConfigInfo != null) {
                        data.writeInt(1);
                        btConfigInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Strings are written inline without a presence flag, between the two flagged
                    // Parcelables, in the order onTransact reads them.
                    data.writeString(guideType);
                    if (parcelableHashMap != null) {
                        data.writeInt(1);
                        parcelableHashMap.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    data.writeString(extra);
                    // Same inverted fallback check as isHonorWatchPaired, and any non-zero reply
                    // int again means true.
                    if (!this.mRemote.transact(Stub.TRANSACTION_startDeviceGuide, data, reply,0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().startDeviceGuide(btConfigInfo,guideType,parcelableHashMap,extra);
                    }
                    reply.readException();
                    value = mRemote;
                    if (reply.readInt() != 0) {
                        value = true;
                    }
                    return value;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unRegisterHelpListener(final String id, final String tag) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.iconnect.wearable.IWearableDetectHelper");
                    data.writeString(id);
                    data.writeString(tag);
                    // Reads only the status, since this call returns nothing, and hands both
                    // strings to the fallback when transact was not handled.
                    if (this.mRemote.transact(Stub.TRANSACTION_unRegisterHelpListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    }
                    else {
                        Stub.getDefaultImpl().unRegisterHelpListener(id, tag);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
    /**
     * Operations a service implements by extending Stub. Each is reached remotely only through its
     * transaction code.
     */
    Bundle deviceManagerImpl(final Bundle bundle) throws RemoteException;

    BtConfigInfo getDetectInfo(final BluetoothDeviceData bluetoothDeviceData) throws RemoteException;

    boolean isHonorWatchPaired(final BluetoothDeviceData bluetoothDeviceData) throws RemoteException;

    void registerHelpListener(final IWearableHelpInterface wearableHelpInterface, final String id, final String tag) throws RemoteException;

    boolean startDeviceGuide(final BtConfigInfo btConfigInfo, final String guideType, final ParcelableHashMap parcelableHashMap, final String extra) throws RemoteException;

    void unRegisterHelpListener(final String id, final String tag) throws RemoteException;

    /**
     * Does nothing and returns null or false from every method, the same values a Proxy yields for
     * a 0 flag or a 0 boolean. Its asBinder returns null, so it is tied to no Binder.
     */
    class Default implements IWearableDetectHelper {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Bundle deviceManagerImpl(Bundle bundle) {
            return null;
        }

        @Override
        public BtConfigInfo getDetectInfo(BluetoothDeviceData bluetoothDeviceData) {
            return null;
        }

        @Override
        public boolean isHonorWatchPaired(BluetoothDeviceData bluetoothDeviceData) {
            return false;
        }

        @Override
        public void registerHelpListener(IWearableHelpInterface wearableHelpInterface, String id, String tag) {

        }

        @Override
        public boolean startDeviceGuide(BtConfigInfo btConfigInfo, String guideType, ParcelableHashMap parcelableHashMap, String extra) {
            return false;
        }

        @Override
        public void unRegisterHelpListener(String id, String tag) {

        }
    }
}
