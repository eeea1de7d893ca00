/*
 * Stand-in for the maker's framework event reporter HiViewEx. An event is an id with a JSON body;
 * report writes it to the Android log, as there is no system event service here.
 */
package com.hihonor.android.app;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class HiViewEx {
    private static final String TAG = "HiViewEx";

    private HiViewEx() {
    }

    public static HiEvent byJson(int eventId, JSONObject json) {
        return new HiEvent(eventId, json == null ? new JSONObject() : json);
    }

    public static void report(HiEvent event) {
        Log.i(TAG, event.id + " " + event.body);
    }

    /** One event: its id and JSON body. */
    public static final class HiEvent {
        private final int id;
        private final JSONObject body;

        HiEvent(int id, JSONObject body) {
            this.id = id;
            this.body = body;
        }

        public HiEvent putAppInfo(Context context) {
            try {
                body.put("PackageName", context.getPackageName());
            } catch (JSONException e) {
                Log.w(TAG, "putAppInfo failed");
            }
            return this;
        }
    }
}
