/*
 * Stand-in for the iConnect service's BtConfigInfo: what the service detected for a scanned device
 * (its address, product id, and whether the connect guide should be shown).
 * Parcel: address, product id, need-guide flag.
 */
package com.hihonor.iconnect.wearable.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BtConfigInfo implements Parcelable {
    public static final Creator<BtConfigInfo> CREATOR = new Creator<BtConfigInfo>() {
        @Override
        public BtConfigInfo createFromParcel(Parcel in) {
            return new BtConfigInfo(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public BtConfigInfo[] newArray(int size) {
            return new BtConfigInfo[size];
        }
    };

    private final String address;
    private final String productId;
    private final boolean needGuide;

    public BtConfigInfo(String address, String productId, boolean needGuide) {
        this.address = address;
        this.productId = productId;
        this.needGuide = needGuide;
    }

    public String getAddress() {
        return address;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isNeedGuide() {
        return needGuide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(productId);
        dest.writeInt(needGuide ? 1 : 0);
    }
}
