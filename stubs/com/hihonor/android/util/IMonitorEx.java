/*
 * Stand-in for the maker's framework monitor IMonitorEx: an event stream collects named parameters
 * (text or a nested stream); sendEvent writes the event to the Android log, as there is no system
 * monitor service here.
 */
package com.hihonor.android.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class IMonitorEx {
    private static final String TAG = "IMonitorEx";

    private IMonitorEx() {
    }

    public static EventStreamEx openEventStream(int eventId) {
        return new EventStreamEx(eventId);
    }

    public static boolean sendEvent(EventStreamEx stream) {
        if (stream == null || stream.closed) {
            return false;
        }
        Log.i(TAG, stream.eventId + " " + stream.params);
        return true;
    }

    public static void closeEventStream(EventStreamEx stream) {
        if (stream != null) {
            stream.closed = true;
        }
    }

    /** The parameters of one event. */
    public static final class EventStreamEx {
        private final int eventId;
        private final JSONObject params = new JSONObject();
        private boolean closed;

        EventStreamEx(int eventId) {
            this.eventId = eventId;
        }

        public EventStreamEx setParam(EventStreamEx stream, String key, String value) {
            return stream.put(key, value);
        }

        public EventStreamEx setParam(EventStreamEx stream, String key, EventStreamEx value) {
            return stream.put(key, value == null ? null : value.params);
        }

        private EventStreamEx put(String key, Object value) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                Log.w(TAG, "setParam failed: " + key);
            }
            return this;
        }
    }
}
