package entity;

/**
 * Level reply (tag 2), -1 while absent.
 */
public class LevelInfo {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
