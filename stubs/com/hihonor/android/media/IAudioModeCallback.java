/*
 * Stand-in for the maker's framework callback type IAudioModeCallback (audio mode changes).
 */
package com.hihonor.android.media;

public abstract class IAudioModeCallback {
}
