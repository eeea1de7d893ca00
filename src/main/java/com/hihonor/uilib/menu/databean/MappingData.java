/*
 * Holds one option list that Gson reads from JSON. The index, content and detail arrays are read
 * position by position, so entry i of each describes the same option. The choose fields name the
 * preselected options by index value, not by position.
 */
package com.hihonor.uilib.menu.databean;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MappingData {
    /**
     * Single preselected index value. The radio group checks the row whose index value equals it,
     * and checks no row if no value matches.
     */
    private int mChooseIndex;

    private int[] mChooseIndexArray;

    @SerializedName("contentArray")
    private String[] mContentArray;

    @SerializedName("contentDetailArray")
    private String[] mContentDetailArray;

    /**
     * Becomes each row's id, so its order must follow contentArray.
     */
    @SerializedName("indexArray")
    private int[] mIndexArray;

    public int getChooseIndex() {
        return mChooseIndex;
    }

    /**
     * Arrays are returned and stored by reference, so edits through a getter show up in this
     * object.
     */
    public int[] getChooseIndexArray() {
        return mChooseIndexArray;
    }

    public String[] getContentArray() {
        return mContentArray;
    }

    public String[] getContentDetailArray() {
        return mContentDetailArray;
    }

    public int[] getIndexArray() {
        return mIndexArray;
    }

    public void setChooseIndex(int chooseIndex) {
        mChooseIndex = chooseIndex;
    }

    public void setChooseIndexArray(int[] chooseIndexArray) {
        mChooseIndexArray = chooseIndexArray;
    }

    public void setContentArray(String[] contentArray) {
        mContentArray = contentArray;
    }

    public void setContentDetailArray(String[] contentDetailArray) {
        mContentDetailArray = contentDetailArray;
    }

    public void setIndexArray(int[] indexArray) {
        mIndexArray = indexArray;
    }

    @Override
    public String toString() {
        return "RadioButtonData{" +
            "mChooseIndex=" + mChooseIndex +
            ", mIndexArray=" + Arrays.toString(mIndexArray) +
            ", mContentArray=" + Arrays.toString(mContentArray) +
            ", mChooseIndexArray=" + Arrays.toString(mChooseIndexArray) +
            ", mContentDetailArray=" + Arrays.toString(mContentDetailArray) +
            '}';
    }
}
