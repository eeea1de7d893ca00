/*
 * Holds option values keyed by Option and feeds them into a MessageDigest through each option's
 * own updater. Lookups fall back to the option's default when no entry exists, and equality and
 * hashing compare the stored map.
 */
package app.imaging;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Stores option values keyed by {@link Option}.
 */
public final class Options implements DigestUpdater {
    private final ArrayMap values = new CachedHashCodeArrayMap();

    private static void updateEntry(Option option, Object value, MessageDigest md) {
        option.update(value, md);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Index order follows the ArrayMap's storage, which is sorted by key hash rather than by
        // insertion order, so equal contents give the same digest sequence.
        for (int i = 0; i < values.size(); i++) {
            Option key = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            updateEntry(key, value, messageDigest);
        }
    }

    public Object get(Option option) {
        // containsKey is checked first so that an entry explicitly set to null returns null
        // instead of the default.
        return values.containsKey(option) ? values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        values.putAll((SimpleArrayMap) options.values);
    }

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
