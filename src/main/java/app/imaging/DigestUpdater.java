package app.imaging;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * What writes itself into a digest, as an image cache key does; text is written in the cache key's
 * charset.
 */
public interface DigestUpdater {
    Charset CHARSET = Key.CHARSET;

    void updateDigest(MessageDigest messageDigest);
}
