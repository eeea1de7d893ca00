/*
 * Stand-in for the maker's framework class UserManagerEx. Plain Android has no hidden space, so no
 * user is one.
 */
package com.hihonor.android.os;

import android.os.UserHandle;
import android.os.UserManager;

public final class UserManagerEx {
    private UserManagerEx() {
    }

    public static UserHandle getUserInfoEx(UserManager userManager, int userId) {
        return UserHandle.of(userId);
    }

    public static boolean isHwHiddenSpace(UserHandle user) {
        return false;
    }
}
