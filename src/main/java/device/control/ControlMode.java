/*
 * Enum of three control modes, each holding the string that toString returns in place of the
 * constant name.
 */
package device.control;

/**
 * 模式
 */
public enum ControlMode {
    QUALITY_MODE("_QUALITYMODE"),
    TIGER_MODE("_TIGERCONTROL"),
    NOISE_MODE_ONLY("_NOISE_REDUCTION_ONLY");

    private String mode;
    ControlMode(String mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return mode;
    }
}
