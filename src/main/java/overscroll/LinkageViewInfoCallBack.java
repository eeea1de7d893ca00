package overscroll;

/**
 * Tells an over-scroll layout whether it is linked with another scrolling view, and at which edge
 * the link lies (0 top, 2 bottom).
 */
public interface LinkageViewInfoCallBack {
    boolean isLinkageEnabled();

    int getLinkagePosition();
}
