package entity;

/**
 * Reply whose tag-1 value the double-connect query reads as its state (1 = on).
 */
public class HeartRateInfo {
    private int resultCode;
    private int heartRate;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getDoubleConnectState() {
        return heartRate;
    }
}
