package com.hihonor.commonutils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import callback.PacketCallback;

/**
 * Byte helpers for the headset protocol: TLV walking and encoding, big-endian numbers, frame
 * checksum and hex text for logs.
 *
 * A TLV field is one tag byte, a length and the value. The length is written 7 bits a byte, most
 * significant group first, with the high bit set on every byte but the last; below 128 it is one
 * plain byte.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /**
     * Walks the fields from start (2 skips the service and command bytes of a reply) and hands
     * each one to the callback. A field whose length runs past the data ends the walk.
     */
    public static void parseTlv(byte[] data, int start, PacketCallback callback) {
        if (data == null || callback == null) {
            return;
        }
        int pos = start;
        while (pos + 1 < data.length) {
            byte tag = data[pos++];
            int len = 0;
            int read;
            do {
                read = data[pos++];
                len = (len << 7) | (read & 0x7F);
            } while ((read & 0x80) != 0 && pos < data.length);
            if ((read & 0x80) != 0 || len > data.length - pos) {
                break;
            }
            callback.onField(tag, len, Arrays.copyOfRange(data, pos, pos + len));
            pos += len;
        }
        callback.onEnd();
    }

    public static void forEachField(byte[] data, int start, PacketCallback callback) {
        parseTlv(data, start, callback);
    }

    public static byte[] encodeLength(int length) {
        byte[] out = new byte[] {(byte) (length & 0x7F)};
        for (int rest = length >>> 7; rest != 0; rest >>>= 7) {
            out = concat(new byte[] {(byte) (rest & 0x7F | 0x80)}, out);
        }
        return out;
    }

    public static byte[] wrapTlv(byte tag, byte[] value) {
        return concat(concat(new byte[] {tag}, encodeLength(value.length)), value);
    }

    /**
     * The value takes as few big-endian bytes as hold it; a negative value takes four.
     */
    public static byte[] encodeTlv(byte tag, int value) {
        int width = 1;
        while (width < 4 && (value >>> (width * 8)) != 0) {
            width++;
        }
        byte[] bytes = new byte[width];
        for (int i = 0; i < width; i++) {
            bytes[i] = (byte) (value >>> ((width - 1 - i) * 8));
        }
        return wrapTlv(tag, bytes);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] head = first == null ? new byte[0] : first;
        byte[] tail = second == null ? new byte[0] : second;
        byte[] out = Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, out, head.length, tail.length);
        return out;
    }

    public static byte[] subBytes(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xFF) << 24 | (b1 & 0xFF) << 16 | (b2 & 0xFF) << 8 | (b3 & 0xFF);
    }

    /**
     * Big-endian over the first four bytes at most; empty or null gives 0.
     */
    public static int toIntValue(byte[] data) {
        int value = 0;
        if (data != null) {
            for (int i = 0; i < data.length && i < 4; i++) {
                value = value << 8 | (data[i] & 0xFF);
            }
        }
        return value;
    }

    public static int toInt(byte[] data) {
        return toIntValue(data);
    }

    /**
     * Tag 127 carries the result code; 100000 means success.
     */
    public static int toResultCode(byte[] data) {
        return toIntValue(data);
    }

    public static int readUnsignedShort(byte[] data) {
        return toIntValue(data == null || data.length < 2 ? data : subBytes(data, 0, 2));
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

    public static int toUnsignedByte(byte value) {
        return toUnsignedInt(value);
    }

    public static int toUnsigned(byte value) {
        return toUnsignedInt(value);
    }

    public static byte toByte(byte[] data) {
        return data == null || data.length == 0 ? 0 : data[0];
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }

    public static String decodeValue(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * CRC-16 (polynomial 0x1021, initial value 0) over header and payload of a framed packet.
     */
    public static short checksum(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int byteLen = bytes == null ? 0 : bytes.length;
        for (int i = 0; i < byteLen; i++) {
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    public static String toHexString(byte[] data) {
        return bytesToHex(data);
    }
}
