/*
 * Holds integer index values for ten attributes, among them background colours, focus path colour,
 * sensitivity mode and several enable switches for animations, elevation, columns and graphics.
 * Each is a static final int with a constant initializer, so Java copies the number into calling
 * code at compile time rather than reading this class at run time.
 */
package com.hihonor.uikit.hwresources;

/**
 * attr的索引值
 */
public final class R$attr {
    /**
     * hnEnableGraphicsG2
     */
    public static final int hnEnableGraphicsG2 = 2130968896;

    /**
     * hwBgEndColor
     */
    public static final int hwBgEndColor = 2130968973;

    /**
     * hwBgStartColor
     */
    public static final int hwBgStartColor = 2130968974;

    /**
     * hwClickAnimationEnabled
     */
    public static final int hwClickAnimationEnabled = 2130968984;

    /**
     * hwColumnEnabled
     */
    public static final int hwColumnEnabled = 2130968994;

    /**
     * hwFocusedElevationEnabled
     */
    public static final int hwFocusedElevationEnabled = 2130969020;

    /**
     * hwFocusedGradientAnimEnabled;
     */
    public static final int hwFocusedGradientAnimEnabled = 2130969021;

    /**
     * hwFocusedPathColor
     */
    public static final int hwFocusedPathColor = 2130969022;

    /**
     * hwFocusedScaleAnimEnabled
     */
    public static final int hwFocusedScaleAnimEnabled = 2130969023;

    /**
     * hwSensitivityMode
     */
    public static final int hwSensitivityMode = 2130969079;

    /**
     * The only constructor is private, so no instance can be made outside this class and it serves
     * only its constants.
     */
    private R$attr() {
    }
}
