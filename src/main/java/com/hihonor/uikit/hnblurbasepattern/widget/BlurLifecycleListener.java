package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * Blur layout lifecycle listener
 *
 */
public interface BlurLifecycleListener {
    /**
     * On enter the page
     */
    void onEnter();

    /**
     * On exit the page
     */
    void onExit();

    /**
     * On the layout shown
     */
    void onShow();

    /**
     * On the layout hide
     */
    void onHide();
}
