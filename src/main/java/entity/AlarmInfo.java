package entity;

/**
 * Fit-check reply: the result status (tag 2).
 */
public class AlarmInfo {
    private byte status;

    public void setStatus(byte status) {
        this.status = status;
    }

    public int getResult() {
        return status;
    }
}
