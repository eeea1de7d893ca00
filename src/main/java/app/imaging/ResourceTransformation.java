package app.imaging;

import android.content.Context;

import com.bumptech.glide.load.engine.v_2;

/**
 * Also a DigestUpdater, so each transformation can write into a MessageDigest besides transforming
 * resources.
 */
public interface ResourceTransformation extends DigestUpdater {
    /**
     * Called to transform the resource.
     *
     * @param context Context.
     * @param resource The resource to transform.
     * @param outWidth The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     *
     * @return The transformed resource.
     */
    v_2 transform(Context context, v_2 resource, int outWidth, int outHeight);
}
