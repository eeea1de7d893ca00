package entity;

/**
 * Preempt config reply: the device key (tag 1) and the result code (tag 127).
 */
public class ThresholdInfo {
    private int resultCode;
    private byte[] deviceKey;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setThresholdData(byte[] data) {
        this.deviceKey = data;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }
}
