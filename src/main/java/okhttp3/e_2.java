/*
 * Cloneable interface: one method takes a Callback, the other returns a boolean.
 */
package okhttp3;

public interface e_2 extends Cloneable {
    void l(Callback callback);

    boolean w();
}
