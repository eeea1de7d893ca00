/*
 * Base for messages that carry flags, a type and a byte payload.
 */
package app.model;

public abstract class BaseMessage {
    public int flags;
    public int type;
    public byte[] data;

    /**
     * Returns a new empty array when no payload is set, so callers never get null. A set array is
     * returned as is, not copied.
     */
    public byte[] getData() {
        if (data != null) {
            return data;
        }
        return new byte[0];
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
