package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes the touch events and gesture actions of the view it is attached to on to its listener.
 * Nothing is passed on while it is detached.
 */
public class GestureTracker {
    /**
     * Told the touch events and actions of the tracked view.
     */
    public interface Listener {
        void onTouchEvent(View view, MotionEvent event);

        void onAction(View view, String action);
    }

    private final Listener listener;
    private View view;

    public GestureTracker(Listener listener) {
        this.listener = listener;
    }

    public void attach(View view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void handleTouchEvent(MotionEvent event) {
        if (view != null && listener != null && event != null) {
            listener.onTouchEvent(view, event);
        }
    }

    public void handleAction(String action) {
        if (view != null && listener != null) {
            listener.onAction(view, action);
        }
    }
}
