package com.hihonor.iconnect;

import com.hihonor.commonutils.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import app.protocol.CommandCodec;

/**
 * Stand-in for a headset (a device, not rebuilt here) behind the stand-in iConnect service. It holds its
 * settings, each as the TLV fields of the command that reads it, and answers every request of the app's protocol
 * ([service id, command id, TLV...], the ids in CommandCodec's table) from them: a read gives the fields
 * it asks for (all when it names none), a write stores its fields, answers with its result and pushes the new
 * value under the reading command. Nothing is answered to a command it doesn't know.
 */
public class StandInHeadset {
    /** Result codes: a set answered in tag 127 succeeds with 100000, one in tag 2 or 3 with 0 (2: right ear alone). */
    private static final int SUCCESS = 100000;
    private static final int COMMAND_SUPPORT = 1 << 8 | 3;
    private static final int PROPERTY_SET = 1 << 8 | 57;
    private static final int PROPERTY_GET = 1 << 8 | 58;
    private static final int FIT_CHECK = key(CommandCodec.FIT_CHECK[0], CommandCodec.FIT_CHECK[1]);
    private static final int WEAR_STATE = key(CommandCodec.WEAR_STATE[0], CommandCodec.WEAR_STATE[1]);
    /** Smart wear (service 43, 0x68), which the newear models have: a command-support query asks about it. */
    private static final int SMART_WEAR = 43 << 8 | 0x68;
    private static final Set<String> SMART_WEAR_MODELS = Set.of("000122", "000129");

    /** What the headset sends to the phone: replies and pushes. */
    public interface Link {
        void send(byte[] data);
    }

    private static final Map<String, StandInHeadset> IN_RANGE = new ConcurrentHashMap<>();

    private final String mac;
    private final String modelId;
    private final Map<Integer, TreeMap<Integer, byte[]>> settings = new HashMap<>();
    /** A write command: the reading command whose fields it sets, and the tag of its result. */
    private final Map<Integer, int[]> writes = new HashMap<>();
    private final Map<Integer, Integer> properties = new HashMap<>();
    private Link link;

    public StandInHeadset(String mac, String modelId, String serial, String version) {
        this.mac = mac;
        this.modelId = modelId;
        // device info: type (2), versions (3, 5, 6, 7), name (8), model (9), serial (10) and sub-model (25)
        TreeMap<Integer, byte[]> info = setting(CommandCodec.DEVICE_INFO);
        info.put(2, new byte[]{1});
        for (int tag : new int[]{3, 5, 6, 7}) {
            info.put(tag, text(version));
        }
        info.put(8, text(modelId));
        info.put(9, text(modelId));
        info.put(10, text(serial));
        info.put(25, new byte[]{0, 1});
        // left and right function, then the functions that may be chosen
        keys(CommandCodec.DOUBLE_TAP, 1, 2, new byte[]{1, 2, 3, 4, (byte) 255});
        keys(CommandCodec.TRIPLE_TAP, 0, 0, new byte[]{0, 9, (byte) 255});
        keys(CommandCodec.LONG_PRESS, 11, 12, new byte[]{10, 11, 12, (byte) 255});
        keys(CommandCodec.SYVARO, 1, 1, new byte[0]);
        // the ANC report is level, then mode
        setting(CommandCodec.ANC_MODE).put(1, new byte[]{0, 0});
        setting(CommandCodec.AMBIENT_SOUND).put(1, new byte[]{0});
        TreeMap<Integer, byte[]> earHealth = setting(CommandCodec.EAR_HEALTH);
        earHealth.put(1, new byte[]{0});
        earHealth.put(2, new byte[]{0, 0, 14, 16, 0, 0, 0, 60});
        earHealth.put(3, new byte[]{0});
        for (byte[] feature : new byte[][]{CommandCodec.SMART_CONNECT, CommandCodec.WEAR_DETECTION,
                CommandCodec.VOICE_WAKE_UP, CommandCodec.INTELLIGENT_WEAR, CommandCodec.DOUBLE_CONNECT}) {
            setting(feature).put(1, new byte[]{0});
        }
        setting(CommandCodec.QUIT_TIME).put(1, new byte[]{5});
        setting(CommandCodec.VOICE_RECORD).put(1, new byte[]{0});
        // worn (1) per ear, then the fit each ear's check finds, as reported: left 0 fits, 1 to adjust; right 2, 3
        TreeMap<Integer, byte[]> wear = setting(CommandCodec.WEAR_STATE);
        wear.put(1, new byte[]{1});
        wear.put(2, new byte[]{1});
        TreeMap<Integer, byte[]> fit = setting(CommandCodec.FIT_CHECK);
        fit.put(1, new byte[]{0});
        fit.put(2, new byte[]{2});
        setting(CommandCodec.PREEMPT_CONFIG).put(1, text(serial));
        // the devices it knows: name, device type (a phone, then another device) and auto-connect
        setting(CommandCodec.DEVICE_LIST).put(1, ByteUtils.concat(device("Phone", new byte[]{12, 2, 0}, 1),
                device("Tablet", new byte[]{28, 1, 0}, 0)));
        write(CommandCodec.DOUBLE_TAP_SET, CommandCodec.DOUBLE_TAP, 3);
        write(CommandCodec.TRIPLE_TAP_SET, CommandCodec.TRIPLE_TAP, 3);
        write(CommandCodec.LONG_PRESS_SET, CommandCodec.LONG_PRESS, 3);
        write(CommandCodec.SYVARO_SET, CommandCodec.SYVARO, 3);
        write(CommandCodec.ANC_MODE_SET, CommandCodec.ANC_MODE, 2);
        write(CommandCodec.EAR_HEALTH_SET, CommandCodec.EAR_HEALTH, 127);
        write(CommandCodec.DOUBLE_CONNECT_SET, CommandCodec.DOUBLE_CONNECT, 127);
        write(CommandCodec.QUIT_TIME_SET, CommandCodec.QUIT_TIME, 127);
        write(CommandCodec.VOICE_RECORD_SET, CommandCodec.VOICE_RECORD, 2);
    }

    public String getMac() {
        return mac;
    }

    public String getModelId() {
        return modelId;
    }

    public void setLink(Link link) {
        this.link = link;
        if (link != null) {
            IN_RANGE.put(mac, this);
        } else {
            IN_RANGE.remove(mac);
        }
    }

    /**
     * The headset with this address that a link reaches now, or null: how the phone's own Bluetooth stack finds
     * it.
     */
    public static StandInHeadset inRange(String mac) {
        return IN_RANGE.get(mac);
    }

    /**
     * The value of one field of a setting, read by the command with these ids; null if it has none.
     */
    public byte[] get(byte[] ids, int tag) {
        TreeMap<Integer, byte[]> fields = settings.get(key(ids[0], ids[1]));
        return fields == null ? null : fields.get(tag);
    }

    /**
     * Changes one field of a setting, as the headset's own state changes (a test wears it or fits its tips).
     */
    public void set(byte[] ids, int tag, byte[] value) {
        setting(ids).put(tag, value);
        if (key(ids[0], ids[1]) == WEAR_STATE) {
            // a wear change is pushed with the left ear in tag 8 and the right one in tag 9
            TreeMap<Integer, byte[]> wear = settings.get(WEAR_STATE);
            send(ByteUtils.concat(ids, ByteUtils.concat(ByteUtils.wrapTlv((byte) 8, wear.get(1)),
                    ByteUtils.wrapTlv((byte) 9, wear.get(2)))));
        }
    }

    /**
     * Takes one request from the phone and sends what it calls for.
     */
    public void receive(byte[] request) {
        if (request == null || request.length < 2) {
            return;
        }
        int key = key(request[0], request[1]);
        Map<Integer, byte[]> fields = new LinkedHashMap<>();
        ByteUtils.parseTlv(request, 2, (tag, length, value) -> fields.put((int) tag, value));
        boolean hasValues = fields.values().stream().anyMatch(value -> value.length > 0);
        if (key == COMMAND_SUPPORT) {
            send(ByteUtils.concat(ids(request), commandSupport(request)));
        } else if (key == PROPERTY_SET) {
            properties.put(ByteUtils.toInt(fields.get(1)) << 8 | ByteUtils.toInt(fields.get(2)),
                    ByteUtils.toInt(fields.get(3)));
            send(ByteUtils.concat(ids(request), result(127, 0)));
        } else if (key == PROPERTY_GET) {
            send(ByteUtils.concat(ids(request), propertyList(request)));
        } else if (key == FIT_CHECK) {
            // tag 1: 1 starts the fit check, which reports each ear's fit in turn; 0 ends it
            send(ByteUtils.concat(ids(request), result(2, 0)));
            if (ByteUtils.toInt(fields.get(1)) == 1) {
                for (byte[] earFit : settings.get(key).values()) {
                    send(ByteUtils.concat(ids(request), ByteUtils.wrapTlv((byte) 1, earFit)));
                }
            }
        } else if (writes.containsKey(key)) {
            int[] write = writes.get(key);
            store(write[0], fields, key == key(CommandCodec.ANC_MODE_SET[0], CommandCodec.ANC_MODE_SET[1]));
            send(ByteUtils.concat(ids(request), result(write[1], fields.containsKey(1) ? 0 : 2)));
            send(report((byte) (write[0] >> 8), (byte) write[0], settings.get(write[0]), null));
        } else if (settings.containsKey(key) && hasValues) {
            store(key, fields, false);
            send(ByteUtils.concat(ids(request), result(127, 0)));
            send(report(request[0], request[1], settings.get(key), null));
        } else if (settings.containsKey(key)) {
            send(report(request[0], request[1], settings.get(key), fields.isEmpty() ? null : fields.keySet()));
        }
    }

    private void store(int key, Map<Integer, byte[]> fields, boolean reversed) {
        TreeMap<Integer, byte[]> setting = settings.get(key);
        for (Map.Entry<Integer, byte[]> field : fields.entrySet()) {
            byte[] value = field.getValue().clone();
            if (reversed) {
                for (int i = 0; i < value.length / 2; i++) {
                    byte first = value[i];
                    value[i] = value[value.length - 1 - i];
                    value[value.length - 1 - i] = first;
                }
                if (value.length > 1 && value[0] == -1) {
                    // an ANC mode set with level -1 (none given) keeps the level the headset has
                    value[0] = setting.get(field.getKey())[0];
                }
            }
            if (value.length > 0) {
                setting.put(field.getKey(), value);
            }
        }
    }

    /**
     * Each asked record names a service (tag 2) and a header byte followed by its commands (tag 3); the answer
     * gives per record the service and the header byte followed, for each command, by 1 when the headset knows it
     * or its model has it, else 0.
     */
    private byte[] commandSupport(byte[] request) {
        byte[] answer = new byte[0];
        byte[] service = new byte[1];
        for (Map.Entry<Integer, byte[]> field : fieldsInOrder(fieldValue(request, 1), 0)) {
            if (field.getKey() == 2) {
                service = field.getValue();
            } else if (field.getKey() == 3) {
                byte[] body = {field.getValue()[0]};
                for (int i = 1; i < field.getValue().length; i++) {
                    int command = key(service[0], field.getValue()[i]);
                    int known = settings.containsKey(command) || writes.containsKey(command)
                            || command == SMART_WEAR && SMART_WEAR_MODELS.contains(modelId) ? 1 : 0;
                    body = ByteUtils.concat(body, new byte[]{(byte) known});
                }
                answer = ByteUtils.concat(answer, ByteUtils.wrapTlv((byte) 1,
                        ByteUtils.concat(ByteUtils.wrapTlv((byte) 2, service), ByteUtils.wrapTlv((byte) 4, body))));
            }
        }
        return answer;
    }

    /**
     * The request holds in tag 1 one entry (tag 2) per property: service (tag 3) and command (tag 4), and the
     * tag its value is wanted in; the answer repeats each entry with the value (0 when never set).
     */
    private byte[] propertyList(byte[] request) {
        byte[] entries = new byte[0];
        for (Map.Entry<Integer, byte[]> list : fieldsInOrder(request, 2)) {
            for (Map.Entry<Integer, byte[]> entry : fieldsInOrder(list.getValue(), 0)) {
                int service = 0;
                int command = 0;
                byte valueTag = 5;
                for (Map.Entry<Integer, byte[]> field : fieldsInOrder(entry.getValue(), 0)) {
                    if (field.getKey() == 3) {
                        service = ByteUtils.toInt(field.getValue());
                    } else if (field.getKey() == 4) {
                        command = ByteUtils.toInt(field.getValue());
                    } else {
                        valueTag = (byte) (int) field.getKey();
                    }
                }
                int value = properties.getOrDefault(service << 8 | command, 0);
                entries = ByteUtils.concat(entries, ByteUtils.wrapTlv((byte) 2, ByteUtils.concat(
                        ByteUtils.concat(ByteUtils.encodeTlv((byte) 3, service), ByteUtils.encodeTlv((byte) 4, command)),
                        ByteUtils.encodeTlv(valueTag, value))));
            }
        }
        return ByteUtils.wrapTlv((byte) 1, entries);
    }

    private static byte[] fieldValue(byte[] request, int tag) {
        for (Map.Entry<Integer, byte[]> field : fieldsInOrder(request, 2)) {
            if (field.getKey() == tag) {
                return field.getValue();
            }
        }
        return new byte[0];
    }

    private static Iterable<Map.Entry<Integer, byte[]>> fieldsInOrder(byte[] data, int start) {
        // a list, as tags may repeat
        List<Map.Entry<Integer, byte[]>> fields = new ArrayList<>();
        ByteUtils.parseTlv(data, start, (tag, length, value) -> fields.add(Map.entry((int) tag, value)));
        return fields;
    }

    private static byte[] result(int tag, int status) {
        return tag == 127 ? ByteUtils.wrapTlv((byte) 127, intBytes(SUCCESS))
                : ByteUtils.wrapTlv((byte) tag, new byte[]{(byte) status});
    }

    private static byte[] report(byte service, byte command, TreeMap<Integer, byte[]> fields,
            Set<Integer> asked) {
        byte[] data = new byte[]{service, command};
        for (Map.Entry<Integer, byte[]> field : fields.entrySet()) {
            if (asked == null || asked.contains(field.getKey())) {
                data = ByteUtils.concat(data, ByteUtils.wrapTlv((byte) (int) field.getKey(), field.getValue()));
            }
        }
        return data;
    }

    private void send(byte[] data) {
        if (link != null) {
            link.send(data);
        }
    }

    private TreeMap<Integer, byte[]> setting(byte[] ids) {
        return settings.computeIfAbsent(key(ids[0], ids[1]), key -> new TreeMap<>());
    }

    private void keys(byte[] ids, int left, int right, byte[] choices) {
        TreeMap<Integer, byte[]> fields = setting(ids);
        fields.put(1, new byte[]{(byte) left});
        fields.put(2, new byte[]{(byte) right});
        if (choices.length > 0) {
            fields.put(3, choices);
        }
    }

    private static byte[] device(String name, byte[] type, int autoConnect) {
        return ByteUtils.wrapTlv((byte) 2, ByteUtils.concat(ByteUtils.concat(ByteUtils.wrapTlv((byte) 3, text(name)),
                ByteUtils.wrapTlv((byte) 4, type)), ByteUtils.encodeTlv((byte) 6, autoConnect)));
    }

    private void write(byte[] ids, byte[] readIds, int resultTag) {
        writes.put(key(ids[0], ids[1]), new int[]{key(readIds[0], readIds[1]), resultTag});
    }

    private static byte[] ids(byte[] request) {
        return new byte[]{request[0], request[1]};
    }

    private static int key(byte service, byte command) {
        return (service & 0xFF) << 8 | (command & 0xFF);
    }

    private static byte[] intBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static byte[] text(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
