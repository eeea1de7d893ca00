/*
 * Holds a single public, mutable result code that starts at 1001.
 */
package headset.protocol;

public class ResultCodeHolder {
    public int defaultCode = 1001;

}
