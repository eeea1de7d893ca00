/*
 * Carries a map from integer keys to byte arrays across Binder, used as the map argument of
 * startDeviceGuide. The map is held by reference: the constructor stores the given object and
 * getMap returns that same object. Writing places the whole map into a Bundle as one Serializable
 * value under a fixed key, and CREATOR reads the Bundle back and takes the map out of it.
 */
package com.hihonor.iconnect.wearable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ParcelableHashMap implements Parcelable {
    private HashMap<Integer, byte[]> mMap;

    private static final String KEY_HASHMAP = "hashmap";

    public ParcelableHashMap(HashMap<Integer, byte[]> map) {
        this.mMap = map;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public HashMap<Integer, byte[]> getMap() {
        return mMap;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_HASHMAP, mMap);
        out.writeBundle(bundle);
    }

    public static final Parcelable.Creator<ParcelableHashMap> CREATOR = new Parcelable.Creator<ParcelableHashMap>() {
        @Override
        public ParcelableHashMap createFromParcel(Parcel in) {
            // A null source Parcel gives null rather than an empty wrapper.
            if (in == null) {
                return null;
            }
            ClassLoader loader = HashMap.class.getClassLoader();
            // The HashMap class loader is passed to readBundle. A missing Bundle leaves the map
            // null, so callers can receive a wrapper whose getMap returns null.
            Bundle bundle = in.readBundle(loader);
            HashMap map = null;
            if (bundle != null) {
                // the map is written as a Serializable, so it is read back the same way
                map = (HashMap<Integer, byte[]>) bundle.getSerializable(KEY_HASHMAP);
            }

            return new ParcelableHashMap(map);
        }

        @Override
        public ParcelableHashMap[] newArray(int size) {
            return new ParcelableHashMap[size];
        }
    };

}
