/*
 * Tests whether a float lies strictly within 0.00001 of zero.
 */
package app.math;

public abstract class FloatUtils {
  public static boolean isNearZero(float value) {
    // The bound is strict, so 1.0E-5F itself returns false.
    return Math.abs(value) < 1.0E-5F;
  }
}
