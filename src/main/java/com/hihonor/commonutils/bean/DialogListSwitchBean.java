/*
 * Serializable data for one switch row in a dialog list: primary and secondary text, on/off state,
 * and which of three controls draws it. No field has an initializer, so the texts and the style
 * stay null and the state false until set.
 */
package com.hihonor.commonutils.bean;

import java.io.Serializable;

/**
 * DialogListSwitchBean
 *
 */
public class DialogListSwitchBean implements Serializable {
    /**
     * Contains the three different layout
     */
    public enum SwitchStyle {
        /**
         * Enums serialize by name, so the chosen style travels with the bean.
         */
        CHECKBOX_SQUARE, RADIO_BUTTON, SWITCH_BUTTON
    }

    private String mPrimaryText;

    private String mSecondaryText;

    private boolean mSwitchState;

    private SwitchStyle mSwitchType;

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    public SwitchStyle getSwitchType() {
        return mSwitchType;
    }

    public boolean isSwitchState() {
        return mSwitchState;
    }

    public void setPrimaryText(String primaryText) {
        mPrimaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        mSecondaryText = secondaryText;
    }

    public void setSwitchState(boolean switchState) {
        mSwitchState = switchState;
    }

    public void setSwitchType(SwitchStyle switchType) {
        mSwitchType = switchType;
    }
}
