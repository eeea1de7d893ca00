package okhttp3;

/**
 * Extends Cloneable, so Object.clone is permitted on implementations.
 */
public interface e_2 extends Cloneable {
    void l(f_2 callback);

    boolean w();
}
