/*
 * Stand-in for the maker's framework class ServiceManagerEx: looks a system service's binder up
 * through android.os.ServiceManager.
 */
package com.hihonor.android.os;

import android.os.IBinder;
import android.os.ServiceManager;

public final class ServiceManagerEx {
    private ServiceManagerEx() {
    }

    public static IBinder getService(String name) {
        return ServiceManager.getService(name);
    }
}
