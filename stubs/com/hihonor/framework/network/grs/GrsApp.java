/*
 * Stand-in for the GRS (server address) client's app info: the country the device was issued for,
 * here the region property of the build, else the default locale's country.
 */
package com.hihonor.framework.network.grs;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;

import java.util.Locale;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {
    }

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        String region = SystemProperties.get("ro.product.locale.region");
        return TextUtils.isEmpty(region) ? Locale.getDefault().getCountry() : region;
    }
}
