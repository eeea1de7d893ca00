/*
 * Holds a single int code, 0 until set.
 */
package app.model;

public class CodeHolder {
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
