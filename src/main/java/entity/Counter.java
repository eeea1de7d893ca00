package entity;

/**
 * Count reply (tag 127, four bytes), -1 while absent.
 */
public class Counter {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
