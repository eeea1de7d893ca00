/*
 * Holds a parsed list reply: the records and the result code, each device stored as a Record whose
 * setters take one tag each and whose getters read back name, type and auto-connect flag.
 */
package entity;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * List reply: the records under tag 1 and the result code (tag 127, 100000 = success).
 */
public class RecordInfo {
    private int resultCode;
    private List records;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setRecords(List records) {
        this.records = records;
    }

    public List getRecords() {
        return records;
    }

    /**
     * Returns the same list object as getRecords, only typed as Record elements, so its contents
     * are whatever setRecords was given.
     */
    public List<Record> getRecordList() {
        return records;
    }

    /**
     * One device of the list: name (tag 3), type (tag 4), raw data (tag 5) and the flags of tags 6
     * to 8, tag 6 being auto-connect (1 = on).
     */
    public static class Record {
        /**
         * Starts empty rather than null, so getName and getNameBytes still work on a record whose
         * reply had no tag 3.
         */
        private String name = "";
        private int deviceType = -1;
        private byte[] data;
        private int autoConnect;
        private int tag7Value;
        private int tag8Value;

        public void setTag3Value(String value) {
            this.name = value;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setTag5Data(byte[] data) {
            this.data = data;
        }

        public void setTag6Value(int value) {
            this.autoConnect = value;
        }

        public void setTag7Value(int value) {
            this.tag7Value = value;
        }

        public void setTag8Value(int value) {
            this.tag8Value = value;
        }

        public String getName() {
            return name;
        }

        public String getDeviceName() {
            return name;
        }

        /**
         * Encodes the name afresh on each call as UTF-8, so a character such as é gives two bytes
         * and the array can be longer than the name.
         */
        public byte[] getNameBytes() {
            return name.getBytes(StandardCharsets.UTF_8);
        }

        public int getType() {
            return deviceType;
        }

        public int getAutoConnect() {
            return autoConnect;
        }
    }
}
