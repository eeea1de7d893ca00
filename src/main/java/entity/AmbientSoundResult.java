package entity;

/**
 * Ambient sound reply: the switch result (tag 1).
 */
public class AmbientSoundResult {
    private int result;

    public void setResult(int result) {
        this.result = result;
    }

    public int getValue() {
        return result;
    }
}
