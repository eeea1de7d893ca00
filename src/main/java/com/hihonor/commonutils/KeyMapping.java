/*
 * Holds a fixed public table of eleven int values.
 */
package com.hihonor.commonutils;

public abstract class KeyMapping {
    public static final int[] lookupTable = {0, 5, 7, 6, 3, 12, 14, 13, 10, 11, 9};
}
