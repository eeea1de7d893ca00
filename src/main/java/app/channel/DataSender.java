/*
 * Outgoing transport keyed by channel id; send reports success as a boolean.
 */
package app.channel;

public interface DataSender {
    boolean send(String str, byte[] bArr);
}
