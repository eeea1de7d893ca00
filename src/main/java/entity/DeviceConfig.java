/*
 * Collects a parsed device state reply in a sixteen-slot array indexed directly by tag number:
 * each setter writes its own slot, and the two getters read slots 1 and 2.
 */
package entity;

import java.util.Arrays;

/**
 * Device state reply: one int per tag (1 to 9 and 15), -1 while a tag is absent. Tags 1 and 2 are
 * the left and right earbud states.
 */
public class DeviceConfig {
    /**
     * Sixteen slots so tag 15 fits at its own index; slots 0 and 10 to 14 have no setter and keep
     * -1.
     */
    private final int[] tags = new int[16];
    private int resultCode;

    public DeviceConfig() {
        // Runs before any setter, so a missing tag reads -1 rather than Java's default 0.
        Arrays.fill(tags, -1);
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTag1Value(int value) {
        tags[1] = value;
    }

    public void setTag2Value(int value) {
        tags[2] = value;
    }

    public void setTag3Value(int value) {
        tags[3] = value;
    }

    public void setTag4Value(int value) {
        tags[4] = value;
    }

    public void setTag5Value(int value) {
        tags[5] = value;
    }

    public void setTag6Value(int value) {
        tags[6] = value;
    }

    public void setTag7Value(int value) {
        tags[7] = value;
    }

    public void setTag8Value(int value) {
        tags[8] = value;
    }

    public void setTag9Value(int value) {
        tags[9] = value;
    }

    public void setTag15Value(int value) {
        tags[15] = value;
    }

    public int getLeftState() {
        return tags[1];
    }

    public int getRightState() {
        return tags[2];
    }
}
