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
    public static byte[] encodeLongPressPrimary(Byte b, Byte b2) {
        byte[] hexToByteArray = new byte[]{43, 22};
        if (b != null) {
            hexToByteArray = ByteUtils.concat(hexToByteArray, new byte[]{1, 1, b.byteValue()});
        }
        return b2 != null ? ByteUtils.concat(hexToByteArray, new byte[]{2, 1, b2.byteValue()}) : hexToByteArray;
    }

    public static byte[] encodeLongPressSecondary(Byte b, Byte b2) {
        byte[] hexToByteArray = new byte[]{43, 24};
        if (b != null) {
            hexToByteArray = ByteUtils.concat(hexToByteArray, new byte[]{1, 1, b.byteValue()});
        }
        return b2 != null ? ByteUtils.concat(hexToByteArray, new byte[]{2, 1, b2.byteValue()}) : hexToByteArray;
    }

    public static byte[] encodeSingleFlag(Byte b) {
        return ByteUtils.concat(new byte[]{1, 44}, new byte[]{1, 1, b.byteValue()});
    }

    public static byte[] emptyPayloadOne() {
        return new byte[0];
    }

    public static byte[] encodeOptionalFlagB(boolean z) {
        byte[] hexToByteArray = new byte[0];
        return z ? ByteUtils.concat(hexToByteArray, new byte[0]) : hexToByteArray;
    }

    public static byte[] emptyPayloadTwo() {
        return new byte[0];
    }

    public static byte[] encodeOptionalFlagD(boolean z) {
        byte[] hexToByteArray = new byte[0];
        return z ? ByteUtils.concat(hexToByteArray, new byte[0]) : hexToByteArray;
    }

    public static byte[] emptyPayloadThree() {
        return new byte[0];
    }

    public static byte[] encodeDefaultPayload() {
        return ByteUtils.concat(new byte[]{1, 45}, new byte[]{1, 1});
    }

    public static byte[] encodeOptionalFlagG(boolean z) {
        byte[] hexToByteArray = new byte[0];
        return z ? ByteUtils.concat(hexToByteArray, new byte[0]) : hexToByteArray;
    }

    public static ResultCodeHolder parseFirmwareVersion(byte[] bArr) {
        final ResultCodeHolder resultCodeHolder = new ResultCodeHolder();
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
        return wearTimeNotifyResult;
    }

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

    public static EarStatus parseBatteryLevelA(byte[] bArr) {
        return parseEarStatus(bArr);
    }

    public static EarStatus parseBatteryLevelB(byte[] bArr) {
        return parseEarStatus(bArr);
    }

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

    public static byte[] emptyPayloadFour() {
        return new byte[0];
    }

    public static byte[] encodeFourBytes(byte b, byte b2) {
        return new byte[]{43, 4, 1, 2, b, b2};
    }

    public static byte[] encodeOptionalPair(Byte b, Byte b2) {
        byte[] hexToByteArray = new byte[]{1, 31};
        if (b != null) {
            hexToByteArray = ByteUtils.concat(hexToByteArray, new byte[]{1, 1, b.byteValue()});
        }
        return b2 != null ? ByteUtils.concat(hexToByteArray, new byte[]{2, 1, b2.byteValue()}) : hexToByteArray;
    }

    public static byte[] emptyPayloadFive(int i) {
        return new byte[0];
    }
}
