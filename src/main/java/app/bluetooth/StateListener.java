/*
 * Declares a callback that takes a MAC string and an int value.
 */
package app.bluetooth;

public interface StateListener {
    void stateChange(String mac, int i);
}
