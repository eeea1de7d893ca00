/*
 * Stand-in for the maker's framework constant holder GtaPkgNameConstant: the product vendor's name in
 * lower case, here taken from the running build.
 */
package com.hihonor.android.app;

import android.os.Build;

import java.util.Locale;

public final class GtaPkgNameConstant {
    public static final String GTA_PRODUCT_VENDOR_LOWER =
        Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);

    private GtaPkgNameConstant() {
    }
}
