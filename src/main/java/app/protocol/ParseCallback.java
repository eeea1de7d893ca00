/*
 * Gives PacketCallback an empty onEnd, so parsers need only handle fields.
 */
package app.protocol;

import callback.PacketCallback;

public abstract class ParseCallback implements PacketCallback {
    @Override
    public void onEnd() {
    }
}
