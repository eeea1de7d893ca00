/*
 * Wraps a payload with a leading byte and takes the second and third bytes from the payload's
 * first two elements, marking the packet valid only when those exist.
 */
package app.packet;

public class PayloadPacket extends ByteTriplet {
    public boolean valid;
    public byte[] payload;

    public PayloadPacket(byte first, byte[] payload) {
        this.setFirst(first);
        this.setPayload(payload);
        // A payload shorter than 2 bytes, e.g. one byte, gives valid false and leaves second and
        // third at 0; a null payload throws NullPointerException here.
        this.valid = payload.length >= 2;
        if (this.valid) {
            this.setSecond(payload[0]);
            this.setThird(payload[1]);
        }

    }

    public byte[] getPayload() {
        return this.payload;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
