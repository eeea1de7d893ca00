/*
 * Process-wide flags caching the first completed pad detection result.
 */
package com.hihonor.commonutils;

public abstract class PadState {
    public static boolean detected = false;
    public static boolean isPad = false;
}
