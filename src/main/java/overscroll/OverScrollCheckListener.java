package overscroll;

/**
 * Tells an over-scroll layout whether its content is at each edge, and which way it scrolls.
 */
public interface OverScrollCheckListener {
    boolean isAtTop();

    boolean isAtBottom();

    boolean isAtLeft();

    boolean isAtRight();

    int getOrientation();
}
