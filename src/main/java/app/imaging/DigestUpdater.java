package app.imaging;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Something that adds itself to a digest, so that equal settings give equal cache keys. Text goes
 * in as UTF-8.
 */
public interface DigestUpdater {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
