/*
 * Wraps a GestureTracker built from the given listener and forwards touch events, view attach and
 * detach, and a roll-back action to it. Every method skips the call while the tracker is null.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸事件转发器的代理类，实际调用的是底层GestureTracker的功能
 *
 */
public class TouchEventForwarder {
    /**
     * Private and assigned only in the constructor, so every method below reaches the tracker once
     * construction finishes.
     */
    private GestureTracker tracker;

    public TouchEventForwarder(GestureTracker.Listener listener) {
        tracker = new GestureTracker(listener);
    }

    /**
     * onTouchEvent
     * @param event MotionEvent
     */
    public void onTouchEvent(MotionEvent event) {
        if (tracker != null) {
            tracker.handleTouchEvent(event);
        }
    }

    /**
     * Reports the roll-back used event action
     */
    public void rollBack() {
        if (tracker != null) {
            tracker.handleAction("com.hihonor.control.intent.action.RollBackUsedEvent");
        }
    }

    /**
     * attachView
     * @param view View
     */
    public void attachView(View view) {
        if (tracker != null) {
            tracker.attach(view);
        }
    }

    /**
     * detach
     */
    public void detach() {
        if (tracker != null) {
            tracker.detach();
        }
    }
}
