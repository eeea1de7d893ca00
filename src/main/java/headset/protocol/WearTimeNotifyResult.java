/*
 * Holds wear-time notification settings: an on/off flag, a valid interval, a threshold, a notify
 * state and a report type. The interval, threshold and report type start at -1, notifyState starts
 * at 0 and open starts false. toString shows these defaults for any field never set. Only open has
 * a getter; the other fields are visible only through toString, which uses the label
 * WearTimeNotifyQueryResult.
 */
package headset.protocol;

public class WearTimeNotifyResult {
    private boolean open = false;

    private int validInterval = -1;

    private int threshold = -1;

    private int notifyState = 0;

    private int reportType = -1;

    public boolean isOpen() {
        return open;
    }

    public void setNotifyState(int notifyState) {
        this.notifyState = notifyState;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setThreshold(int threashold) {
        this.threshold = threashold;
    }

    public void setValidInterval(int validInterval) {
        this.validInterval = validInterval;
    }

    @Override
    public String toString() {
        return "WearTimeNotifyQueryResult{" +
                "isOpen=" + open +
                ", validInterval=" + validInterval +
                ", threshold=" + threshold +
                ", notifyState=" + notifyState +
                ", reportType=" + reportType +
                '}';
    }
}
