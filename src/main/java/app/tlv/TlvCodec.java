/*
 * Converts between byte payloads built from tag-length-value fields and the app's model objects,
 * with no state of its own. Each parser creates an empty model, hands the payload to
 * ByteUtils.forEachField with an anonymous PacketCallback, and copies recognised tags into the
 * model while ignoring the rest. For scalar fields a later field with the same tag overwrites an
 * earlier one. Some parsers nest: parseConfig reaches parseProfileRecords through parseRecordList,
 * parseDeviceList and parseProfile, and parseItems reaches parseRecordFields through parseRecord.
 * Encoders build arrays by repeated ByteUtils.concat of tag, length and value bytes, several
 * behind a fixed two-byte prefix.
 */
package app.tlv;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import app.model.BlockInfo;
import app.model.CodeHolder;
import app.model.DataPacket;
import app.model.ItemList;
import app.model.StateItem;

import state.BaseState;

import callback.PacketCallback;

import com.hihonor.commonutils.ByteUtils;

/**
 * Encode/parse TLV payloads.
 */
public abstract class TlvCodec {
    /**
     * Delegates unchanged to applyFieldValue, which holds the tag-to-setter mapping;
     * parseDeviceInfo calls it once per decoded field.
     */
    public static void applyField(byte field, int length, byte[] value, AppInfo out, Charset charset) {
        applyFieldValue(field, length, value, out, charset);
    }

    /**
     * Thin alias for parseRecordFields, used by parseItems for each tag-1 field.
     */
    public static DataPacket parseRecord(byte[] payload) {
        return parseRecordFields(payload);
    }

    /**
     * Thin alias for parseDeviceList, used by parseConfig for its tag-1 field.
     */
    public static List parseRecordList(byte[] payload) {
        return parseDeviceList(payload);
    }

    /**
     * Thin alias for parseProfileRecords, applied by parseDeviceList to each tag-2 field.
     */
    public static BlockInfo parseProfile(byte[] payload) {
        return parseProfileRecords(payload);
    }

    /**
     * Appends up to two one-byte fields after base: a non-null phase becomes tag 1, length 1,
     * value, then a non-null cadence becomes tag 2, length 1, value. Nulls are skipped, so with
     * both null base itself is returned; with 5 and 9 the tail is 1,1,5,2,1,9.
     */
    public static byte[] appendOptional(Byte phase, Byte cadence, byte[] base) {
        byte[] result = base;
        if (phase != null) {
            result = ByteUtils.concat(result, new byte[]{1, 1, phase});
        }
        if (cadence != null) {
            result = ByteUtils.concat(result, new byte[]{2, 1, cadence});
        }
        return result;
    }

    /**
     * Joins left encoded as tag 1 and right encoded as tag 2 by ByteUtils.encodeTlv, in that
     * order.
     */
    public static byte[] encodePair(int left, int right) {
        return ByteUtils.concat(
                ByteUtils.encodeTlv((byte) 1, left),
                ByteUtils.encodeTlv((byte) 2, right));
    }

    /**
     * For each DataPacket in order, emits a tag-2 field holding its one-byte type, then a tag-3
     * field holding its header bytes; an empty list yields an empty array. Every element must be a
     * DataPacket, or the cast throws ClassCastException.
     */
    public static byte[] encodeRecords(List list) {
        byte[] payload = new byte[0];
        int i = 0;
        while (i < list.size()) {
            payload = ByteUtils.concat(payload, new byte[]{2, 1, ((DataPacket) list.get(i)).getType()});
            // The header length takes a single byte, so only its low 8 bits are kept: a 300-byte
            // header is recorded as 44 while all 300 bytes follow.
            payload = ByteUtils.concat(payload, new byte[]{3, (byte) ((DataPacket) list.get(i)).getHeader().length});
            payload = ByteUtils.concat(payload, ((DataPacket) list.get(i)).getHeader());
            i++;
        }
        return payload;
    }

    /**
     * Emits the fixed prefix 1, 57, then first and second as tags 1 and 2 via encodePair, then
     * third as tag 3.
     */
    public static byte[] encodeTriple(int first, int second, int third) {
        byte[] bytes = ByteUtils.encodeTlv((byte) 3, third);
        byte[] content = ByteUtils.concat(encodePair(first, second), bytes);
        return ByteUtils.concat(new byte[]{1, 57}, content);
    }

    public static byte[] defaultHeader() {
        return new byte[]{1, 7, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 8, 0, 9, 0, 10, 0, 11, 0, 12, 0, 15, 0, 17, 0, 25, 0};
    }

    /**
     * Reads a DataPacket: a tag-2 field sets the type from its first byte and a tag-4 field sets
     * the body to the whole value array; other tags are ignored.
     */
    public static DataPacket parseRecordFields(byte[] input) {
        final DataPacket packet = new DataPacket();
        ByteUtils.forEachField(input, 0, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                // The null and length checks keep v[0] from failing on an empty type field, which
                // is then skipped.
                if (t == 2 && v != null && v.length > 0) {
                    packet.setType(v[0]);
                } else if (t == 4) {
                    packet.setBody(v);
                }
            }
        });
        return packet;
    }

    /**
     * Pairs list[i] with half[i] for every index of list and encodes each pair with encodeEntry
     * using the same marker. half must hold at least as many elements as list, or get throws
     * IndexOutOfBoundsException; both must hold Integer.
     */
    public static byte[] encodeMeasurements(List list, List half, byte marker) {
        byte[] entries = new byte[0];
        int limit = list.size();
        int i = 0;
        while (i < limit) {
            entries = ByteUtils.concat(entries, encodeEntry(((Integer) list.get(i)), ((Integer) half.get(i)), marker));
            i++;
        }
        // Wraps the joined entries behind byte 1 and the length from ByteUtils.encodeLength, so
        // that length counts the entry bytes only.
        byte[] content = ByteUtils.concat(ByteUtils.concat(new byte[]{1}, ByteUtils.encodeLength(entries.length)), entries);
        // The 1, 58 prefix sits outside the encoded length.
        return ByteUtils.concat(new byte[]{1, 58}, content);
    }

    /**
     * Collects one DataPacket per tag-1 field, in payload order, parsing each value with
     * parseRecord; other tags are skipped.
     */
    public static List parseItems(byte[] payload) {
        final List items = new ArrayList();
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == 1) {
                    items.add(parseRecord(v));
                }
            }
        });
        return items;
    }

    /**
     * Takes the value only from a tag-127 (Byte.MAX_VALUE) field of exactly four bytes, combining
     * v[0] to v[3] with ByteUtils.bytesToInt; any other length is ignored and setValue is never
     * called for it.
     */
    public static BaseState parseMetrics(byte[] payload) {
        final BaseState state = new BaseState();
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == Byte.MAX_VALUE && len == 4) {
                    state.setValue(ByteUtils.bytesToInt(v[0], v[1], v[2], v[3]));
                }
            }
        });
        return state;
    }

    /**
     * A one-byte tag-3 field sets the state through ByteUtils.toUnsignedByte, and a four-byte
     * tag-127 field sets the value; fields of other lengths are ignored.
     */
    public static StateItem parseSettings(byte[] payload) {
        final StateItem item = new StateItem();
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                // The two checks are separate ifs, but one field can match at most one of them
                // since the tags differ.
                if (t == 3 && len == 1) {
                    item.setState(ByteUtils.toUnsignedByte(v[0]));
                }
                if (t == Byte.MAX_VALUE && len == 4) {
                    item.setValue(ByteUtils.toInt(v));
                }
            }
        });
        return item;
    }

    /**
     * Sets the code from each tag-1 field with ByteUtils.readUnsignedShort, so a later tag-1 field
     * replaces an earlier one.
     */
    public static CodeHolder parseVersion(byte[] payload) {
        final CodeHolder holder = new CodeHolder();
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == 1) {
                    holder.setCode(ByteUtils.readUnsignedShort(v));
                }
            }
        });
        return holder;
    }

    /**
     * Feeds every field through applyField into one AppInfo, reading text values as UTF-8.
     */
    public static AppInfo parseDeviceInfo(byte[] payload) {
        final AppInfo info = new AppInfo();
        final Charset charset = StandardCharsets.UTF_8;
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                applyField(t, len, v, info, charset);
            }
        });
        return info;
    }

    /**
     * Returns one BlockInfo per tag-2 field, in payload order, each parsed by parseProfile.
     */
    public static List parseDeviceList(byte[] payload) {
        final List items = new ArrayList();
        ByteUtils.forEachField(payload, 0, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == 2) {
                    items.add(parseProfile(v));
                }
            }
        });
        return items;
    }

    /**
     * Builds an ItemList from a tag-1 field, whose value becomes a list of BlockInfo via
     * parseRecordList, and a tag-127 field holding the count.
     */
    public static ItemList parseConfig(byte[] payload) {
        final ItemList list = new ItemList();
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == 1) {
                    // Each tag-1 field resets the count to 100000, so field order matters: tag 1
                    // then tag 127 holding 3 gives 3, while tag 127 then tag 1 gives 100000.
                    list.setCount(100000);
                    list.setItems(parseRecordList(v));
                } else if (t == Byte.MAX_VALUE) {
                    list.setCount(ByteUtils.toInt(v));
                }
            }
        });
        return list;
    }

    /**
     * Prefixes 1, 37 and adds the optional fields through appendOptional; with both arguments null
     * the result is just those two bytes.
     */
    public static byte[] encodeOptionalPair(Byte first, Byte second) {
        byte[] result = new byte[]{1, 37};
        return appendOptional(first, second, result);
    }

    /**
     * Maps tags 3, 4 and 5 to index, offset and mode via ByteUtils.toInt, and tag 6 to a UTF-8
     * format string.
     */
    public static BlockInfo parseProfileRecords(byte[] payload) {
        final BlockInfo info = new BlockInfo();
        ByteUtils.forEachField(payload, 0, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == 3) {
                    info.setIndex(ByteUtils.toInt(v));
                } else if (t == 4) {
                    info.setOffset(ByteUtils.toInt(v));
                } else if (t == 5) {
                    info.setMode(ByteUtils.toInt(v));
                    // Length follows whichever of mode or format came last: 0 after tag 5, 1 after
                    // tag 6, so tag 6 then tag 5 leaves 0. If neither tag appears, setLength is
                    // never called.
                    info.setLength(0);
                } else if (t == 6) {
                    info.setFormat(new String(v, StandardCharsets.UTF_8));
                    info.setLength(1);
                }
            }
        });
        return info;
    }

    /**
     * Like parseMetrics, but accepts a tag-127 field of any length and converts it with
     * ByteUtils.toInt.
     */
    public static BaseState parseStatus(byte[] payload) {
        final BaseState state = new BaseState();
        ByteUtils.forEachField(payload, 2, new PacketCallback() {
            @Override
            public void onField(byte t, int len, byte[] v) {
                if (t == Byte.MAX_VALUE) {
                    state.setValue(ByteUtils.toInt(v));
                }
            }
        });
        return state;
    }

    /**
     * Delegates unchanged to parseSettings.
     */
    public static StateItem parseSettingsCompat(byte[] payload) {
        return parseSettings(payload);
    }

    /**
     * Encodes half as tag 3 and value as tag 4, appends the flag byte and a 0 byte, and wraps the
     * result as a tag-2 field with ByteUtils.wrapTlv; encodeMeasurements joins these entries.
     */
    public static byte[] encodeEntry(int half, int value, byte flag) {
        byte[] nested = ByteUtils.concat(ByteUtils.encodeTlv((byte) 3, half),
                ByteUtils.concat(ByteUtils.encodeTlv((byte) 4, value), new byte[]{flag, 0}));
        return ByteUtils.wrapTlv((byte) 2, nested);
    }

    /**
     * Places the bytes 1, 3, 1 and the body length before the encodeRecords output; as with the
     * header length there, only the low 8 bits of the body length are kept.
     */
    public static byte[] encodeRecordsWithHeader(List input) {
        byte[] body = encodeRecords(input);
        return ByteUtils.concat(new byte[]{1, 3, 1, (byte) body.length}, body);
    }

    /**
     * Routes one field to AppInfo by tag: tag 2 is the version, taken as an unsigned byte only
     * when exactly one byte long; tag 25 is the level, read as an unsigned short; tags 1, 3 to 12,
     * 15 and 17 are decoded as text in the given charset. Any other tag, such as 13 or 16, is
     * ignored.
     */
    public static void applyFieldValue(byte field, int length, byte[] value, AppInfo out, Charset charset) {
        if (field != 1) {
            if (field != 2) {
                if (field != 3) {
                    if (field != 4) {
                        if (field != 5) {
                            if (field != 6) {
                                if (field != 7) {
                                    if (field != 8) {
                                        if (field != 9) {
                                            if (field != 10) {
                                                if (field != 11) {
                                                    if (field != 12) {
                                                        if (field != 15) {
                                                            if (field == 17) {
                                                                out.setSignature(new String(value, charset));
                                                            } else if (field == 25) {
                                                                out.setLevel(ByteUtils.readUnsignedShort(value));
                                                            }
                                                        } else {
                                                            out.setSource(new String(value, charset));
                                                        }
                                                    } else {
                                                        out.setExtra(new String(value, charset));
                                                    }
                                                } else {
                                                    out.setTag(new String(value, charset));
                                                }
                                            } else {
                                                out.setPackageName(new String(value, charset));
                                            }
                                        } else {
                                            out.setDescription(new String(value, charset));
                                        }
                                    } else {
                                        out.setIconUrl(new String(value, charset));
                                    }
                                } else {
                                    out.setUrl(new String(value, charset));
                                }
                            } else {
                                out.setSummary(new String(value, charset));
                            }
                        } else {
                            out.setTitle(new String(value, charset));
                        }
                    } else {
                        out.setLabel(new String(value, charset));
                    }
                } else {
                    out.setAddress(new String(value, charset));
                }
            } else if (length == 1) {
                out.setVersion(ByteUtils.toUnsignedByte(value[0]));
            }
        } else {
            out.setName(new String(value, charset));
        }
    }
}
