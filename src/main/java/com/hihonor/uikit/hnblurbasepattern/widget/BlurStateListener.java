package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * Blur state listener
 *
 */
public interface BlurStateListener {
    /**
     * Alpha changed callback
     *
     * @param newAlpha new alpha
     */
    void onAlphaChanged(int newAlpha);

    /**
     * Radius changed callback
     *
     * @param newRadius new radius
     */
    void onRadiusChanged(int newRadius);

    /**
     * Color changed callback
     *
     * @param newColor new color
     */
    void onColorChanged(int newColor);
}
