/*
 * Rounded, solid-colour drawable for a cursor that paints only when the global "cursor_animation"
 * setting is off or drawing is forced. The setting is read at construction and read again whenever
 * the state set holds both enabled and hovered. When clip bounds are set, both setBounds overloads
 * ignore the requested rectangle and use the clip bounds instead.
 */
package cursor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;

/**
 * 鼠标绘制
 */
public class CursorDrawable extends GradientDrawable {
    private final Context context;

    private boolean animationEnabled;

    private Rect clipBounds;

    private boolean forceDraw = false;

    public CursorDrawable(Context context, float cornerRadius, int color) {
        this.context = context;
        setColor(color);
        setCornerRadius(cornerRadius);
        // A missing setting counts as 1, so by default the setting is on and draw paints nothing
        // unless forced.
        animationEnabled = Settings.Global.getInt(context.getContentResolver(), "cursor_animation", 1) == 1;
    }

    public void setForceDraw(boolean forceDraw) {
        this.forceDraw = forceDraw;
    }

    public void setClipBounds(Rect clipBounds) {
        this.clipBounds = clipBounds;
    }

    @Override
    public void draw(Canvas canvas) {
        // With the setting on, painting is skipped entirely unless setForceDraw(true) was called.
        if (!animationEnabled || forceDraw) {
            super.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Returning true is what makes the framework deliver state changes to onStateChange.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean enabled = false;
        boolean hover = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_hovered) {
                hover = true;
            }
        }
        // Only a state set holding both flags re-reads the setting; other changes keep the last
        // value.
        if (enabled && hover) {
            animationEnabled = Settings.Global.getInt(context.getContentResolver(),
                    "cursor_animation", 1) == 1;
        }
        // Always reports a change, so every state update may trigger a redraw.
        return true;
    }

    @Override
    public void setBounds(Rect bounds) {
        // Clip bounds, once set, pin the drawable to that rectangle whatever size the caller asks
        // for.
        if (clipBounds != null) {
            super.setBounds(clipBounds);
        } else {
            super.setBounds(bounds);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        if (clipBounds != null) {
            super.setBounds(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom);
        } else {
            super.setBounds(left, top, right, bottom);
        }
    }
}
