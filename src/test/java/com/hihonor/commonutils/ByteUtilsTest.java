/*
 * Exercises the byte helpers that the headset protocol parsers build on. TLV fields are built with
 * wrapTlv and encodeTlv, joined with concat, and read either by parseTlv or by codec parsers that
 * first skip a two-byte service and command header. Integers are packed big-endian in four bytes,
 * single bytes are read as unsigned, and frames are checked with a 16-bit CRC.
 */
package com.hihonor.commonutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.model.CodeHolder;
import app.model.StateItem;
import app.protocol.CommandCodec;
import app.tlv.TlvCodec;
import entity.RecordInfo;
import headset.protocol.DeviceInfo2;
import protocol.PacketCodec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ByteUtilsTest {
    @Test
    public void repliesAreWalkedFieldByFieldBehindTheServiceAndCommandBytes() {
        // Bytes 1 and 7 come first as the service and command header; the model follows in tag 9
        // and the serial in tag 10, each as UTF-8 text.
        byte[] reply = ByteUtils.concat(new byte[] {1, 7},
                ByteUtils.concat(ByteUtils.wrapTlv((byte) 9, "AB-12".getBytes(StandardCharsets.UTF_8)),
                        ByteUtils.wrapTlv((byte) 10, "SN001".getBytes(StandardCharsets.UTF_8))));
        DeviceInfo2 info = CommandCodec.parseDeviceInfo(reply);
        assertEquals("AB-12", info.getDeviceModel());
        assertEquals("SN001", info.getDeviceSn());

        // tag 3 holds the state (unsigned), tag 127 the four-byte result code
        StateItem item = TlvCodec.parseSettings(new byte[] {1, 2, 3, 1, (byte) 200, 127, 4, 0, 1, (byte) 0x86, (byte) 0xA0});
        assertEquals(200, item.getState());
        assertEquals(true, item.isSuccess());

        // a list reply nests its records in tag 1, each record's fields in tag 2, walked from 0
        byte[] record = ByteUtils.concat(ByteUtils.wrapTlv((byte) 3, "Buds".getBytes(StandardCharsets.UTF_8)),
                ByteUtils.encodeTlv((byte) 6, 1));
        // The header here is 43, 55, and tag 6 comes from encodeTlv, so its value is the four
        // bytes 0, 0, 0, 1.
        RecordInfo list = PacketCodec.parseTimeInfo(ByteUtils.concat(new byte[] {43, 55},
                ByteUtils.wrapTlv((byte) 1, ByteUtils.wrapTlv((byte) 2, record))));
        assertEquals("Buds", list.getRecordList().get(0).getName());
        assertEquals(1, list.getRecordList().get(0).getAutoConnect());
    }

    @Test
    public void longValuesCarryAMultiByteLengthAndATruncatedFieldEndsTheWalk() {
        byte[] value = new byte[300];
        value[299] = 5;
        byte[] field = ByteUtils.wrapTlv((byte) 1, value);
        // 300 does not fit in one length byte, so it is written in 7-bit groups, high group first,
        // with the top bit marking that more follow: 0x82 gives 2, 0x2C gives 44, and 2 * 128 + 44
        // = 300.
        assertArrayEquals(new byte[] {1, (byte) 0x82, 0x2C}, ByteUtils.subBytes(field, 0, 3));
        List<byte[]> seen = new ArrayList<>();
        // The callback gets one call per field, with its tag, length and value bytes.
        ByteUtils.parseTlv(field, 0, (tag, len, v) -> seen.add(v));
        assertEquals(1, seen.size());
        assertArrayEquals(value, seen.get(0));

        seen.clear();
        // After a complete tag 2 field, tag 3 claims 9 value bytes but only 1 follows, so the walk
        // stops and reports only the first field.
        byte[] cut = ByteUtils.concat(ByteUtils.wrapTlv((byte) 2, new byte[] {7}), new byte[] {3, 9, 1});
        ByteUtils.parseTlv(cut, 0, (tag, len, v) -> seen.add(v));
        assertEquals(1, seen.size());
    }

    @Test
    public void numbersAreBigEndianAndBytesUnsigned() {
        // Tag 1 carries 0xFFEE as 0, 0, 0xFF, 0xEE, which reads back as 65518 and not as a
        // negative short.
        CodeHolder version = TlvCodec.parseVersion(ByteUtils.concat(new byte[] {1, 5},
                ByteUtils.encodeTlv((byte) 1, 0xFFEE)));
        assertEquals(0xFFEE, version.getCode());
        // Negative values are written in two's complement, so -2 becomes FF FF FF FE after tag 4
        // and length 4.
        assertArrayEquals(new byte[] {4, 4, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE},
                ByteUtils.encodeTlv((byte) 4, -2));
        assertEquals(-2, ByteUtils.bytesToInt((byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE));
        // The first byte is the most significant: 1 * 256 + 2 = 258.
        assertEquals(0x0102, ByteUtils.toIntValue(new byte[] {1, 2}));
        assertEquals(255, ByteUtils.toUnsignedInt((byte) -1));
        // Each byte becomes two lowercase digits, zero-padded: 0 gives 00, -1 gives ff, 16 gives
        // 10.
        assertEquals("00ff10", ByteUtils.bytesToHex(new byte[] {0, -1, 16}));
    }

    @Test
    public void framesAreCheckedWithCrc16() {
        // The nine ASCII digits are the usual CRC check input; checksum returns a short, so 0x31C3
        // is compared in that type.
        assertEquals((short) 0x31C3, ByteUtils.checksum("123456789".getBytes(StandardCharsets.US_ASCII)));
    }
}
