package com.hihonor.uikit.hwrecyclerview.widget;

import android.widget.SectionIndexer;

/**
 * An adapter whose items the alphabet index bar can jump to: its sections, whether they are fixed,
 * and what it says about them.
 */
public interface AlphaIndexable extends SectionIndexer {
    boolean isFixedSection();

    SectionInfo getSectionInfo();
}
