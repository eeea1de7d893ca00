/*
 * Stand-in for the maker's framework exception NoExtAPIException, thrown when an extension API is
 * missing on the running system.
 */
package com.hihonor.android.util;

public class NoExtAPIException extends RuntimeException {
    public NoExtAPIException(String message) {
        super(message);
    }
}
