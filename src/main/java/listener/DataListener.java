/*
 * Callback contract delivering either an int value or a byte array to the implementer.
 */
package listener;

public interface DataListener {
    void onInt(int value);
    void onBytes(byte[] bytes);
}
