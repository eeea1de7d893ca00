/*
 * Holds a parsed device business reply as one field per tag, each set by its own setter; setNumber
 * stores the title.
 */
package entity;

/**
 * Device business reply: title (tag 1), device key (tag 3) and the previous and current stream
 * types (tags 4 and 5, -1 while absent).
 */
public class TextInfo {
    /**
     * Title and device key stay null until their tags arrive, unlike the stream types below.
     */
    private String title;
    private int tag2Value;
    private byte[] deviceKey;
    /**
     * Start at -1 so a caller can tell a missing tag 4 or 5 from a stream type of 0.
     */
    private int preStreamType = -1;
    private int curStreamType = -1;
    private int tag6Value;

    public void setNumber(String number) {
        this.title = number;
    }

    public void setTag2Value(int value) {
        this.tag2Value = value;
    }

    public void setTag3Data(byte[] data) {
        this.deviceKey = data;
    }

    public void setTag4Value(int value) {
        this.preStreamType = value;
    }

    public void setTag5Value(int value) {
        this.curStreamType = value;
    }

    public void setTag6Value(int value) {
        this.tag6Value = value;
    }

    public String getTitle() {
        return title;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public int getPreStreamType() {
        return preStreamType;
    }

    public int getCurStreamType() {
        return curStreamType;
    }
}
