/*
 * Stand-in for the iConnect trust-pair service's TrustPairDevice: a device paired through the user's
 * cloud account, known by its product id. Parcel: product id.
 */
package com.hihonor.iconnect.trustpair;

import android.os.Parcel;
import android.os.Parcelable;

public class TrustPairDevice implements Parcelable {
    public static final Creator<TrustPairDevice> CREATOR = new Creator<TrustPairDevice>() {
        @Override
        public TrustPairDevice createFromParcel(Parcel in) {
            return new TrustPairDevice(in.readString());
        }

        @Override
        public TrustPairDevice[] newArray(int size) {
            return new TrustPairDevice[size];
        }
    };

    private final String prodId;

    public TrustPairDevice(String prodId) {
        this.prodId = prodId;
    }

    public String getProdId() {
        return prodId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prodId);
    }
}
