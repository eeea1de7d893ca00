/*
 * Holds left and right ANC control values plus a result code. The result stays -1 until setResult
 * is called, while both control values default to 0. toString prints them under snake_case labels
 * that differ from the Java field names.
 */
package headset.protocol;

public class AncControlInfo {
    private int result = -1;

    private int rightAncControl;

    private int leftAncControl;

    public int getLeftAncControl() {
        return leftAncControl;
    }

    public int getResult() {
        return result;
    }

    public int getRightAncControl() {
        return rightAncControl;
    }

    public void setLeftAncControl(int leftANCControl) {
        this.leftAncControl = leftANCControl;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRightAncControl(int rightANCControl) {
        this.rightAncControl = rightANCControl;
    }

    @Override
    public String toString() {
        return "ANCControlInfo{" +
                "left_ANC_control=" + leftAncControl +
                ", right_ANC_control=" + rightAncControl +
                ", result=" + result +
                '}';
    }
}
