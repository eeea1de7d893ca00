/*
 * Builds the byte requests sent to the headset and decodes its replies into setting objects, using
 * only static methods and no shared state. A request is two id bytes followed by TLV entries.
 * Reads list the wanted tags with length 0, and writes carry tag, length and value, joined with
 * ByteUtils.concat. Each parser passes a reply to ByteUtils.parseTlv with a ParseCallback
 * subclass. That subclass copies the tag and length combinations it recognises into a fresh result
 * object, leaving every other field as the object was built.
 */
package app.protocol;


import headset.protocol.AncControlInfo;
import headset.protocol.AncModeInfo;
import headset.protocol.AncStatusInfo;
import headset.protocol.AncSupportInfo;
import headset.protocol.AncSwitchInfo;
import headset.protocol.CallKeyFunctions;
import headset.protocol.DeviceInfo2;
import headset.protocol.EarStatus;
import protocol.TripleClickFunctions;
import headset.protocol.MediaKeyFunctions;
import headset.protocol.ResultCodeHolder;
import headset.protocol.WearTimeNotifyResult;
import com.hihonor.commonutils.ByteUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class CommandCodec {
    /**
     * Service and command ids of the requests of both channels (this codec's and PacketCodec's),
     * {service id, command id}; a reply carries the ids of its request, and a setting the headset reports on its
     * own comes under the id that reads it. A read lists the tags it wants, each with length 0, as
     * TlvCodec.defaultHeader does. Where a setting has a *_SET id it is written under that one (as 43/22 and
     * 43/23), else under the id that reads it, with its value in tag 1. The requests, replies and pushes of the
     * code give most ids; 1/32, 1/38, 43/25 and 43/97 follow the set-then-read pairs, as the original bytes are
     * not in the tree.
     */
    public static final byte[] DEVICE_INFO = {1, 7};
    public static final byte[] DOUBLE_TAP_SET = {1, 31};
    public static final byte[] VOICE_RECORD_SET = {1, 44};
    public static final byte[] VOICE_RECORD = {1, 45};
    public static final byte[] DOUBLE_TAP = {1, 32};
    public static final byte[] TRIPLE_TAP_SET = {1, 37};
    public static final byte[] TRIPLE_TAP = {1, 38};
    public static final byte[] WEAR_STATE = {43, 3};
    public static final byte[] ANC_MODE_SET = {43, 4};
    public static final byte[] LONG_PRESS_SET = {43, 22};
    public static final byte[] LONG_PRESS = {43, 23};
    public static final byte[] SYVARO_SET = {43, 24};
    public static final byte[] SYVARO = {43, 25};
    public static final byte[] FIT_CHECK = {43, 39};
    public static final byte[] ANC_MODE = {43, 42};
    public static final byte[] AMBIENT_SOUND = {43, 44};
    public static final byte[] DOUBLE_CONNECT = {43, 46};
    public static final byte[] DOUBLE_CONNECT_SET = {43, 47};
    public static final byte[] PREEMPT_CONFIG = {43, 51};
    public static final byte[] DEVICE_LIST = {43, 55};
    public static final byte[] WEAR_DETECTION = {43, 59};
    public static final byte[] VOICE_WAKE_UP = {43, 60};
    public static final byte[] EAR_HEALTH_SET = {43, 97};
    public static final byte[] EAR_HEALTH = {43, 98};
    public static final byte[] QUIT_TIME_SET = {43, 100};
    public static final byte[] QUIT_TIME = {43, 103};
    public static final byte[] INTELLIGENT_WEAR = {43, 106};
    public static final byte[] SMART_CONNECT = {43, 120};

    /**
     * Copies the two id bytes and appends one {tag, 0} pair per requested tag, so read(LONG_PRESS,
     * 1, 2) gives {43, 23, 1, 0, 2, 0}. The clone makes even a tag-less request a fresh array, so
     * a caller cannot alter the shared constant.
     */
    public static byte[] read(byte[] id, byte... tags) {
        byte[] request = id.clone();
        for (byte tag : tags) {
            request = ByteUtils.concat(request, new byte[]{tag, 0});
        }
        return request;
    }

    /**
     * A setting's new one-byte value, in tag 1.
     */
    public static byte[] write(byte[] id, byte value) {
        // For example write(EAR_HEALTH_SET, (byte) 5) gives {43, 97, 1, 1, 5}.
        return ByteUtils.concat(id, new byte[]{1, 1, value});
    }

    /**
     * Writes under the LONG_PRESS_SET bytes, adding tag 1 only for a non-null b and tag 2 only for
     * a non-null b2, so one side can change alone. For example (null, 3) gives {43, 22, 2, 1, 3},
     * and two nulls give the bare ids.
     */
    public static byte[] encodeLongPressPrimary(Byte b, Byte b2) {
        byte[] hexToByteArray = new byte[]{43, 22};
        if (b != null) {
            hexToByteArray = ByteUtils.concat(hexToByteArray, new byte[]{1, 1, b.byteValue()});
        }
        return b2 != null ? ByteUtils.concat(hexToByteArray, new byte[]{2, 1, b2.byteValue()}) : hexToByteArray;
    }

    /**
     * Same optional tag 1 and tag 2 rule under the SYVARO_SET bytes; (1, null) gives {43, 24, 1,
     * 1, 1}.
     */
    public static byte[] encodeLongPressSecondary(Byte b, Byte b2) {
        byte[] hexToByteArray = new byte[]{43, 24};
        if (b != null) {
            hexToByteArray = ByteUtils.concat(hexToByteArray, new byte[]{1, 1, b.byteValue()});
        }
        return b2 != null ? ByteUtils.concat(hexToByteArray, new byte[]{2, 1, b2.byteValue()}) : hexToByteArray;
    }

    /**
     * Writes b in tag 1 under the VOICE_RECORD_SET ids; b is unboxed, so it must not be null.
     */
    public static byte[] encodeSingleFlag(Byte b) {
        return ByteUtils.concat(new byte[]{1, 44}, new byte[]{1, 1, b.byteValue()});
    }

    /**
     * Asks for every tag parseDeviceInfo handles, 1 to 12 and 15; tags 13 and 14 are not
     * requested.
     */
    public static byte[] emptyPayloadOne() {
        return read(DEVICE_INFO, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8,
                (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 15);
    }

    /**
     * Reads DOUBLE_TAP tags 1 and 2. With true it also asks for tag 3, which the key-function
     * parsers take as the supported-code list, giving {1, 32, 1, 0, 2, 0, 3, 0}.
     */
    public static byte[] encodeOptionalFlagB(boolean z) {
        byte[] hexToByteArray = read(DOUBLE_TAP, (byte) 1, (byte) 2);
        return z ? ByteUtils.concat(hexToByteArray, new byte[]{3, 0}) : hexToByteArray;
    }

    /**
     * Requests EAR_HEALTH tags 1, 2 and 3: {43, 98, 1, 0, 2, 0, 3, 0}.
     */
    public static byte[] emptyPayloadTwo() {
        return read(EAR_HEALTH, (byte) 1, (byte) 2, (byte) 3);
    }

    /**
     * Same shape as encodeOptionalFlagB for the LONG_PRESS ids, whose reply
     * parseFeatureFlags-style parsing splits into short code, long code and optional supported
     * codes.
     */
    public static byte[] encodeOptionalFlagD(boolean z) {
        byte[] hexToByteArray = read(LONG_PRESS, (byte) 1, (byte) 2);
        return z ? ByteUtils.concat(hexToByteArray, new byte[]{3, 0}) : hexToByteArray;
    }

    /**
     * Requests SYVARO tags 1 and 2, with no optional tag 3.
     */
    public static byte[] emptyPayloadThree() {
        return read(SYVARO, (byte) 1, (byte) 2);
    }

    /**
     * Yields {1, 45, 1, 0}, the same bytes read(VOICE_RECORD, (byte) 1) would build.
     */
    public static byte[] encodeDefaultPayload() {
        return ByteUtils.concat(new byte[]{1, 45}, new byte[]{1, 0});
    }

    /**
     * TRIPLE_TAP counterpart of encodeOptionalFlagB; parseKeyMapping reads the same three tags.
     */
    public static byte[] encodeOptionalFlagG(boolean z) {
        byte[] hexToByteArray = read(TRIPLE_TAP, (byte) 1, (byte) 2);
        return z ? ByteUtils.concat(hexToByteArray, new byte[]{3, 0}) : hexToByteArray;
    }

    /**
     * Keeps only tag 127 (Byte.MAX_VALUE) carrying exactly four value bytes and packs them with
     * ByteUtils.bytesToInt in wire order. Without such a field, defaultCode keeps its constructed
     * value.
     */
    public static ResultCodeHolder parseFirmwareVersion(byte[] bArr) {
        final ResultCodeHolder resultCodeHolder = new ResultCodeHolder();
        // Fields start at offset 2, after the service and command ids, and the callback receives
        // each field's tag, length and value bytes.
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != Byte.MAX_VALUE || i != 4) {
                    return;
                }
                resultCodeHolder.defaultCode = ByteUtils.bytesToInt(bArr2[0], bArr2[1], bArr2[2], bArr2[3]);
            }
        });
        return resultCodeHolder;
    }

    /**
     * Used by both battery-level parsers. It keeps only tag 3 with one value byte, read as
     * unsigned, so a byte of -1 becomes 255.
     */
    private static EarStatus parseEarStatus(byte[] bArr) {
        final EarStatus earStatus = new EarStatus();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 3 || i != 1) {
                    return;
                }
                earStatus.status = bArr2[0] & 255;
            }
        });
        return earStatus;
    }

    /**
     * Maps tags 1 and 3 to 12 to strings and tag 15 to the UID, and ignores any other tag. A
     * repeated tag overwrites the earlier value, because its setter runs again.
     */
    public static DeviceInfo2 parseDeviceInfo(byte[] bArr) {
        final DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        final Charset charset = StandardCharsets.UTF_8;
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            // Each TLV tag carries one device attribute; all but tag 2 are UTF-8 text
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 15) {
                    switch (b) {
                        case 1:
                            deviceInfo2.setBtVersion(new String(bArr2, charset));
                            break;
                        case 2:
                            // The device type comes only from a one-byte value; a longer tag 2 is
                            // skipped.
                            if (i == 1) {
                                deviceInfo2.setDeviceType(bArr2[0] & 255);
                            }
                            break;
                        case 3:
                            deviceInfo2.setDeviceVersion(new String(bArr2, charset));
                            break;
                        case 4:
                            deviceInfo2.setHardwareVersion(new String(bArr2, charset));
                            break;
                        case 5:
                            deviceInfo2.setFirmwareVersion(new String(bArr2, charset));
                            break;
                        case 6:
                            deviceInfo2.setDeviceSoftVersion(new String(bArr2, charset));
                            break;
                        case 7:
                            deviceInfo2.setDeviceOpensourceVersion(new String(bArr2, charset));
                            break;
                        case 8:
                            deviceInfo2.setDeviceName(new String(bArr2, charset));
                            break;
                        case 9:
                            deviceInfo2.setDeviceModel(new String(bArr2, charset));
                            break;
                        case 10:
                            deviceInfo2.setDeviceSn(new String(bArr2, charset));
                            break;
                        case 11:
                            deviceInfo2.setProductCode(new String(bArr2, charset));
                            break;
                        case 12:
                            deviceInfo2.setRegion(new String(bArr2, charset));
                            break;
                        default:
                            break;
                    }
                } else {
                    deviceInfo2.setUid(new String(bArr2, charset));
                }
            }
        });
        return deviceInfo2;
    }

    /**
     * Takes tag 1 as shortPressCode and tag 2 as longPressCode, each only from a one-byte value
     * read as unsigned, and a non-empty tag 3 as the supported codes. For fields 1,1,5 and 2,1,6,
     * short is 5 and long is 6.
     */
    public static MediaKeyFunctions parseTouchFlags(byte[] bArr) {
        final MediaKeyFunctions mediaKeyFunctions = new MediaKeyFunctions();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 1) {
                    if (b == 2) {
                        if (i != 1) {
                            return;
                        }
                        mediaKeyFunctions.longPressCode = bArr2[0] & 255;
                        return;
                    } else if (b != 3) {
                        return;
                    } else {
                        // A zero-length tag 3, the form read requests send, leaves the supported
                        // codes unset.
                        if (i == 0) {
                            return;
                        }
                        mediaKeyFunctions.setSupportedCodes(bArr2);
                        return;
                    }
                }
                if (i != 1) {
                    return;
                }
                mediaKeyFunctions.shortPressCode = bArr2[0] & 255;
            }
        });
        return mediaKeyFunctions;
    }

    /**
     * Tag 1 with one byte sets open only when that byte is 1; any other byte gives false. Tag 2
     * must be exactly eight bytes, split into a threshold from bytes 0 to 3 and a valid interval
     * from bytes 4 to 7. Tag 3 with one byte sets the notify state from the raw, signed byte.
     */
    public static WearTimeNotifyResult parseStatusFlags(byte[] bArr) {
        final WearTimeNotifyResult wearTimeNotifyResult = new WearTimeNotifyResult();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                boolean z = false;
                if (b != 1) {
                    if (b != 2) {
                        if (b == 3 && i == 1) {
                            wearTimeNotifyResult.setNotifyState(bArr2[0]);
                        }
                    } else if (i == 8) {
                        wearTimeNotifyResult.setThreshold(ByteUtils.bytesToInt(bArr2[0], bArr2[1], bArr2[2], bArr2[3]));
                        wearTimeNotifyResult.setValidInterval(ByteUtils.bytesToInt(bArr2[4], bArr2[5], bArr2[6], bArr2[7]));
                    }
                } else if (i == 1) {
                    WearTimeNotifyResult wearTimeNotifyResult2 = wearTimeNotifyResult;
                    if (bArr2[0] == 1) {
                        z = true;
                    }
                    wearTimeNotifyResult2.setOpen(z);
                }
                // The report type is recorded for every tag, even when its value was not applied
                wearTimeNotifyResult.setReportType(b);
            }
        });
        // Since each field overwrites the report type, the returned object carries the tag of the
        // last field parsed.
        return wearTimeNotifyResult;
    }

    /**
     * Same tag layout as parseTouchFlags, filling CallKeyFunctions, whose shortPressCode and
     * longPressCode LongPressSetting forwards as the left and right values.
     */
    public static CallKeyFunctions parseFeatureFlags(byte[] bArr) {
        final CallKeyFunctions callKeyFunctions = new CallKeyFunctions();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 1) {
                    if (b == 2) {
                        if (i != 1) {
                            return;
                        }
                        callKeyFunctions.longPressCode = bArr2[0] & 255;
                        return;
                    } else if (b != 3) {
                        return;
                    } else {
                        if (i == 0) {
                            return;
                        }
                        callKeyFunctions.setSupportedCodes(bArr2);
                        return;
                    }
                }
                if (i != 1) {
                    return;
                }
                callKeyFunctions.shortPressCode = bArr2[0] & 255;
            }
        });
        return callKeyFunctions;
    }

    /**
     * Tags 1, 2 and 3 set the left control, right control and result. Each is taken only from a
     * one-byte value read as unsigned; other tags or lengths leave those fields unset.
     */
    public static AncControlInfo parseVolume(byte[] bArr) {
        final AncControlInfo ancControlInfo = new AncControlInfo();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 1) {
                    if (b != 2) {
                        if (b != 3 || i != 1) {
                            return;
                        }
                        ancControlInfo.setResult(bArr2[0] & 255);
                        return;
                    } else if (i != 1) {
                        return;
                    } else {
                        ancControlInfo.setRightAncControl(bArr2[0] & 255);
                        return;
                    }
                }
                if (i != 1) {
                    return;
                }
                ancControlInfo.setLeftAncControl(bArr2[0] & 255);
            }
        });
        return ancControlInfo;
    }

    /**
     * Ignores tag and length and looks only at each field's first value byte: 0 sets mode 0, 1
     * sets mode 1, and anything else changes nothing. With several fields, the last 0 or 1 wins.
     */
    public static AncModeInfo parseSwitchState(byte[] bArr) {
        final AncModeInfo ancModeInfo = new AncModeInfo();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                byte b2 = bArr2[0];
                if (b2 == 0) {
                    ancModeInfo.setMode(0);
                } else if (b2 != 1) {
                } else {
                    ancModeInfo.setMode(1);
                }
            }
        });
        return ancModeInfo;
    }

    /**
     * Same layout as parseTouchFlags, but the codes are converted with ByteUtils.toUnsigned
     * instead of masking with 255.
     */
    public static TripleClickFunctions parseKeyMapping(byte[] bArr) {
        final TripleClickFunctions keyMappingInfo = new TripleClickFunctions();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 1) {
                    if (b == 2) {
                        if (i != 1) {
                            return;
                        }
                        keyMappingInfo.longPressCode = ByteUtils.toUnsigned(bArr2[0]);
                        return;
                    } else if (b != 3) {
                        return;
                    } else {
                        if (i == 0) {
                            return;
                        }
                        keyMappingInfo.setSupportedCodes(bArr2);
                        return;
                    }
                }
                if (i != 1) {
                    return;
                }
                keyMappingInfo.shortPressCode = ByteUtils.toUnsigned(bArr2[0]);
            }
        });
        return keyMappingInfo;
    }

    /**
     * Accepts only tag 1 with two value bytes and stores them in reverse order. Value bytes 4 and
     * 7 give status 7 and values {7, 4}, so status always equals values[0].
     */
    public static AncSupportInfo parseGestureConfig(byte[] bArr) {
        final AncSupportInfo ancSupportInfo = new AncSupportInfo();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 1 || i != 2) {
                    return;
                }
                ancSupportInfo.setStatus(bArr2[1] & 255);
                ancSupportInfo.setValues(new int[]{bArr2[1] & 255, bArr2[0] & 255});
            }
        });
        return ancSupportInfo;
    }

    public static AncSwitchInfo parseCountData(byte[] bArr) {
        final AncSwitchInfo ancSwitchInfo = new AncSwitchInfo();
        // The result starts at -1, so a reply without a one-byte tag 2 stands apart from any real
        // value, which is 0 to 255 after masking.
        ancSwitchInfo.setResult(-1);
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 2 || i != 1) {
                    return;
                }
                ancSwitchInfo.setResult(bArr2[0] & 255);
            }
        });
        return ancSwitchInfo;
    }

    /**
     * Both battery-level parsers delegate to parseEarStatus and therefore decode identically.
     */
    public static EarStatus parseBatteryLevelA(byte[] bArr) {
        return parseEarStatus(bArr);
    }

    public static EarStatus parseBatteryLevelB(byte[] bArr) {
        return parseEarStatus(bArr);
    }

    /**
     * Handles only the tag 3 branch of parseVolume, so the left and right controls stay unset.
     */
    public static AncControlInfo parseSingleValue(byte[] bArr) {
        final AncControlInfo ancControlInfo = new AncControlInfo();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                if (b != 3 || i != 1) {
                    return;
                }
                ancControlInfo.setResult(bArr2[0] & 255);
            }
        });
        return ancControlInfo;
    }

    /**
     * Same first-byte rule as parseSwitchState, but it stores a status instead of a mode.
     */
    public static AncStatusInfo parseSwitchStateB(byte[] bArr) {
        final AncStatusInfo ancStatusInfo = new AncStatusInfo();
        ByteUtils.parseTlv(bArr, 2, new ParseCallback() {
            @Override
            public void onField(byte b, int i, byte[] bArr2) {
                byte b2 = bArr2[0];
                if (b2 == 0) {
                    ancStatusInfo.setStatus(0);
                } else if (b2 != 1) {
                } else {
                    ancStatusInfo.setStatus(1);
                }
            }
        });
        return ancStatusInfo;
    }

    /**
     * Asks for ANC_MODE tag 1 only: {43, 42, 1, 0}.
     */
    public static byte[] emptyPayloadFour() {
        return read(ANC_MODE, (byte) 1);
    }

    /**
     * Writes two bytes under the ANC_MODE_SET ids as tag 1 with length 2; (3, 0) gives {43, 4, 1,
     * 2, 3, 0}.
     */
    public static byte[] encodeFourBytes(byte b, byte b2) {
        return new byte[]{43, 4, 1, 2, b, b2};
    }

    /**
     * Double-tap write under the DOUBLE_TAP_SET ids, following the same optional tag 1 and tag 2
     * rule as encodeLongPressPrimary.
     */
    public static byte[] encodeOptionalPair(Byte b, Byte b2) {
        byte[] hexToByteArray = new byte[]{1, 31};
        if (b != null) {
            hexToByteArray = ByteUtils.concat(hexToByteArray, new byte[]{1, 1, b.byteValue()});
        }
        return b2 != null ? ByteUtils.concat(hexToByteArray, new byte[]{2, 1, b2.byteValue()}) : hexToByteArray;
    }

    /**
     * The int is narrowed to its low byte before writing, so only 0 to 255 survive unchanged; 300
     * becomes 44.
     */
    public static byte[] emptyPayloadFive(int i) {
        return write(EAR_HEALTH_SET, (byte) i);
    }
}
