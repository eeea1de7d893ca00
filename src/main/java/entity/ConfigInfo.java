package entity;

/**
 * Auto-connect push: the device name as bytes (tag 1) and the auto-connect flag (tag 2, 1 = on).
 */
public class ConfigInfo {
    private int resultCode;
    private byte[] nameBytes = new byte[0];
    private int autoConnect;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTag1Data(byte[] data) {
        this.nameBytes = data;
    }

    public void setTag2Value(int value) {
        this.autoConnect = value;
    }

    public byte[] getNameBytes() {
        return nameBytes;
    }

    public int getAutoConnect() {
        return autoConnect;
    }
}
