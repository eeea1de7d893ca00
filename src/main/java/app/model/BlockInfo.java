/*
 * Describes one block by offset, index, length, mode and format string.
 */
package app.model;

public class BlockInfo {
    public int offset;
    public int index;
    public int length;
    /**
     * Starts at -1, so an unset mode can be told apart from a mode set to 0.
     */
    public int mode = -1;
    public String format;

    public int getMode() {
        return mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
