/*
 * Holds one ANC status value; getStatus returns -1 until setStatus is called.
 */
package headset.protocol;

public class AncStatusInfo {
    private int status = -1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
