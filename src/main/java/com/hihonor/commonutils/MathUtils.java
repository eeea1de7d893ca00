/*
 * Plain float division; a zero divisor yields infinity or NaN.
 */
package com.hihonor.commonutils;

public abstract class MathUtils {
    public static float divide(float f, float f2) {
        return f / f2;
    }
}
