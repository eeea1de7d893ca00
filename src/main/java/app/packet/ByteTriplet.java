/*
 * Holds three public bytes, with setters for all three and getters for the last two, and renders
 * them in order as one hex string.
 */
package app.packet;

import com.hihonor.commonutils.ByteUtils;

public abstract class ByteTriplet {
    public byte first;
    public byte second;
    public byte third;

    public byte getThird() {
        return this.third;
    }

    public byte getSecond() {
        return this.second;
    }

    public String toHexString() {
        // The bytes are joined in the order first, second, third; the text format comes from
        // ByteUtils.bytesToHex.
        return ByteUtils.bytesToHex(new byte[]{this.first, this.second, this.third});
    }

    public void setThird(byte third) {
        this.third = third;
    }

    public void setSecond(byte second) {
        this.second = second;
    }

    public void setFirst(byte first) {
        this.first = first;
    }
}
