/*
 * Stand-in for the awareness client's FenceEvent: what a triggered fence reports. a() is the event's
 * name (empty for none), b() its data (for a broadcast fence: "intent", "action"), c() the fence key.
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

    public String a() {
        return event;
    }

    public Bundle b() {
        return extras;
    }

    public String c() {
        return key;
    }
}
