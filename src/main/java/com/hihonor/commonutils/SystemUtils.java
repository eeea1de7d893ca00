/*
 * Answers platform questions: the device brand, whether that brand reads as Honor, and whether the
 * current user is a hidden privacy space.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.text.TextUtils;

import com.hihonor.android.os.UserHandleEx;
import com.hihonor.android.os.UserManagerEx;

public abstract class SystemUtils {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isHonorBrand() {
        String brand = getBrand();
        LogUtils.debug("SystemUtils", "brand = " + brand);
        // The match is case-sensitive and accepts only two spellings, so "HONOR" and "honor" pass
        // while "Honor" does not.
        return !TextUtils.isEmpty(brand) && (brand.contains("honor") || brand.contains("HONOR"));
    }

    public static boolean isInPrivacySpace(Context context) {
        if (context == null) {
            return false;
        }
        Object systemService = context.getSystemService("user");
        if (!(systemService instanceof UserManager)) {
            return false;
        }
        // The user id is taken from this process's uid, and the hidden-space check is delegated to
        // UserManagerEx. A null context or a missing user service has already returned false
        // above.
        boolean isHwHiddenSpace = UserManagerEx.isHwHiddenSpace(UserManagerEx.getUserInfoEx((UserManager) systemService, UserHandleEx.getUserId(Process.myUid())));
        LogUtils.info("SystemUtils", "isInPrivacySpace : " + isHwHiddenSpace);
        return isHwHiddenSpace;
    }
}
