package entity;

/**
 * Level reply (tag 2), -1 while absent.
 */
public class LevelInfo {
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }
}
