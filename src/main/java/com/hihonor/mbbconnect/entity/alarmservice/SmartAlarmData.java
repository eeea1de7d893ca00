/*
 * Has the same shape as AlarmData, except that an int interval takes the place of the label. The
 * constructor reads six values in the order writeToParcel writes them, so both must change
 * together.
 */
package com.hihonor.mbbconnect.entity.alarmservice;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartAlarmData implements Parcelable {
    public int id;
    public byte enabled;
    public int hour;
    public int minute;
    public byte repeat;
    public int interval;

    /**
     * Reading is positional. If any read type differs from its write, such as readInt against
     * writeByte, every later field gets the wrong bytes.
     */
    public SmartAlarmData(Parcel in) {
        id = in.readInt();
        enabled = in.readByte();
        hour = in.readInt();
        minute = in.readInt();
        repeat = in.readByte();
        interval = in.readInt();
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
        dest.writeInt(this.interval);
    }

    public static final Creator<SmartAlarmData> CREATOR = new Creator<SmartAlarmData>() {
        public SmartAlarmData createFromParcel(Parcel source) {
            return new SmartAlarmData(source);
        }

        public SmartAlarmData[] newArray(int size) {
            return new SmartAlarmData[size];
        }
    };
}
