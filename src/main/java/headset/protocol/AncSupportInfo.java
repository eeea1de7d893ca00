/*
 * Holds a status code and an int array. getValues returns null until setValues is called, and the
 * array is stored as given, not copied.
 */
package headset.protocol;

public class AncSupportInfo {
    private int status;

    private int[] values;

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
