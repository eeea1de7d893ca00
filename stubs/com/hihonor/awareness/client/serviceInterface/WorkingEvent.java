/*
 * Stand-in for the awareness client's WorkingEvent: the result of a request for one fence key
 * (code 10000 is success). Parcel: code, key.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a result code and a fence key through a parcel, written and read as an int, then a
 * string.
 */
public class WorkingEvent implements Parcelable {
    public static final Creator<WorkingEvent> CREATOR = new Creator<WorkingEvent>() {
        @Override
        public WorkingEvent createFromParcel(Parcel in) {
            return new WorkingEvent(in.readInt(), in.readString());
        }

        @Override
        public WorkingEvent[] newArray(int size) {
            return new WorkingEvent[size];
        }
    };

    private final int code;
    private final String key;

    public WorkingEvent(int code, String key) {
        this.code = code;
        this.key = key;
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(key);
    }
}
