/*
 * Converts byte payloads received from a device into entity objects, and builds the byte arrays
 * sent back to it. Each parse method creates an empty result, sometimes seeds a default such as a
 * result code or -1, then hands the payload to ByteUtils.parseTlv with an anonymous
 * PacketCallback. Its onField receives a field's type, length and value and copies recognised
 * fields into the result. Record payloads nest: parseTimeInfo passes one field to parseRecords,
 * which passes each entry to parseRecordDetail, which decodes a device code through
 * parseDeviceType and decodeDeviceType. Build methods either write fixed header bytes followed by
 * their arguments or delegate to CommandCodec read and write helpers, and the only static field is
 * the constant layerName used to tag log messages.
 */
package protocol;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import logging.Log;
import app.model.CodeHolder;
import state.BaseState;
import entity.AlarmInfo;
import entity.AmbientSoundResult;
import entity.ConfigInfo;
import entity.Counter;
import entity.DeviceConfig;
import entity.HeartRateInfo;
import entity.LevelInfo;
import entity.ProductInfo;
import entity.RangeInfo;
import entity.RecordInfo;
import entity.TextInfo;
import entity.ThresholdInfo;
import entity.WearDetection;
import app.protocol.CommandCodec;
import callback.PacketCallback;
import com.hihonor.commonutils.ByteUtils;

/**
 * 报文解析器.
 */
public abstract class PacketCodec{
    /**
     * 接口名称.
     */
    public static final String layerName = "IntelligentServiceMbbLayer";

    /**
     * 解析 {@link ProductInfo}.
     * @param bytes 报文.
     * @return {@link ProductInfo}
     */
    public static ProductInfo parseProductInfo(byte[] bytes){
        // Starts from an empty ProductInfo, so a missing tag, or a tag 1 or 2 whose length is not
        // exactly 1, leaves that field at whatever ProductInfo holds by default.
        ProductInfo info = new ProductInfo();
        // Every top-level parser in this class passes 2 as the second argument to parseTlv, while
        // the nested record parsers pass 0; the callback is invoked with each field's type, length
        // and value.
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(final byte packetType, final int retLen, final byte[] retData) {
                switch (packetType) {
                    case 1:
                        if (retLen == 1) {
                            // The single byte goes through toUnsignedInt rather than being stored
                            // as a signed byte, and the same is done for tag 2.
                            info.setMainType(ByteUtils.toUnsignedInt(retData[0]));
                        }
                        break;

                    case 2:
                        if (retLen == 1) {
                            info.setSubType(ByteUtils.toUnsignedInt(retData[0]));
                        }
                        break;

                    case 3:
                        // A non-empty tag 3 value is kept as the raw array; an empty one is
                        // ignored, so it never replaces a value set by an earlier tag 3.
                        if (retLen != 0) {
                            info.setPayload(retData);
                        }
                        break;

                    default:
                }
            }
        });
        return info;
    }

    /**
     * 解析设备参数 {@link DeviceConfig}.
     * @param bytes 报文.
     * @return {@link DeviceConfig}.
     */
    public static DeviceConfig parseDeviceConfig(byte[] bytes){
        DeviceConfig info = new DeviceConfig();
        // Seeds 1001 as the result code; only a 0x7F field replaces it, so a payload without that
        // field still reports 1001.
        info.setResultCode(1001);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                switch (packetType) {
                    // Tags 1 to 9 and 15 each reach their own setter through toIntValue with no
                    // length check, so the value width is whatever the field carries; tags 10 to
                    // 14 and any others fall through the switch with no effect.
                    case 0x01:
                        info.setTag1Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x02:
                        info.setTag2Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x03:
                        info.setTag3Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x04:
                        info.setTag4Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x05:
                        info.setTag5Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x06:
                        info.setTag6Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x07:
                        info.setTag7Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x08:
                        info.setTag8Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x09:
                        info.setTag9Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x0F:
                        info.setTag15Value(ByteUtils.toIntValue(retData));
                        break;
                    case (byte) 0x7F:
                        // Tag 0x7F is converted by toResultCode instead of toIntValue and
                        // overwrites the seeded 1001.
                        info.setResultCode(ByteUtils.toResultCode(retData));
                        break;
                }
            }
        });
        return info;
    }
    
    /**
     * 解析配置信息 {@link ConfigInfo}.
     * @param bytes 报文.
     * @return {@link ConfigInfo}.
     */
    public static ConfigInfo parseConfigInfo(byte[] bytes){
        ConfigInfo info = new ConfigInfo();
        // As in parseDeviceConfig, 1001 stands until a 0x7F field arrives.
        info.setResultCode(1001);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                switch (packetType) {
                    case 1:
                        // Tag 1 is kept as raw bytes, while tag 2 is converted to an int.
                        info.setTag1Data(retData);
                        break;
                    case 2:
                        info.setTag2Value(ByteUtils.toIntValue(retData));
                        break;
                    case (byte) 127:
                        info.setResultCode(ByteUtils.toResultCode(retData));
                        break;
                }
            }
        });
        return info;
    }
    
    /**
     * 解析范围信息 {@link RangeInfo}.
     * @param bytes 报文.
     * @return {@link RangeInfo}.
     */
    public static RangeInfo parseRangeInfo(byte[] bytes){
        RangeInfo info = new RangeInfo();
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Only tag 1 with exactly two bytes is used: the second byte becomes both the
                // value and the first range element, and the first byte becomes the second
                // element. For retData {0x0A, 0x03} this stores value 3 and range {3, 10}.
                if (packetType == 1) {
                    if (retLen == 2) {
                        info.setValue(ByteUtils.toUnsignedInt(retData[1]));
                        int[] range = {(ByteUtils.toUnsignedInt(retData[1])), (ByteUtils.toUnsignedInt(retData[0]))};
                        info.setRange(range);
                    }
                }
            }
        });
        return info;
    }
    
    /**
     * 解析开关标志 {@link CodeHolder}.
     * @param bytes 报文.
     * @return {@link CodeHolder}.
     */
    public static CodeHolder parseSwitchFlagOne(byte[] bytes){
        CodeHolder info = new CodeHolder();
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Reads tag 1 only when it is exactly one byte long; otherwise the CodeHolder
                // keeps its default code.
                if (packetType == 0x01) {
                    if (retLen == 1) {
                        info.setCode(ByteUtils.toUnsignedInt(retData[0]));
                    }
                }
            }
        });
        return info;
    }
    
    /**
     * 解析开关标志 {@link CodeHolder}.
     * @param bytes 报文.
     * @return {@link CodeHolder}.
     */
    public static CodeHolder parseSwitchFlagTwo(byte[] bytes){
        CodeHolder info = new CodeHolder();
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Parses the same way as parseSwitchFlagOne: a one-byte tag 1 becomes the code,
                // and everything else is ignored.
                if (packetType == 0x01) {
                    if (retLen == 1) {
                        info.setCode(ByteUtils.toUnsignedInt(retData[0]));
                    }
                }
            }
        });
        return info;
    }
    
    /**
     * 解析水平信息 {@link LevelInfo}.
     * @param bytes 报文.
     * @return {@link LevelInfo}.
     */
    public static LevelInfo parseLevelInfo(byte[] bytes){
        LevelInfo info = new LevelInfo();
        // -1 marks that no level was read; it stays when tag 2 is absent or not exactly one byte
        // long, and tag 1 or any other tag never changes it.
        info.setLevel(-1);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                if (packetType == 0x02) {
                    if (retLen == 1) {
                        info.setLevel(ByteUtils.toUnsignedInt(retData[0]));
                    }
                }
            }
        });
        return info;
    }
    
    /**
     * 解析记录信息.
     * @param bytes 报文.
     * @return {@link RecordInfo}.
     */
    public static RecordInfo parseTimeInfo(byte[] bytes){
        RecordInfo info = new RecordInfo();
        // 1001 is replaced by 100000 once a tag 1 record list is parsed, or by the 0x7F value;
        // when both fields are present, whichever comes last decides the final code.
        info.setResultCode(1001);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                switch (packetType) {
                    case 0x01:
                        // The value of tag 1 is itself a field sequence, which parseRecords parses
                        // again with 0 as the second argument.
                        info.setRecords(parseRecords(retData));
                        info.setResultCode(100000);
                        break;
                    case (byte) 0x7F:
                        info.setResultCode(ByteUtils.toResultCode(retData));
                        break;
                    default:
                        break;
                }
            }
        });
        return info;
    }

    /**
     * 解析记录列表.
     * @param bytes 报文.
     * @return {@link List}.
     */
    public static List parseRecords(byte[] bytes){
        final List list  = new ArrayList();
        ByteUtils.parseTlv(bytes, 0, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Only tag 2 entries become list items, one RecordInfo.Record each, added in
                // payload order; other tags inside the block are skipped and the raw List holds
                // nothing else.
                if (packetType == 0x02) {
                    list.add(parseRecordDetail(retData));
                }
            }
        });
        return list;
    }

    /**
     * 解析记录详情.
     * @param bytes 报文.
     * @return {@link RecordInfo.Record}.
     */
    public static RecordInfo.Record parseRecordDetail(byte[] bytes){
        RecordInfo.Record info = new RecordInfo.Record();
        ByteUtils.parseTlv(bytes, 0, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Record fields use tags 3 to 8: tag 3 goes through decodeValue, tag 5 is kept
                // raw, and tags 6 to 8 go through toIntValue.
                switch (packetType) {
                    case 3:
                        info.setTag3Value(ByteUtils.decodeValue(retData));
                        break;
                    case 4:
                        // Tag 4 is a device code mapped by parseDeviceType, which delegates to
                        // decodeDeviceType, so a code that is not exactly three bytes long logs an
                        // error and stores -1.
                        info.setDeviceType(parseDeviceType(retData));
                        break;
                    case 5:
                        info.setTag5Data(retData);
                        break;
                    case 6:
                        info.setTag6Value(ByteUtils.toIntValue(retData));
                        break;
                    case 7:
                        info.setTag7Value(ByteUtils.toIntValue(retData));
                        break;
                    case 8:
                        info.setTag8Value(ByteUtils.toIntValue(retData));
                        break;
                    default:
                        break;
                }
            }
        });
        return info;
    }

    /**
     * 解析文本信息 {@link TextInfo}.
     * @param bytes bytes.
     * @return {@link TextInfo}
     */
    public static TextInfo parseTextInfo(byte[] bytes) {
        final TextInfo entity = new TextInfo();
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(final byte packetType, final int retLen, final byte[] retData) {
                // Tag 1 is text, tag 3 stays raw, and tags 2, 4, 5 and 6 are converted to ints.
                switch (packetType) {
                    case 0x01:
                        // Decoded as UTF-8 by the String constructor, which replaces malformed
                        // byte sequences with replacement characters instead of throwing.
                        String mNumber = new String(retData, StandardCharsets.UTF_8);
                        entity.setNumber(mNumber);
                        break;
                    case 0x02:
                        entity.setTag2Value(ByteUtils.toIntValue(retData));
                        break;
                    case 0x03:
                        entity.setTag3Data(retData);
                        break;
                    case 0x04:
                        entity.setTag4Value(ByteUtils.toIntValue(retData));
                      break;
                    case 0x05:
                        entity.setTag5Value(ByteUtils.toIntValue(retData));
                      break;
                    case 0x06:
                        entity.setTag6Value(ByteUtils.toIntValue(retData));
                        break;
                    default:
                        break;
                }
            }
        });
        return entity;
    }

    /**
     * 获取设备类型.
     * @param device 设备码.
     * @return 设备类型.
     */
    public static int decodeDeviceType(byte[] device) {
        // Null, or any length other than 3, logs an error and returns -1 before any byte is read.
        if (device == null || device.length != 3) {
            Log.error(true, layerName, "device type cod is error.");
            return -1;
        }
        // -1 remains the result when none of the rules below matches, for example for {5, 1, 0}.
        int deviceType = -1;
        // An all-zero code is logged as a warning but still maps to 6; none of the later rules
        // matches it, because each one needs a non-zero first byte.
        if (device[0] == 0 && device[1] == 0 && device[2] == 0) {
            Log.warn(layerName, "device type cod is error 0.");
            deviceType = 6;
        }

        // Each rule that matches overwrites deviceType, but the first-byte and second-byte pairs
        // tested never overlap, so at most one of the four applies; the third byte is examined
        // only by the all-zero check. For {12, 2, x} the result is 0, and for {12, 1, x} it is 4.
        if ((device[0] == 12) && (device[1] == 2)) {
            deviceType = 0;
        }

        // Two first-byte values, 4 and 12, both map to 4 when the second byte is 1.
        if (((device[0] == 4) || (device[0] == 12)) && (device[1] == 1)) {
            deviceType = 4;
        }

        if ((device[0] == 18) && (device[1] == 1)) {
            deviceType = 2;
        }

        if ((device[0] == 28) && (device[1] == 1)) {
            deviceType = 1;
        }
        return deviceType;
    }

    /**
     * 解析双击查询状态 {@link BaseState}.
     * @param bytes 报文.
     * @return {@link BaseState}.
     */
    public static BaseState parseDoubleClickState(byte[] bytes) {
        BaseState info = new BaseState();
        // The seeded 1001 is returned unchanged for a null payload or for one without a 0x7F
        // field.
        info.setResultCode(1001);
        // A null payload is logged as an error and returns right away with the seeded code,
        // without calling parseTlv.
        if (bytes == null) {
            Log.error(true, layerName, "parseDoubleClickQueryState entity is null.");
            return info;
        }
        ByteUtils.parseTlv(bytes, 2,
                new PacketCallback() {
                    @Override
                    public void onField(final byte packetType, final int retLen, final byte[] retData) {
                        // Only the 0x7F field is read; every other tag is ignored.
                        switch (packetType) {
                            
                            case (byte) 0x7F:
                                info.setResultCode(ByteUtils.toResultCode(retData));
                                break;
                            default:
                        }
                    }
                });
        return info;
    }

    /**
     * 解析心率.
     * @param bytes 报文.
     * @return {@link HeartRateInfo}.
     */
    public static HeartRateInfo parseHeartRateInfo(byte[] bytes){
        HeartRateInfo info = new HeartRateInfo();
        info.setResultCode(1001);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // 1001 becomes 100000 when a tag 1 heart rate arrives, or becomes the 0x7F value;
                // if both fields are present, the later one sets the final code.
                switch (packetType) {
                    case 0x01:
                        info.setHeartRate(ByteUtils.toIntValue(retData));
                        info.setResultCode(100000);
                        break;
                    case (byte) 0x7F:
                        info.setResultCode(ByteUtils.toResultCode(retData));
                        break;
                    default:
                        break;
                }
            }
        });
        return info;
    }

    /**
     * 解析告警信息 {@link AlarmInfo}.
     * @param bytes 报文.
     * @return {@link AlarmInfo}.
     */
    public static AlarmInfo parseAlarmInfo(byte[] bytes){
        final AlarmInfo info = new AlarmInfo();
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Only a one-byte tag 2 sets the status, and the byte is passed as is rather than
                // through toUnsignedInt.
                if (packetType == 0x02) {
                    if (retLen == 1) {
                        info.setStatus(retData[0]);
                    }
                }
            }
        });
        return info;
    }

    /**
     * 解析阈值信息 {@link ThresholdInfo}.
     * @param bytes 报文.
     * @return {@link ThresholdInfo}.
     */
    public static ThresholdInfo parseThresholdInfo(byte[] bytes){
        final ThresholdInfo info = new ThresholdInfo();
        // Unlike the other parsers that keep a result code, this one starts at 100000, so a reply
        // with threshold data but no 0x7F field keeps 100000.
        info.setResultCode(100000);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                switch (packetType) {
                    case 0x01:
                        // Tag 1 threshold data is stored as the raw array, with no length check.
                        info.setThresholdData(retData);
                        break;
                    case (byte) 0x7F:
                        info.setResultCode(ByteUtils.toResultCode(retData));
                        break;
                    default:
                        break;
                }
            }
        });
        return info;
    }

    /**
     * 解析开关结果 {@link AmbientSoundResult}.
     * @param bytes 报文.
     * @return {@link AmbientSoundResult}.
     */
    public static AmbientSoundResult parseSwitchInfo(byte[] bytes){
        final AmbientSoundResult info = new AmbientSoundResult();
        ByteUtils.parseTlv(bytes, 2,
                new PacketCallback() {
                    @Override
                    public void onField(final byte packetType, final int retLen, final byte[] retData) {
                        // Only a one-byte tag 1 sets the result; any other payload leaves
                        // AmbientSoundResult at its defaults.
                        if (packetType == 1) {
                            if (retLen == 1) {
                                info.setResult(ByteUtils.toUnsignedInt(retData[0]));
                            }
                        }
                    }
                });
        return info;
    }

    /**
     * 解析计数 {@link Counter}.
     * @param bytes 报文.
     * @return {@link Counter}.
     */
    public static Counter parseCounter(byte[] bytes){
        final Counter info = new Counter();
        // -1 remains unless a 0x7F field exactly four bytes long is present; those four bytes are
        // passed to bytesToInt in array order.
        info.setCount(-1);
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                if (packetType == (byte) 0x7F) {
                    if (retLen == 4) {
                        info.setCount(ByteUtils.bytesToInt(retData[0], retData[1], retData[2], retData[3]));
                    }
                }
            }
        });
        return info;
    }

    /**
     * 解析佩戴检测状态 {@link WearDetection}.
     * @param bytes 报文.
     * @return {@link WearDetection}.
     */
    public static WearDetection parseWearDetection(byte[] bytes){
        final WearDetection info = new WearDetection();
        ByteUtils.parseTlv(bytes, 2, new PacketCallback() {
            @Override
            public void onField(byte packetType, int retLen, byte[] retData) {
                // Tag 1 sets the wear status and tag 2 the report status, each stored as the raw
                // byte and only when it is one byte long.
                if (packetType == 0x01) {
                    if (retLen == 1) {
                        info.setWearStatus(retData[0]);
                    }
                } else if (packetType == 0x02) {
                    if (retLen == 1) {
                        info.setReportStatus(retData[0]);
                    }
                } else {
                    // Any other tag logs a warning, once per such field, and parsing continues.
                    Log.warn(layerName, "parseWearDetectionStatus is wrong.");
                }
            }
        });
        return info;
    }
















    /**
     * 构建 Pair命令.
     * @param pool 参数
     * @param chinese 参数
     * @return 构建报文
     */
    public static byte[] buildPairCommand(byte pool,byte chinese){
        // Six bytes: the fixed 0x2b 0x04, then 0x01 0x02 ahead of the two argument bytes. pool=3
        // and chinese=1 give {0x2b, 0x04, 0x01, 0x02, 0x03, 0x01}.
        return new byte[]{(byte) 0x2b, (byte) 0x04,
                                           (byte) 0x01, (byte) 0x02, pool,chinese};
    }
    /**
     * 构建水平配置命令.
     * @param data 水平
     * @return byte[]
     */
    public static byte[] buildLevelCommand(int data){
        // Five bytes: 0x2b 0x64 0x01 0x01, followed by the level converted from int by
        // ByteUtils.intToByte.
        return new byte[]{(byte) 0x2b, (byte) 0x64, (byte) 0x01,
                                           (byte) 0x01, ByteUtils.intToByte(data)};
    }
    /**
     * 构建请求命令（空报文）.
     * @return 构建请求报文
     */
    public static byte[] buildDeviceInfoRequest(){
        // Returns a new zero-length array on each call.
        return new byte[]{                                                           };
    }
    /**
     * 查询降噪模式和等级.
     * @return 请求报文
     */
    public static byte[] buildStatusRequest(){
        // Reads the ANC_MODE item through CommandCodec with 1 as the extra byte, as most query
        // builders in this class do.
        return CommandCodec.read(CommandCodec.ANC_MODE, (byte) 1);
    }
    /**
     * 设置耳朵健康提醒.
     * @param mac 开关
     * @return 命令报文
     */
    public static byte[] buildSwitchCommand(byte mac){
        // Writes the caller's byte unchanged as the EAR_HEALTH_SET value; no range check is made
        // here.
        return CommandCodec.write(CommandCodec.EAR_HEALTH_SET, mac);
    }
    /**
     * 设置智能佩戴.
     * @param mac 开关
     * @return 命令报文
     */
    public static byte[] buildModeCommand(byte mac){
        // Same shape as buildSwitchCommand, writing the byte unchanged for INTELLIGENT_WEAR.
        return CommandCodec.write(CommandCodec.INTELLIGENT_WEAR, mac);
    }
    /**
     * 设置智能连接.
     * @param mac 开关
     * @return 命令报文
     */
    public static byte[] buildTimeCommand(int mac){
        // Takes an int and narrows it with intToByte before writing SMART_CONNECT, while the
        // neighbouring setters accept a byte directly.
        return CommandCodec.write(CommandCodec.SMART_CONNECT, ByteUtils.intToByte(mac));
    }
    /**
     * 设置入耳检测.
     * @param mac 开关
     * @return 请求报文
     */
    public static byte[] buildBooleanRequest(boolean mac){
        // true is sent as 1 and false as 0 for WEAR_DETECTION.
        return CommandCodec.write(CommandCodec.WEAR_DETECTION, (byte) (mac ? 1 : 0));
    }
    /**
     * 设置语音唤醒.
     * @param mac 开关
     * @return 请求报文
     */
    public static byte[] buildOptionCommand(byte mac){
        // Writes the caller's byte unchanged for VOICE_WAKE_UP.
        return CommandCodec.write(CommandCodec.VOICE_WAKE_UP, mac);
    }

    /**
     * 获取接口名称.
     * @return 接口名称
     */
    public static String getLayerName() {
        // Returns the same constant that tags this class's log calls.
        return layerName;
    }
    /**
     * 解析记录列表.
     * @param bytes 报文.
     * @return {@link List}.
     */
    public static List parseRecordList(byte[] bytes) {
        // Returns exactly what parseRecords returns for the same bytes.
        return parseRecords(bytes);
    }
    /**
     * 解析记录详情.
     * @param bytes 报文.
     * @return {@link RecordInfo.Record}.
     */
    public static RecordInfo.Record parseRecord(byte[] bytes) {
        // Returns exactly what parseRecordDetail returns for the same bytes.
        return parseRecordDetail(bytes);
    }
    /**
     * 解析设备类型.
     * @param bytes 设备码.
     * @return 设备类型.
     */
    public static int parseDeviceType(byte[] bytes) {
        // Returns decodeDeviceType's result, including -1 for a null or wrong-length code.
        return decodeDeviceType(bytes);
    }
    /**
     * 查询环境音.
     * @return byte[]
     */
    public static byte[] buildNoopA(){
        // Builds an AMBIENT_SOUND read with 1 as the extra byte.
        return CommandCodec.read(CommandCodec.AMBIENT_SOUND, (byte) 1);
    }
    /**
     * 查询智能连接.
     * @return byte[]
     */
    public static byte[] buildNoopB(){
        // Builds a SMART_CONNECT read, the same item that buildTimeCommand writes.
        return CommandCodec.read(CommandCodec.SMART_CONNECT, (byte) 1);
    }
    /**
     * 创建命令 0x2b 0x39.
     * @return byte[]
     */
    public static byte[] buildCommandA(){
        // The header 0x2b 0x39 is joined with an empty array, so no value bytes follow it.
        return ByteUtils.concat(new byte[]{0x2b,
            0x39}, new byte[]{});
    }
    /**
     * 创建命令 0x2b 0x33.
     * @return byte[]
     */
    public static byte[] buildCommandB(){
        // Same construction as buildCommandA, with 0x33 as the second header byte.
        return ByteUtils.concat(new byte[]{0x2b,
            0x33}, new byte[]{});
    }
    /**
     * 创建命令 0x2b 0x2f.
     * @param g 参数
     * @return byte[]
     */
    public static byte[] buildCommandC(byte g){
        // Appends 0x01 0x01 and g after the 0x2b 0x2F header, the same trailing shape
        // buildLevelCommand uses for its single value byte.
        return ByteUtils.concat(new byte[]{0x2b,
            0X2F}, new byte[]{0x01, 0x01, g});
    }
    /**
     * 创建命令 0x2b 0x2e.
     * @return byte[]
     */
    public static byte[] buildCommandD(){
        // Header 0x2b 0x2E with an empty body, built the same way as buildCommandA.
        return ByteUtils.concat(new byte[]{0x2b,
            0x2E}, new byte[]{});
    }
    /**
     * 查询耳朵健康提醒.
     * @return byte[]
     */
    public static byte[] buildEmptyRequestA(){
        // Builds an EAR_HEALTH read with 1 as the extra byte, while buildSwitchCommand writes
        // EAR_HEALTH_SET.
        return CommandCodec.read(CommandCodec.EAR_HEALTH, (byte) 1);
    }
    /**
     * 查询智能佩戴.
     * @return byte[]
     */
    public static byte[] buildEmptyRequestB(){
        // Builds an INTELLIGENT_WEAR read, the item buildModeCommand writes.
        return CommandCodec.read(CommandCodec.INTELLIGENT_WEAR, (byte) 1);
    }
    /**
     * 查询长按功能，与旧通道相同.
     *
     * @param d 是否同时查询可选功能
     * @return byte[]
     */
    public static byte[] buildOptionalPayload(boolean d){
        // Delegates entirely to CommandCodec.encodeOptionalFlagD, passing d through unchanged.
        return CommandCodec.encodeOptionalFlagD(d);
    }
    /**
     * 查询语音唤醒.
     *
     * @return byte[]
     */
    public static byte[] buildRequestC(){
        // Builds a VOICE_WAKE_UP read, the item buildOptionCommand writes.
        return CommandCodec.read(CommandCodec.VOICE_WAKE_UP, (byte) 1);
    }
    /**
     * 创建一个空的请求命令.
     *
     * @return byte[]
     */
    public static byte[] buildRequestD(){
        // Like buildDeviceInfoRequest, returns a new empty array on each call.
        return new byte[]{};
    }
    /**
     * 查询设备列表.
     *
     * @return byte[]
     */
    public static byte[] buildRequestE(){
        // DEVICE_LIST is read without the extra byte 1 that the other queries pass.
        return CommandCodec.read(CommandCodec.DEVICE_LIST);
    }
    /**
     * 查询AI感知退出时间.
     *
     * @return byte[]
     */
    public static byte[] buildRequestF(){
        // Builds a QUIT_TIME read with 1 as the extra byte.
        return CommandCodec.read(CommandCodec.QUIT_TIME, (byte) 1);
    }
}
