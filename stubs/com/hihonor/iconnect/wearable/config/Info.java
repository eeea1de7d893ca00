/*
 * Stand-in for the iConnect service's Info: the detect result handed to the app's callers, a copy of
 * the service's BtConfigInfo.
 */
package com.hihonor.iconnect.wearable.config;

public class Info extends BtConfigInfo {
    public Info(BtConfigInfo info) {
        super(info.getAddress(), info.getProductId(), info.isNeedGuide());
    }
}
