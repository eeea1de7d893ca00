/*
 * Stand-in for the iConnect service's BluetoothDeviceData: a scanned Bluetooth device (address, name
 * and manufacturer-specific data by company id) sent to the service.
 * Parcel: address, name, count, then company id and data for each entry.
 */
package com.hihonor.iconnect.wearable.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class BluetoothDeviceData implements Parcelable {
    public static final Creator<BluetoothDeviceData> CREATOR = new Creator<BluetoothDeviceData>() {
        @Override
        public BluetoothDeviceData createFromParcel(Parcel in) {
            String address = in.readString();
            String name = in.readString();
            int count = in.readInt();
            SparseArray<byte[]> data = new SparseArray<>(Math.max(count, 0));
            for (int i = 0; i < count; i++) {
                int id = in.readInt();
                data.put(id, in.createByteArray());
            }
            return new BluetoothDeviceData(address, name, data);
        }

        @Override
        public BluetoothDeviceData[] newArray(int size) {
            return new BluetoothDeviceData[size];
        }
    };

    private final String address;
    private final String name;
    private final SparseArray<byte[]> manufacturerSpecificData;

    public BluetoothDeviceData(String address, String name, SparseArray<byte[]> manufacturerSpecificData) {
        this.address = address;
        this.name = name;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        int count = manufacturerSpecificData == null ? 0 : manufacturerSpecificData.size();
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            dest.writeInt(manufacturerSpecificData.keyAt(i));
            dest.writeByteArray(manufacturerSpecificData.valueAt(i));
        }
    }
}
