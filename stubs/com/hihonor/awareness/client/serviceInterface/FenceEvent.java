/*
 * Stand-in for the awareness client's FenceEvent: what a triggered fence reports. getEventName() is
 * the event's name (empty for none), getEventData() its data (for a broadcast fence: "intent",
 * "action"), getFenceKey() the fence key.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;

public class FenceEvent {
    private final String event;
    private final Bundle extras;
    private final String key;

    public FenceEvent(String event, Bundle extras, String key) {
        this.event = event;
        this.extras = extras;
        this.key = key;
    }

    public String getEventName() {
        return event;
    }

    public Bundle getEventData() {
        return extras;
    }

    public String getFenceKey() {
        return key;
    }
}
