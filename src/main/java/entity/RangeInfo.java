package entity;

/**
 * Noise control reply: the level (value) and the pair [mode, level] (range).
 */
public class RangeInfo {
    private int value;
    private int[] range;

    public void setValue(int value) {
        this.value = value;
    }

    public void setRange(int[] range) {
        this.range = range;
    }

    public int[] getValues() {
        return range;
    }
}
