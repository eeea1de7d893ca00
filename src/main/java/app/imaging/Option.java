/*
 * Describes one named option: a non-empty key, a default value and an Updater that writes the key
 * bytes and a supplied value into a MessageDigest. Equality and hashing use only the key, so
 * options with the same key replace each other in maps such as Options. Options made through
 * withKey or withValue get a no-op updater and leave any digest unchanged; only of accepts a
 * custom updater.
 */
package app.imaging;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Using by Options.
 */
public final class Option {
    private final Updater updater;
    private final Object value;
    private final String key;
    /**
     * Encoded key, filled on first use by getKeyBytes. It is volatile so bytes written by one
     * thread are seen by others; if two threads race, each just repeats the encoding.
     */
    private volatile byte[] keyBytes;

    private Option(String key, Object value, Updater updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static Option of(String key, Object value, Updater updater) {
        return new Option(key, value, updater);
    }

    private static Updater defaultUpdater() {
        return Option.EMPTY;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(DigestUpdater.CHARSET);
        }
        return keyBytes;
    }

    public static Option withKey(String key) {
        return new Option(key, null, Option.defaultUpdater());
    }

    public static Option withValue(String key, Object value) {
        return new Option(key, value, Option.defaultUpdater());
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Passes the caller's value, not this option's default, together with the cached key bytes.
     */
    public void update(Object value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * 参数更新
     */
    public interface Updater {
        /**
         * 用给定的key和值更新摘要
         *
         * @param keyBytes:给定的参数key
         * @param value:给定的值
         * @param messageDigest:要更新的摘要
         */
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }

    private static final Updater EMPTY =  new Updater() {
        @Override
        public void update(byte[] keyBytes, Object o, MessageDigest messageDigest) {
        }
    };
}
