/*
 * Stand-in for the awareness client's FenceBuilder: builds the app life-cycle fences, which trigger
 * when one of the given packages (or activities) comes to the front ("enter") or leaves it ("exit").
 */
package com.hihonor.awareness.client;

import android.os.Bundle;

import com.hihonor.awareness.client.serviceInterface.AwarenessFence;

public final class FenceBuilder {
    private FenceBuilder() {
    }

    /** Fences on app life cycle. */
    public static final class AppLifeCycleFence {
        private static final String TYPE = "AppLifeCycleFence";

        private AppLifeCycleFence() {
        }

        public static AwarenessFence buildEnterFence(String key, String[] packages, String[] activities) {
            return build(key, "enter", packages, activities);
        }

        public static AwarenessFence buildExitFence(String key, String[] packages, String[] activities) {
            return build(key, "exit", packages, activities);
        }

        private static AwarenessFence build(String key, String state, String[] packages, String[] activities) {
            Bundle config = new Bundle();
            config.putString("state", state);
            config.putStringArray("packageList", packages);
            config.putStringArray("activityList", activities);
            return new AwarenessFence(key, TYPE, config, null, null);
        }
    }
}
