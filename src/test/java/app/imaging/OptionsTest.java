/*
 * Checks that Options.putAll copies a value set on another Options, that an unset option falls
 * back to its default, and that updateDigest writes only the set option, through its updater.
 */
package app.imaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.security.MessageDigest;

public class OptionsTest {
    @Test
    public void copiedOptionsKeepTheirValuesFallBackToDefaultsAndWriteThroughTheirUpdaters() throws Exception {
        Option quality = Option.of("quality", 80, (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(((Integer) value).byteValue());
        });
        Option plain = Option.withValue("plain", "x");
        Options copy = new Options();
        copy.putAll(new Options().set(quality, 90));

        assertEquals(90, copy.get(quality));
        assertEquals("x", copy.get(plain));
        MessageDigest written = MessageDigest.getInstance("SHA-256");
        copy.updateDigest(written);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("quality".getBytes(DigestUpdater.CHARSET));
        expected.update((byte) 90);
        // The digest must equal one fed "quality" in DigestUpdater.CHARSET and then the byte 90,
        // so the unset plain option adds nothing to it.
        assertArrayEquals(expected.digest(), written.digest());
    }
}
