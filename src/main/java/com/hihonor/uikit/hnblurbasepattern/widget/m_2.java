package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.View;

/**
 * The name under which screens bind their scroll view to the blur pattern; see BlurPatternHelper.
 */
public final class m_2 {
    private m_2() {
    }

    public static void i(View scrollView, View pattern) {
        BlurPatternHelper.bindScrollView(scrollView, pattern);
    }
}
