/*
 * Resolves an Android BluetoothDevice from the inherited address on connect, then reads or writes
 * the wear-detection setting through a platform class located by reflection. connect must resolve
 * the device before the getter can return anything but -1. The four checked reflection exceptions
 * are logged and turned into -1 or false rather than thrown.
 */
package app.wear;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import model.BaseBluetoothDevice;

/**
 * deal with bluetooth connection
 */
public class WearDetectionDevice extends BaseBluetoothDevice {
    private static final String TAG = "c";

    /**
     * Null until connect sees a valid address; an invalid address later leaves the earlier value
     * in place.
     */
    protected BluetoothDevice device;

    /*
     * get bluetooth device
     */
    @Override
    protected void connect() {
        super.connect();
        // The address is checked first because BluetoothAdapter.getRemoteDevice rejects a
        // malformed MAC with IllegalArgumentException.
        if (BluetoothUtils.isValidMac(getAddress())) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            device = adapter.getRemoteDevice(getAddress());
        } else {
            LogUtils.error(TAG, "Invalid bluetooth address");
        }
    }

    /*
     * get wear detection support state
     */
    public int getWearDetectionSupport() {
        // -1 is the shared failure value, also returned after any caught reflection error;
        // WearDetectionPreference treats it as unknown and reports it.
        if (device == null) {
            return -1;
        }
        try {
            Class<?> clsType = Class.forName("com.hihonor.android.bluetooth.BtTwsWearDetectionEx");
            Method method = clsType.getMethod("getTwsWearDetectionSupport", BluetoothDevice.class);
            // The returned object is cast to Integer and unboxed.
            int twsstate = (Integer) method.invoke(clsType, device);
            LogUtils.info(TAG, "getTws ok" + twsstate);
            return twsstate;
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "getTws ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "getTws NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "getTws IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "getTws InvocationTargetException");
        }
        return -1;
    }

    /**
     * set wear detection switch on or off
     *
     * @return true-set right; false-not set right
     */
    public boolean setWearDetectionSupport(int state) {
        try {
            Class<?> hiTwsClass = Class.forName("com.hihonor.android.bluetooth.BtTwsWearDetectionEx");
            Method deleteMethod = hiTwsClass.getMethod("setTwsWearDetectionSupport", BluetoothDevice.class, int.class);
            deleteMethod.invoke(hiTwsClass, device, state);
            LogUtils.info(TAG, "setTwsWearDetectionSupport OK" + state);
            return true;
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "getTws ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "getTws NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "getTws IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "getTws InvocationTargetException");
        }
        return false;
    }
}
