/*
 * Packet made of a one-byte type with header and body arrays.
 */
package app.model;

public class DataPacket {
    public byte type;
    public byte[] header;
    public byte[] body;

    /**
     * The getters and setters pass the arrays by reference, so changes a caller makes also change
     * the packet.
     */
    public byte[] getHeader() {
        return header;
    }

    public byte[] getBody() {
        return body;
    }

    public byte getType() {
        return type;
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
