/*
 * Looks up app resources by name and handles simple screen-size tasks. The id and color lookups
 * use the Context held by AppContext and return -1 when it is not set, while getIdentifier itself
 * returns 0 for an unknown name. Device resource folders are chosen from the product id in
 * DeviceInfoHolder, and setViewHeight builds on getScreenHeight.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

public abstract class ResourceUtils {

    public static int getMipmapId(String resName) {
        Context context = AppContext.getInstance().getContext();
        if (null == context) {
            return -1;
        }
        Resources resources = context.getResources();
        LogUtils.verbose("resource", context.getPackageName() + "");
        return resources.getIdentifier(resName, "mipmap", context.getPackageName());
    }

    public static String getDeviceResourcePath(String basePath) {
        if (TextUtils.isEmpty(basePath)) {
            return "";
        }
        String path = "";
        String deviceProductId = DeviceInfoHolder.getInstance().getDeviceProductId();
        LogUtils.error("res_utl", "deviceProductId = " + deviceProductId);
        // Example: base "res" with product id "X" gives "res/X/" when the separator is a slash. An
        // empty id and the id L012 map to fixed folders instead.
        if (TextUtils.isEmpty(deviceProductId)) {
            path = basePath + File.separator + "L001" + File.separator;
        } else if (TextUtils.equals(deviceProductId, "L012")) {
            path = basePath + File.separator + "ZA08" + File.separator;
        } else {
            path = basePath + File.separator + deviceProductId + File.separator;
        }
        return path;
    }

    public static int getDrawableId(String picName) {
        Context context = AppContext.getInstance().getContext();
        if (null == context) {
            return -1;
        }
        return AppContext.getInstance().getContext().getResources().getIdentifier(picName, "drawable",
                context.getPackageName());
    }

    /**
     * Empty Optional when the context is missing, the name is empty or the asset cannot be opened
     * or decoded;
     * the stream is closed by try-with-resources.
     */
    public static Optional<Bitmap> getImageFromAssets(Context context, String fileName) {
        if (null == context || TextUtils.isEmpty(fileName)) {
            LogUtils.error("res_utl", "getImageFromAssets, context is null or fileName is null");
            return Optional.empty();
        }
        AssetManager assetManager = context.getResources().getAssets();
        // decodeStream returns null for data it cannot decode, and ofNullable turns that into an
        // empty Optional.
        try(InputStream inputStream = assetManager.open(fileName)) {
            return Optional.ofNullable(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            LogUtils.error("res_utl", "getImageFromAssets, IOException");
        }
        return Optional.empty();
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A missing context, resources or metrics yields 0 rather than an exception.
        return displayMetrics == null ? 0 : displayMetrics.heightPixels;
    }

    public static int getStringId(String resName) {
        Context context = AppContext.getInstance().getContext();
        if (null == context) {
            return -1;
        }
        return AppContext.getInstance().getContext().getResources().getIdentifier(resName, "string",
                context.getPackageName());
    }

    public static int getColor2(String colorName) {
        Context context = AppContext.getInstance().getContext();
        if (null == context) {
            return -1;
        }
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(colorName)) {
            return -1;
        }
        int resId = resources.getIdentifier(colorName, "color", context.getPackageName());
        // A positive id means the name was found, while 0 from getIdentifier falls through to -1.
        if (resId > 0) {
            return resources.getColor(resId);
        }
        return -1;
    }

    public static void setViewHeight(View view, Context context) {
        int screenHeight = ResourceUtils.getScreenHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only LinearLayout parameters are resized; views with other layout parameters keep their
        // height, though the screen height is still logged.
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) params;
            // Integer division: a 2400-pixel screen gives 800, and a missing context makes the
            // height 0.
            mParams.height = screenHeight / 3;
            view.setLayoutParams(mParams);
        }
        LogUtils.debug("res_utl", "screenHeight = " + screenHeight);
    }
}
