/*
 * Holds a result code and a mode, both starting at -1. Only the result has a setter and getter,
 * and toString prints both values.
 */
package headset.protocol;

public class AncSwitchInfo {
    private int result = -1;

    private int mode = -1;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ANCSwitchInfo{" +
                "result=" + result +
                ", mode=" + mode +
                '}';
    }
}
