/*
 * Alarm settings passed between components as a Parcel. The constructor reads the fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field means changing both
 * places together.
 */
package com.hihonor.mbbconnect.entity.alarmservice;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmData implements Parcelable {
    public int id;
    public byte enabled;
    /**
     * These -1 and 0 initializers never survive, since the only constructor overwrites every field
     * from the parcel.
     */
    public int hour = -1;
    public int minute = -1;
    public byte repeat = 0x00;
    public String label;

    public AlarmData(Parcel in) {
        id = in.readInt();
        enabled = in.readByte();
        hour = in.readInt();
        minute = in.readInt();
        repeat = in.readByte();
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.enabled);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeByte(this.repeat);
        dest.writeString(this.label);
    }

    /**
     * Parcelable requires this so the platform can rebuild single instances and arrays.
     */
    public static final Creator<AlarmData> CREATOR = new Creator<AlarmData>() {
        public AlarmData createFromParcel(Parcel source) {
            return new AlarmData(source);
        }

        public AlarmData[] newArray(int size) {
            return new AlarmData[size];
        }
    };
}
