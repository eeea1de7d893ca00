package entity;

/**
 * Wear state reply: left earbud (tag 1) and right earbud (tag 2), 1 = worn.
 */
public class WearDetection {
    private byte wearStatus;
    private byte reportStatus;

    public void setWearStatus(byte wearStatus) {
        this.wearStatus = wearStatus;
    }

    public void setReportStatus(byte reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getLeftState() {
        return wearStatus;
    }

    public int getRightState() {
        return reportStatus;
    }
}
