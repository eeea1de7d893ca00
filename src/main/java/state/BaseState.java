package state;

/**
 * Result of a headset command: the code of TLV tag 127, where 100000 means success. The parsers
 * store it as value, count or result code; it is one field.
 */
public class BaseState {
    private int resultCode = 1001;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setValue(int value) {
        setResultCode(value);
    }

    public void setCount(int count) {
        setResultCode(count);
    }

    public boolean isSuccess() {
        return resultCode == 100000;
    }
}
