package app.imaging;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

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
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
