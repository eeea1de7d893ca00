/*
 * Stand-in for the awareness client's callback types.
 */
package com.hihonor.awareness.client.serviceInterface;

public final class AwarenessCallbacks {
    private AwarenessCallbacks() {
    }

    /** Told the result of a request. */
    public interface ResultCallback {
        void onResult(WorkingEvent event);
    }
}
