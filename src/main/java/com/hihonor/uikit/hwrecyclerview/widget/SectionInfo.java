package com.hihonor.uikit.hwrecyclerview.widget;

/**
 * What an indexed adapter says about its sections; the base adapter has none to say.
 */
public class SectionInfo {
}
