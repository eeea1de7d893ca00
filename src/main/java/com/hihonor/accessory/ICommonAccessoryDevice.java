/*
 * Defines a Binder IPC contract for an accessory-device service. It has three parts: a server-side
 * Stub that decodes incoming transactions, a client-side Proxy that encodes calls into Parcels,
 * and a Default implementation that does nothing. A client calls Stub.asInterface, which returns
 * the local object when it lives in the same process and otherwise wraps the remote IBinder in a
 * Proxy. Each Proxy method writes the interface token and its arguments, sends them under a fixed
 * transaction code, then reads an exception header followed by the result. Stub.onTransact reads
 * the same fields in the same order and writes the reply. One static fallback implementation,
 * shared by all proxies, answers calls the remote side reports as unhandled.
 */
package com.hihonor.accessory;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.iconnect.wearable.config.BluetoothDeviceData;
import com.hihonor.iconnect.wearable.config.BtConfigInfo;

import java.util.Map;

/**
 * Every method declares RemoteException because a Proxy-backed instance performs a blocking
 * cross-process call; a Stub subclass returned in-process by asInterface is invoked directly
 * instead.
 */
public interface ICommonAccessoryDevice extends IInterface {
    /**
     * Server-side base: a service subclasses Stub and implements the fourteen abstract methods,
     * and the Binder framework delivers each incoming call to onTransact, which dispatches on the
     * transaction code.
     */
    abstract class Stub extends Binder implements ICommonAccessoryDevice {
        /**
         * Every proxy call writes this string as the interface token, and every stub case checks
         * it with enforceInterface, so both sides must hold the identical value or the call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.hihonor.accessory.ICommonAccessoryDevice";
        /**
         * Codes 1 to 14 identify the methods on the wire, each value used exactly once; proxy and
         * stub share these constants, so renumbering changes both sides here but breaks any peer
         * built against the old numbers. Their declaration order has no effect.
         */
        static final int TRANSACTION_commonOperation = 0x07;
        static final int TRANSACTION_getDetectInfo = 0x01;
        static final int TRANSACTION_getDialogSwitchStatus = 0x0c;
        static final int TRANSACTION_isHonorWatchPaired = 0x03;
        static final int TRANSACTION_registerListener = 0x04;
        static final int TRANSACTION_sendMessage = 0x06;
        static final int TRANSACTION_setDialogSwitchStatus = 0x0b;
        static final int TRANSACTION_startDeviceGuide = 0x02;
        static final int TRANSACTION_startDisclaimerDialog = 0x0d;
        static final int TRANSACTION_unRegisterListener = 0x05;
        static final int TRANSACTION_unregisterDialogListener = 0x0e;
        static final int TRANSACTION_updateBetaConfig = 0x09;
        static final int TRANSACTION_updateDebugConfig = 0x08;
        static final int TRANSACTION_updateReleaseConfig = 0x0a;

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface in
         * the same process finds it and asInterface can skip marshalling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null rather than a Proxy around nothing.
         */
        public static ICommonAccessoryDevice asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in this process attached
            // under the same descriptor; the instanceof check means an object of another type
            // registered under that name is still treated as remote and wrapped in a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonAccessoryDevice)) {
                return new Proxy(iBinder);
            }
            return (ICommonAccessoryDevice) queryLocalInterface;
        }

        /**
         * Returns the process-wide fallback held in Proxy.sDefaultImpl, or null when none has been
         * installed.
         */
        public static ICommonAccessoryDevice getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is accepted: a null argument, or any call after
         * one is installed, returns false and leaves the stored fallback unchanged.
         */
        public static boolean setDefaultImpl(ICommonAccessoryDevice iCommonAccessoryDevice) {
            if (Proxy.sDefaultImpl == null && iCommonAccessoryDevice != null) {
                Proxy.sDefaultImpl = iCommonAccessoryDevice;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            // A local Stub is its own binder, so this instance is what gets handed to other
            // processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // These three locals are shared across cases; updateReleaseConfig also holds the
            // boolean result for code 12.
            boolean startDeviceGuide;
            int startDisclaimerDialog;
            boolean updateReleaseConfig;
            // INTERFACE_TRANSACTION skips the switch and is answered with the descriptor
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // These nulls are the values passed on when a nullable-parcelable presence flag
                // reads as 0.
                Bundle bundle = null;
                BluetoothDeviceData bluetoothDeviceData = null;
                switch (code) {
                    case TRANSACTION_getDetectInfo /* 1 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Nullable parcelables are preceded by an int flag: 1 means the object
                        // follows, 0 means null is passed. Example: a proxy call with a null
                        // argument writes the token then 0, so readInt gives 0 here and
                        // getDetectInfo receives null.
                        BtConfigInfo detectInfo = getDetectInfo(data.readInt() != 0 ? BluetoothDeviceData.CREATOR.createFromParcel(data) : bluetoothDeviceData);
                        reply.writeNoException();
                        if (detectInfo != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value; proxies pass 0 when writing arguments.
                            detectInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_startDeviceGuide /* 2 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the reads follow the proxy's
                        // write order: presence flag with optional BtConfigInfo, string, map read
                        // with this class's loader for any custom values, then string. Reordering
                        // these arguments would misread the parcel.
                        startDeviceGuide = startDeviceGuide(data.readInt() != 0 ? BtConfigInfo.CREATOR.createFromParcel(data) : null, data.readString(), data.readHashMap(getClass().getClassLoader()), data.readString());
                        reply.writeNoException();
                        reply.writeInt(startDeviceGuide ? 1 : 0);
                        return true;
                    case TRANSACTION_isHonorWatchPaired /* 3 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isHonorWatchPaired = isHonorWatchPaired(data.readInt() != 0 ? BluetoothDeviceData.CREATOR.createFromParcel(data) : bluetoothDeviceData);
                        reply.writeNoException();
                        reply.writeInt(isHonorWatchPaired ? 1 : 0);
                        return true;
                    case TRANSACTION_registerListener /* 4 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The listener arrives as a strong binder and is wrapped by the listener
                        // type's asInterface, giving the service an object it can call back
                        // through.
                        boolean registerListener = registerListener(data.readString(), data.readInt(), ICommonAccessoryDeviceListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(registerListener ? 1 : 0);
                        return true;
                    case TRANSACTION_unRegisterListener /* 5 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean unRegisterListener = unRegisterListener(data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(unRegisterListener ? 1 : 0);
                        return true;
                    case TRANSACTION_sendMessage /* 6 */:
                        data.enforceInterface(DESCRIPTOR);
                        // createByteArray reads the length-prefixed array written by the proxy,
                        // reproducing null when the proxy sent a null array.
                        boolean sendMessage = sendMessage(data.readString(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(sendMessage ? 1 : 0);
                        return true;
                    case TRANSACTION_commonOperation /* 7 */:
                        data.enforceInterface(DESCRIPTOR);
                        Bundle commonOperation = commonOperation(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        if (commonOperation != null) {
                            reply.writeInt(1);
                            commonOperation.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_updateDebugConfig /* 8 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean updateDebugConfig = updateDebugConfig();
                        reply.writeNoException();
                        reply.writeInt(updateDebugConfig ? 1 : 0);
                        return true;
                    case TRANSACTION_updateBetaConfig /* 9 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean updateBetaConfig = updateBetaConfig();
                        reply.writeNoException();
                        reply.writeInt(updateBetaConfig ? 1 : 0);
                        return true;
                    case TRANSACTION_updateReleaseConfig /* 10 */:
                        data.enforceInterface(DESCRIPTOR);
                        updateReleaseConfig = updateReleaseConfig();
                        reply.writeNoException();
                        reply.writeInt(updateReleaseConfig ? 1 : 0);
                        return true;
                    case TRANSACTION_setDialogSwitchStatus /* 11 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean travels as an int: the proxy writes 1 for true and 0 for
                        // false, and any non-zero value reads back as true.
                        boolean dialogSwitchStatus = setDialogSwitchStatus(data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(dialogSwitchStatus ? 1 : 0);
                        return true;
                    case TRANSACTION_getDialogSwitchStatus /* 12 */:
                        data.enforceInterface(DESCRIPTOR);
                        updateReleaseConfig = getDialogSwitchStatus(data.readString());
                        reply.writeNoException();
                        reply.writeInt(updateReleaseConfig ? 1 : 0);
                        return true;
                    case TRANSACTION_startDisclaimerDialog /* 13 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Read order is string, listener binder, then flagged Bundle, matching the
                        // proxy's writes; the int result is written unchanged instead of as a 0/1
                        // flag.
                        startDisclaimerDialog = startDisclaimerDialog(data.readString(), ICommonDialogStatusListener.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : bundle);
                        reply.writeNoException();
                        reply.writeInt(startDisclaimerDialog);
                        return true;
                    case TRANSACTION_unregisterDialogListener /* 14 */:
                        data.enforceInterface(DESCRIPTOR);
                        int unregisterDialogListener = unregisterDialogListener(data.readString());
                        reply.writeNoException();
                        reply.writeInt(unregisterDialogListener);
                        return true;
                    default:
                        // Codes outside 1 to 14 go to Binder's default handling, which returns
                        // false for codes it does not recognise, making transact report the call
                        // as unhandled on the calling side.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // The reply to an interface query is just the descriptor string, with no exception
            // header, so callers can learn which interface this binder serves.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy implements ICommonAccessoryDevice {
            /**
             * Static, so one fallback serves every Proxy in the process; it is read through
             * Stub.getDefaultImpl and installed through Stub.setDefaultImpl.
             */
            public static ICommonAccessoryDevice sDefaultImpl;
            /**
             * The remote binder given to asInterface; asBinder returns it, so passing this Proxy
             * to another process passes the original binder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Bundle commonOperation(String str, Bundle bundle) throws RemoteException {
                // Both parcels come from Parcel's pool and go back in the finally block on every
                // exit, including an exception from transact or readException and an early return
                // through the fallback.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // Same presence-flag convention as the stub: 1 followed by the Bundle, or 0
                    // alone for null.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a fallback is installed, is the call redirected locally
                    // with the original arguments; otherwise the reply is read as usual.
                    if (!this.mRemote.transact(Stub.TRANSACTION_commonOperation, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().commonOperation(str, bundle);
                    }
                    // readException rethrows locally any exception the service wrote in place of
                    // writeNoException; otherwise it consumes the header so the next read is the
                    // result.
                    reply.readException();
                    // A 0 flag means the service returned null, so null is returned without
                    // reading further.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public BtConfigInfo getDetectInfo(BluetoothDeviceData bluetoothDeviceData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bluetoothDeviceData != null) {
                        data.writeInt(1);
                        bluetoothDeviceData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_getDetectInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDetectInfo(bluetoothDeviceData);
                    }
                    reply.readException();
                    // Decodes the stub's encoding for code 1: a flag, then a BtConfigInfo built by
                    // its CREATOR when the flag is non-zero.
                    return reply.readInt() != 0 ? BtConfigInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getDialogSwitchStatus(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_getDialogSwitchStatus;
                    // The result starts false and becomes true only for a non-zero reply int.
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDialogSwitchStatus(str);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Answers locally with no transaction; this method is not part of the interface.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public boolean isHonorWatchPaired(BluetoothDeviceData bluetoothDeviceData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Here the result starts true and is cleared on a 0 reply, giving the same mapping
                // as the other boolean methods: any non-zero int means true.
                boolean result = true;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bluetoothDeviceData != null) {
                        data.writeInt(1);
                        bluetoothDeviceData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_isHonorWatchPaired, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isHonorWatchPaired(bluetoothDeviceData);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean registerListener(String str, int i, ICommonAccessoryDeviceListener iCommonAccessoryDeviceListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    // A null listener is sent as a null binder. Otherwise its asBinder is written,
                    // so a local listener Stub crosses as a binder the service can call back into.
                    data.writeStrongBinder(iCommonAccessoryDeviceListener != null ? iCommonAccessoryDeviceListener.asBinder() : null);
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_registerListener;
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerListener(str, i, iCommonAccessoryDeviceListener);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendMessage(String str, byte[] bArr, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // writeByteArray writes the length and then the bytes, or -1 for a null array,
                    // which lets the stub restore null.
                    data.writeByteArray(bArr);
                    data.writeInt(i);
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_sendMessage;
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendMessage(str, bArr, i);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setDialogSwitchStatus(String str, boolean z) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // Example: z true writes 1 and z false writes 0, which the stub turns back
                    // into a boolean by testing for non-zero.
                    data.writeInt(z ? 1 : 0);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setDialogSwitchStatus, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setDialogSwitchStatus(str, z);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean startDeviceGuide(BtConfigInfo btConfigInfo, String str, Map map, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (btConfigInfo != null) {
                        data.writeInt(1);
                        btConfigInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(str);
                    // writeMap writes every key and value with writeValue, so each must be a type
                    // Parcel can marshal, or the write throws before any transaction is sent.
                    data.writeMap(map);
                    data.writeString(str2);
                    if (!this.mRemote.transact(Stub.TRANSACTION_startDeviceGuide, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().startDeviceGuide(btConfigInfo, str, map, str2);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startDisclaimerDialog(String str, ICommonDialogStatusListener iCommonDialogStatusListener, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // The dialog listener crosses as a binder so the service can call back into
                    // this process; null is sent as a null binder.
                    data.writeStrongBinder(iCommonDialogStatusListener != null ? iCommonDialogStatusListener.asBinder() : null);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_startDisclaimerDialog, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().startDisclaimerDialog(str, iCommonDialogStatusListener, bundle);
                    }
                    reply.readException();
                    // The int is returned exactly as the service produced it; its meaning depends
                    // on the implementation.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean unRegisterListener(String str, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_unRegisterListener;
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unRegisterListener(str, i);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int unregisterDialogListener(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (!this.mRemote.transact(Stub.TRANSACTION_unregisterDialogListener, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterDialogListener(str);
                    }
                    reply.readException();
                    // As with the disclaimer call, the raw int from the service is returned
                    // unchanged.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateBetaConfig() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // No arguments follow the token; the reply carries only the exception header
                    // and a 0/1 flag.
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_updateBetaConfig;
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateBetaConfig();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateDebugConfig() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_updateDebugConfig;
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateDebugConfig();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateReleaseConfig() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = this.mRemote;
                    boolean result = false;
                    int code = Stub.TRANSACTION_updateReleaseConfig;
                    if (!iBinder.transact(code, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateReleaseConfig();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Over a Proxy, a null Bundle travels as flag 0 in both directions, so null is a valid
     * argument and a valid result.
     */
    Bundle commonOperation(String str, Bundle bundle) throws RemoteException;

    /**
     * The BluetoothDeviceData argument and the BtConfigInfo result are both nullable on the wire
     * through presence flags.
     */
    BtConfigInfo getDetectInfo(BluetoothDeviceData bluetoothDeviceData) throws RemoteException;

    boolean getDialogSwitchStatus(String str) throws RemoteException;

    boolean isHonorWatchPaired(BluetoothDeviceData bluetoothDeviceData) throws RemoteException;

    /**
     * The string and int are sent as given, and the listener is sent as a binder, so a callback
     * can reach this process.
     */
    boolean registerListener(String str, int i, ICommonAccessoryDeviceListener iCommonAccessoryDeviceListener) throws RemoteException;

    boolean sendMessage(String str, byte[] bArr, int i) throws RemoteException;

    boolean setDialogSwitchStatus(String str, boolean z) throws RemoteException;

    /**
     * The map is written with writeMap and read back as a HashMap, so the receiver gets a HashMap
     * whatever Map type was passed.
     */
    boolean startDeviceGuide(BtConfigInfo btConfigInfo, String str, Map map, String str2) throws RemoteException;

    /**
     * The int result is carried without conversion; Default returns 0.
     */
    int startDisclaimerDialog(String str, ICommonDialogStatusListener iCommonDialogStatusListener, Bundle bundle) throws RemoteException;

    boolean unRegisterListener(String str, int i) throws RemoteException;

    int unregisterDialogListener(String str) throws RemoteException;

    boolean updateBetaConfig() throws RemoteException;

    boolean updateDebugConfig() throws RemoteException;

    boolean updateReleaseConfig() throws RemoteException;

    /**
     * Every method returns null, false or 0 with no side effects, and asBinder returns null. An
     * instance can be installed through Stub.setDefaultImpl so proxies answer unhandled
     * transactions with these values.
     */
    class Default implements ICommonAccessoryDevice {
        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public Bundle commonOperation(String str, Bundle bundle) {
            return null;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public BtConfigInfo getDetectInfo(BluetoothDeviceData bluetoothDeviceData) {
            return null;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean getDialogSwitchStatus(String str) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean isHonorWatchPaired(BluetoothDeviceData bluetoothDeviceData) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean registerListener(String str, int i, ICommonAccessoryDeviceListener iCommonAccessoryDeviceListener) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean sendMessage(String str, byte[] bArr, int i) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean setDialogSwitchStatus(String str, boolean z) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean startDeviceGuide(BtConfigInfo btConfigInfo, String str, Map map, String str2) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public int startDisclaimerDialog(String str, ICommonDialogStatusListener iCommonDialogStatusListener, Bundle bundle) {
            return 0;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean unRegisterListener(String str, int i) {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public int unregisterDialogListener(String str) {
            return 0;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean updateBetaConfig() {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean updateDebugConfig() {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public boolean updateReleaseConfig() {
            return false;
        }

        @Override // com.hihonor.accessory.ICommonAccessoryDevice
        public IBinder asBinder() {
            // No binder backs this object, so it cannot be sent to another process.
            return null;
        }
    }
}
