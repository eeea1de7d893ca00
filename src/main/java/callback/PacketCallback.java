package callback;

/**
 * Receives each TLV field that ByteUtils.parseTlv walks, then the end of the walk.
 */
public interface PacketCallback {
    void onField(byte tag, int length, byte[] value);

    default void onEnd() {
    }
}
