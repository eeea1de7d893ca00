/*
 * Stand-in for the awareness client's AwarenessFence: a fence's key, type and config, sent to the
 * awareness service inside a request. When the fence triggers, the service sends it back in the
 * request's broadcast (extra "awarenee_fence") with the event's name and data filled in.
 * Parcel: key, type, config bundle, event data bundle, event name.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AwarenessFence implements Parcelable {
    public static final Creator<AwarenessFence> CREATOR = new Creator<AwarenessFence>() {
        @Override
        public AwarenessFence createFromParcel(Parcel in) {
            ClassLoader loader = AwarenessFence.class.getClassLoader();
            return new AwarenessFence(in.readString(), in.readString(), in.readBundle(loader), in.readBundle(loader),
                in.readString());
        }

        @Override
        public AwarenessFence[] newArray(int size) {
            return new AwarenessFence[size];
        }
    };

    private String key;
    private String type;
    private Bundle config;
    private Bundle eventData;
    private String event;

    protected AwarenessFence(String key) {
        this.key = key;
    }

    public AwarenessFence(String key, String type, Bundle config, Bundle eventData, String event) {
        this.key = key;
        this.type = type;
        this.config = config;
        this.eventData = eventData;
        this.event = event;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Bundle getConfig() {
        return config;
    }

    /** The triggered event, or null while the fence has not triggered. */
    public FenceEvent toFenceEvent() {
        if (TextUtils.isEmpty(event)) {
            return null;
        }
        return new FenceEvent(event, eventData, key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(type);
        dest.writeBundle(config);
        dest.writeBundle(eventData);
        dest.writeString(event);
    }
}
