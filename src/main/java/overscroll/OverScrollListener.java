package overscroll;

/**
 * Told how far a layout is pulled past each of its edges, in pixels (0 when back in place).
 */
public interface OverScrollListener {
    void onLeftOverScroll(int distance);

    void onRightOverScroll(int distance);

    void onTopOverScroll(int distance);

    void onBottomOverScroll(int distance);
}
