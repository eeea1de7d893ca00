package com.hihonor.productfeature.shared.fence;

import android.os.Bundle;

import com.hihonor.awareness.client.serviceInterface.AwarenessFence;

/**
 * Defines a fence that occurs when broadcast is received.
 *
 */
public class BroadcastReceivedFence extends AwarenessFence {
    /**
     * Passes null to the parent; instances are meant to come from create.
     */
    protected BroadcastReceivedFence() {
        super(null);
    }
    /**
     * Creates the Broadcast received fence, which includes the actionList Field.
     *
     * @param fenceKey the fence key.
     * @param actionList the action list.
     *
     * @return the created fence.
     */
    public static final AwarenessFence create(String fenceKey, String []actionList) {

        // The action array is stored under the key "actionList". A null or empty array is stored
        // as given.
        Bundle config = new Bundle();
        config.putStringArray("actionList",actionList);
        return new AwarenessFence(fenceKey,"BroadcastReceivedFence",config,null, null);
    }
}
