/*
 * Base for key function tables. It holds the short and long press codes and the codes the headset
 * supports, and leaves the code-to-name mapping to subclasses. The index getters return a press
 * code's position in supportedCodes, comparing each byte as unsigned. A code missing from the
 * array also gives index 0, the same as a match at position 0. getSupportedCodes swaps a null
 * array for an empty one.
 */
package headset.protocol;

public abstract class KeyFunctionMap {
    public int shortPressCode;
    public int longPressCode;
    public byte[] supportedCodes;

    protected abstract String getFunctionName(int code);

    public String getShortPressName() {
        return getFunctionName(shortPressCode);
    }

    /**
     * Example: supportedCodes {1, 2, (byte) 0xFF} with shortPressCode 255 matches at position 2,
     * because 0xFF & 0xff is 255.
     */
    public int getShortPressIndex() {
        for (int i = 0; i < supportedCodes.length; i++) {
            if (shortPressCode == (supportedCodes[i] & 0xff)) {
                return i;
            }
        }
        return 0;
    }

    public byte[] getSupportedCodes() {
        return supportedCodes != null ? supportedCodes : new byte[0];
    }

    public String getLongPressName() {
        return getFunctionName(longPressCode);
    }

    public int getLongPressIndex() {
        for (int i = 0; i < supportedCodes.length; i++) {
            if (longPressCode == (supportedCodes[i] & 0xff)) {
                return i;
            }
        }
        return 0;
    }

    public void setSupportedCodes(byte[] supportedCodes) {
        this.supportedCodes = supportedCodes;
    }
}
