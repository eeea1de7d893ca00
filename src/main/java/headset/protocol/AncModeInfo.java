/*
 * Holds one ANC mode value, which reads -1 until setMode is called.
 */
package headset.protocol;

public class AncModeInfo {
    private int mode = -1;

    public int getMode() {
        return mode;
    }

    public void setMode(int anc_mode) {
        this.mode = anc_mode;
    }
}
