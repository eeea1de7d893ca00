package entity;

/**
 * Product reply: main type (tag 1), sub type (tag 2) and the function list (tag 3).
 */
public class ProductInfo {
    private int mainType;
    private int subType;
    private byte[] functions;

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setPayload(byte[] payload) {
        this.functions = payload;
    }

    public byte[] getFunctions() {
        return functions;
    }
}
