/*
 * A named song list with its id and count, passed as a Parcel.
 */
package com.hihonor.mbbconnect.entity.musiccontrol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌单
 *
 */
public class MusicSheetInfo implements Parcelable {
    public int id;
    public String name;
    public int count;

    /**
     * songs is never written to or read from the parcel, so an unparceled copy always starts with
     * an empty list, while count is carried as written.
     */
    public List songs = new ArrayList();

    /**
     * Reads id, name and count in the same order writeToParcel writes them.
     */
    public MusicSheetInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
    }

    public static final Creator<MusicSheetInfo> CREATOR = new Creator<MusicSheetInfo>() {
        @Override
        public MusicSheetInfo createFromParcel(Parcel in) {
            return new MusicSheetInfo(in);
        }

        @Override
        public MusicSheetInfo[] newArray(int size) {
            return new MusicSheetInfo[size];
        }
    };
}
