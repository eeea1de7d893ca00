package motion;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Turns scroll-wheel and rotary events into one-step progress changes: each scroll event is told to
 * the listener as a horizontal and a vertical direction of -1, 0 or 1.
 */
public class MotionHelper {
    /**
     * Told one step of a scroll; returns whether it was used.
     */
    public interface OnChangeProgressListener {
        boolean onChangeProgress(int direction, int progress, MotionEvent event);
    }

    private OnChangeProgressListener listener;

    public MotionHelper(Context context) {
    }

    public void setOnChangeProgressListener(OnChangeProgressListener listener) {
        this.listener = listener;
    }

    public boolean handleGenericMotion(MotionEvent event) {
        if (listener == null || event == null || event.getAction() != MotionEvent.ACTION_SCROLL) {
            return false;
        }
        int horizontal = (int) Math.signum(event.getAxisValue(MotionEvent.AXIS_HSCROLL));
        float vertical = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
        if (vertical == 0f) {
            // rotary input reports on its own axis, clockwise negative
            vertical = -event.getAxisValue(MotionEvent.AXIS_SCROLL);
        }
        int verticalStep = (int) Math.signum(vertical);
        if (horizontal == 0 && verticalStep == 0) {
            return false;
        }
        return listener.onChangeProgress(horizontal, verticalStep, event);
    }
}
