/*
 * Package-private abstract base implementing View.OnLayoutChangeListener, adding no members.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.View;

abstract class LayoutChangeListenerBase implements
    View.OnLayoutChangeListener {}
