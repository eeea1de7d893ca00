package com.hihonor.iconnect.wearable;

/**
 * UI dialog listener interface
 *
 */
public interface IDialogStatusListener {
    /**
     * The status of Dialog changes.
     *
     * @param dialogStatus Status
     */
    void onDialogStatusChange(int dialogStatus);
}
