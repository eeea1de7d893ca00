/*
 * Checks request byte arrays from CommandCodec and PacketCodec by their first two bytes and by the
 * TLV entries after them, and decodes one command-support reply through TlvCodec. assertRead
 * compares the id pair, then walks the TLVs from offset 2 and lists each zero-length tag, with -1
 * for any entry that has a value. A read that carries data therefore fails the comparison.
 */
package app.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hihonor.commonutils.ByteUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.model.DataPacket;
import app.tlv.TlvCodec;
import protocol.PacketCodec;

/**
 * The requests both queues key by their first two bytes: each carries its service and command ids, a read lists
 * the tags it wants with length 0, and a write carries its value where the read answers it.
 */
public class RequestCodecTest {
    @Test
    public void readsCarryTheirIdsAndListTheWantedTags() {
        assertRead(CommandCodec.emptyPayloadOne(), CommandCodec.DEVICE_INFO, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15);
        assertRead(CommandCodec.emptyPayloadTwo(), CommandCodec.EAR_HEALTH, 1, 2, 3);
        assertRead(CommandCodec.emptyPayloadThree(), CommandCodec.SYVARO, 1, 2);
        assertRead(CommandCodec.emptyPayloadFour(), CommandCodec.ANC_MODE, 1);
        assertRead(CommandCodec.encodeDefaultPayload(), CommandCodec.VOICE_RECORD, 1);
        // the key-function reads ask for the functions to choose from only when told to
        assertRead(CommandCodec.encodeOptionalFlagB(false), CommandCodec.DOUBLE_TAP, 1, 2);
        assertRead(CommandCodec.encodeOptionalFlagB(true), CommandCodec.DOUBLE_TAP, 1, 2, 3);
        assertRead(CommandCodec.encodeOptionalFlagD(true), CommandCodec.LONG_PRESS, 1, 2, 3);
        assertRead(CommandCodec.encodeOptionalFlagG(true), CommandCodec.TRIPLE_TAP, 1, 2, 3);
        assertRead(PacketCodec.buildOptionalPayload(false), CommandCodec.LONG_PRESS, 1, 2);
        assertRead(PacketCodec.buildStatusRequest(), CommandCodec.ANC_MODE, 1);
        // No tags are listed, so this request holds only its two ids.
        assertRead(PacketCodec.buildRequestE(), CommandCodec.DEVICE_LIST);
    }

    @Test
    public void writesCarryTheirValueInTheTagTheReadAnswers() {
        // Spelled out: ids 43 and 97, then tag 1 of length 1 holding the value 1.
        assertArrayEquals(new byte[]{43, 97, 1, 1, 1}, CommandCodec.emptyPayloadFive(1));
        assertEquals(1, PacketCodec.parseSwitchFlagOne(PacketCodec.buildTimeCommand(1)).getCode());
        assertEquals(0, PacketCodec.parseSwitchFlagTwo(PacketCodec.buildBooleanRequest(false)).getCode());
        assertEquals(1, PacketCodec.parseSwitchFlagTwo(PacketCodec.buildModeCommand((byte) 1)).getCode());
        assertArrayEquals(CommandCodec.VOICE_WAKE_UP, ids(PacketCodec.buildOptionCommand((byte) 0)));
        assertArrayEquals(CommandCodec.EAR_HEALTH_SET, ids(PacketCodec.buildSwitchCommand((byte) 0)));
    }

    @Test
    public void commandSupportReplyGivesEachRecordItsServiceAndBody() {
        // Read as ids 1 and 3, then a tag 1 entry of length 7 holding the record. Inside it, tag 2
        // of length 1 carries the service 43, and tag 4 of length 2 carries the body 57, 1.
        byte[] reply = {1, 3, 1, 7, 2, 1, 43, 4, 2, 57, 1};
        DataPacket record = (DataPacket) TlvCodec.parseItems(reply).get(0);
        assertEquals(43, record.getType());
        assertArrayEquals(new byte[]{57, 1}, record.getBody());
    }

    private static void assertRead(byte[] request, byte[] ids, int... tags) {
        assertArrayEquals(ids, ids(request));
        List<Integer> listed = new ArrayList<>();
        // Starting at offset 2 skips the service and command ids. A filled entry is listed as -1,
        // so it can never pass for a wanted tag.
        ByteUtils.parseTlv(request, 2, (tag, length, value) -> listed.add(length == 0 ? (int) tag : -1));
        List<Integer> wanted = new ArrayList<>();
        for (int tag : tags) {
            wanted.add(tag);
        }
        assertEquals(wanted, listed);
    }

    private static byte[] ids(byte[] request) {
        return new byte[]{request[0], request[1]};
    }
}
