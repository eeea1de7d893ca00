package spring;

import android.os.SystemClock;
import android.view.View;

/**
 * Spring motion of an over-scrolled offset, on one axis at a time (1 = x, 2 = y). springBack and the
 * flings move the offset towards its rest position as a critically damped spring; a fling starts
 * with a velocity. A motion ends at rest, or after its duration (at least SETTLE_MILLIS).
 * computeScrollOffset advances the motion to the current time. getDampedDistance gives the
 * rubber-band resistance of a drag.
 */
public class SpringHelper {
    private static final int AXIS_X = 1;
    private static final int AXIS_Y = 2;
    /** Angular frequency of the spring, per second. */
    private static final float OMEGA = 15f;
    private static final long SETTLE_MILLIS = 600L;
    private static final float REST_DISTANCE = 0.5f;

    private int axis;
    private float start;
    private float end;
    private float velocity;
    private long startTime;
    private long duration;
    private int currX;
    private int currY;
    private boolean finished = true;

    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float t = elapsed / 1000f;
        // x(t) = end + (a + b t) e^(-w t), with x(0) = start and x'(0) = velocity
        float a = start - end;
        float b = velocity + OMEGA * a;
        float decay = (float) Math.exp(-OMEGA * t);
        float offset = (a + b * t) * decay;
        float speed = (b - OMEGA * (a + b * t)) * decay;
        boolean atRest = Math.abs(offset) < REST_DISTANCE && Math.abs(speed) < OMEGA * REST_DISTANCE;
        if (elapsed >= duration || elapsed > 0 && atRest) {
            offset = 0f;
            finished = true;
        }
        setCurrent(Math.round(end + offset));
        return true;
    }

    public int getCurrX() {
        return currX;
    }

    public int getCurrY() {
        return currY;
    }

    /**
     * The part of a drag of move pixels that the offset follows, less the further it already is out
     * of place (currentOffset) in relation to the view's size.
     */
    public float getDampedDistance(int viewSize, float move, float currentOffset) {
        if (viewSize <= 0) {
            return move;
        }
        float free = 1f - Math.min(1f, Math.abs(currentOffset) / viewSize);
        return move * free * free;
    }

    public boolean isFinished() {
        return finished;
    }

    public void abortAnimation() {
        finished = true;
    }

    public void flingVertically(View view, int startOffset, float startVelocity, long flingDuration) {
        begin(AXIS_Y, startOffset, 0, startVelocity, flingDuration);
    }

    public void flingHorizontally(View view, int startOffset, float startVelocity, long flingDuration) {
        begin(AXIS_X, startOffset, 0, startVelocity, flingDuration);
    }

    public void springBack(int startOffset, int endOffset, int springAxis) {
        begin(springAxis, startOffset, endOffset, 0f, SETTLE_MILLIS);
    }

    private void begin(int springAxis, int startOffset, int endOffset, float startVelocity, long limit) {
        axis = springAxis;
        start = startOffset;
        end = endOffset;
        velocity = startVelocity;
        duration = Math.max(limit, SETTLE_MILLIS);
        startTime = SystemClock.uptimeMillis();
        currX = 0;
        currY = 0;
        setCurrent(startOffset);
        finished = startOffset == endOffset && startVelocity == 0f;
    }

    private void setCurrent(int value) {
        if (axis == AXIS_X) {
            currX = value;
        } else {
            currY = value;
        }
    }
}
