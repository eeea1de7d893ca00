package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * Null checks
 *
 */
public abstract class NullChecks {
    /**
     * Check if the object is null, and throw a ClassCastException if it isn't.
     *
     * @param object The object to do null check
     */
    public static void assertNull(Object object) {
        // Returns normally only for null.
        if (object != null) {
            throw new ClassCastException();
        }
    }
}
