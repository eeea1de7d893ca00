/*
 * Lets the user drag or fling a scrollable body child past its scroll edges by moving this
 * layout's own scroll offset with damping, then springs the offset back to zero.
 * dispatchTouchEvent routes every touch. A down picks up any offset still showing. Moves go
 * through start checks that cancel the children when an edge drag begins, and through move
 * handlers that give the gesture back to the children with a synthetic down once the offset
 * returns to zero. An up starts the spring-back. A GestureDetector feeds FlingRunner, which offers
 * edge flings to nested-scroll parents before handing them to the spring. computeScroll drives the
 * spring first, then bodyScroller, then the deferred reset.
 */
package com.hihonor.uikit.hwoverscrolllayout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.commonutils.LogUtils;
import overscroll.LinkageViewInfoCallBack;
import overscroll.OverScrollCheckListener;
import overscroll.OverScrollListener;
import spring.SpringHelper;

/**
 * 为 AbsListView、ScrollView、RecyclerView、WebView、HorizontalScrollView 和 ViewPager 等子 View
 * 提供越界滚动与回弹效果的布局。
 */
public class HwOverScrollLayout extends FrameLayout implements NestedScrollingChild2 {
    private static final String TAG = "HwOverScrollLayout";

    /* 惯性系数 */
    private static final float INFLECTION = 0.35f;

    /* 减速率 */
    private static final float DECELERATION_RATE = (float) (Math.log(0.78f) / Math.log(0.9f));

    /* 回弹动画距离与时长系数 */
    private static final float MAX_BOUNCE_DISTANCE_RATE = 0.1f;

    /* 根据滑动方向判断是否支持垂直滑动 */
    private boolean verticalScroll;

    /* 根据滑动方向判断是否支持横向滑动 */
    private boolean horizontalScroll;

    /* 垂直滑动滑动超出容器范围 */
    private boolean topOverScrolled;

    /* 垂直滑动滑动超出容器范围 */
    private boolean bottomOverScrolled;

    /* 水平滑动滑动超出容器范围 */
    private boolean leftOverScrolled;

    /* 水平滑动滑动超出容器范围 */
    private boolean rightOverScrolled;

    /* 是否开始能垂直滑动 */
    private boolean verticalDragStarted;

    /* 是否开始能水平滑动 */
    private boolean horizontalDragStarted;

    /* 顶部滑动到顶部开关 */
    private boolean topOverScrollEnabled = true;

    /* 底部滑动到底部开关 */
    private boolean bottomOverScrollEnabled = true;

    /* 左侧滑动到左侧开关 */
    private boolean leftOverScrollEnabled = true;

    /* 右侧滑动到右侧开关 */
    private boolean rightOverScrollEnabled = true;

    /* 顶部fling开关 */
    private boolean topOverFlingEnabled = true;

    /* 底部fling开关 */
    private boolean bottomOverFlingEnabled = true;

    /* 左侧fling开关 */
    private boolean leftOverFlingEnabled = true;

    /* 右侧fling开关 */
    private boolean rightOverFlingEnabled = true;

    /* headChild是否可以跟随滑动 */
    private boolean headChildFollowEnabled = true;

    /* headchild是否可以随body滚动 */
    private boolean headChildScrollWithBody;

    /* 按下时存在未完成的滚动偏移 */
    private boolean justStarted;

    /* 下一次computeScroll时跳过复位 */
    private boolean ignoreNextCompute;

    /* 抬起后等待复位滚动位置 */
    private boolean resetPending;

    /* 滚动延伸极限 */
    private float scrollExtent;

    /**
     * Flings from origin 0 with open bounds and serves only as a position and velocity source for
     * FlingRunner; nothing calls scrollTo with its values.
     */
    private OverScroller headScroller;

    /**
     * Animates this layout's own scroll offset outside the spring; startBodyScroll chains each new
     * move from its final position, and computeScroll applies the current position with scrollTo.
     */
    private OverScroller bodyScroller;

    /**
     * Receives per-edge distances; a null listener turns off notifications, and callers of
     * notifyOverScrollStart check it themselves.
     */
    private OverScrollListener overScrollListener;

    /**
     * When set, it replaces canScrollVertically and canScrollHorizontally in all four edge tests
     * and supplies the orientation that resolveScrollAxis uses.
     */
    private OverScrollCheckListener overScrollCheck;

    /**
     * When set and enabled, its linkage position decides whether a top or bottom over-scroll may
     * start or continue; the code compares that position against 0 and 2.
     */
    private LinkageViewInfoCallBack linkageViewInfo;

    /**
     * Cancelled on every down so that a bounce cannot move the layout under the finger.
     */
    private BounceRunner bounceRunner;

    /**
     * Created once in init; each fling restarts it through startFling, and each down stops it
     * through finish.
     */
    private FlingRunner flingRunner;

    /**
     * Takes priority over bodyScroller in computeScroll and runs both the release spring-back and
     * the edge flings; a down that interrupts it takes its current position as the starting
     * offset.
     */
    private SpringHelper springHelper;

    /**
     * Created in onAttachedToWindow, so it is null and skipped for any event that arrives before
     * attach.
     */
    private GestureDetector gestureDetector;

    /**
     * Previous raw Y of the drag; 0 means there is no anchor, so the next move only records a
     * position and adds no delta.
     */
    private float lastTouchY;

    /**
     * Previous local X of the drag; 0 has the same meaning of no anchor as for lastTouchY.
     */
    private float lastTouchX;

    /**
     * Raw Y at the down; checkDragStart measures touch slop from it.
     */
    private float startTouchY;

    /**
     * Local X at the down; checkDragStart measures touch slop from it.
     */
    private float startTouchX;

    /**
     * Raw Y recorded when a synthetic down is sent; checkTouchDirection compares against it on
     * release.
     */
    private int lastEventRawY;

    /**
     * Local X recorded when a synthetic down is sent; checkTouchDirection compares against it on
     * release.
     */
    private int lastEventX;

    /**
     * First fling velocity on the active axis since the last down, which resets it to 0.
     */
    private float flingVelocity = 0.0f;

    private ViewConfiguration viewConfiguration;

    /**
     * Optional view set through setHeadChild; comparing its current height with headMeasuredHeight
     * tells whether it is fully shown.
     */
    private View headChild;

    /**
     * Scrollable child whose edges decide when an over-scroll may start; while it is null,
     * dispatchTouchEvent skips all over-scroll handling.
     */
    private View bodyChild;

    /* headChild测量高度 */
    private int headMeasuredHeight;

    /* 触摸点是否在bodyChild的有效区域内 */
    private boolean touchInBody;

    /* 水平滚动偏移 */
    private int offsetX;

    /* 垂直滚动偏移 */
    private int offsetY;

    /* 滚动条宽度（已废弃） */
    private int scrollBarWide;

    /**
     * Side chosen by FlingListener from the latest fling; dispatchOverScrollFling matches it
     * against the edge the body rests at.
     */
    private Side overScrollSide;

    /**
     * Insets in dp that shrink the body's hit rectangle in updateTouchInBody; all four start at
     * zero.
     */
    private Rect bodyChildTouchInsets = new Rect(0, 0, 0, 0);

    /**
     * False only after a synthetic down has reached the children; while it stays false, the final
     * up is turned into a cancel.
     */
    private boolean cancelSent = true;

    /**
     * Created in init or in setNestedScrollingEnabled, whichever runs first.
     */
    private NestedScrollingChildHelper nestedHelper;

    /**
     * Output array reused by dispatchNestedPreScroll, so no array is allocated on each fling
     * frame.
     */
    private final int[] nestedConsumed = new int[2];

    private final int[] nestedOffsets = new int[2];

    /**
     * Pointer id of the first finger at the down, and -1 after an up; synthetic downs and cancels
     * go out only for events of this pointer.
     */
    private int activePointerId = -1;

    /**
     * When true, dispatchTouchEvent skips the gesture detector and all over-scroll handling.
     */
    private boolean disallowInterceptTouchEvent;

    /**
     * The body's over-scroll mode as captured by setBodyChild before it forces NEVER; it is
     * restored when scrolling the head with the body is turned off.
     */
    private int savedOverScrollMode;

    /* 滑动方向是否已初始化 */
    private boolean scrollAxisInitialized;

    /* 监听状态 */
    private boolean listenerNotified;

    public HwOverScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public HwOverScrollLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HwOverScrollLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reports 0 for every edge the body currently rests at, and can report several edges when the
     * body cannot scroll at all; resetScrollPosition uses it after snapping back.
     */
    private void notifyOverScrollStates() {
        if (overScrollListener == null) {
            return;
        }
        if (isBodyAtLeft()) {
            overScrollListener.onLeftOverScroll(0);
        }
        if (isBodyAtRight()) {
            overScrollListener.onRightOverScroll(0);
        }
        if (isBodyAtTop()) {
            overScrollListener.onTopOverScroll(0);
        }
        if (isBodyAtBottom()) {
            overScrollListener.onBottomOverScroll(0);
        }
    }

    /**
     * Reports the layout's current scroll size on the matching axis for every edge the body rests
     * at; scrollToOffset calls it after each drag step.
     */
    private void notifyScrollDistances() {
        if (overScrollListener == null) {
            return;
        }
        if (isBodyAtLeft()) {
            overScrollListener.onLeftOverScroll(Math.abs(getScrollX()));
        }
        if (isBodyAtRight()) {
            overScrollListener.onRightOverScroll(Math.abs(getScrollX()));
        }
        if (isBodyAtTop()) {
            overScrollListener.onTopOverScroll(Math.abs(getScrollY()));
        }
        if (isBodyAtBottom()) {
            overScrollListener.onBottomOverScroll(Math.abs(getScrollY()));
        }
    }

    /**
     * Same as notifyScrollDistances, but reads the spring's current position while computeScroll
     * is driving the spring.
     */
    private void updateOverScrollDistances() {
        if (overScrollListener == null || springHelper == null) {
            return;
        }
        if (isBodyAtLeft()) {
            overScrollListener.onLeftOverScroll(Math.abs(springHelper.getCurrX()));
        }
        if (isBodyAtRight()) {
            overScrollListener.onRightOverScroll(Math.abs(springHelper.getCurrX()));
        }
        if (isBodyAtTop()) {
            overScrollListener.onTopOverScroll(Math.abs(springHelper.getCurrY()));
        }
        if (isBodyAtBottom()) {
            overScrollListener.onBottomOverScroll(Math.abs(springHelper.getCurrY()));
        }
    }

    /**
     * While bodyScroller animates, reports its position for every edge flag that is set, not for
     * every edge the body rests at.
     */
    private void updateOverScrollListener() {
        if (overScrollListener == null) {
            return;
        }
        if (leftOverScrolled) {
            overScrollListener.onLeftOverScroll(Math.abs(bodyScroller.getCurrX()));
        }
        if (rightOverScrolled) {
            overScrollListener.onRightOverScroll(Math.abs(bodyScroller.getCurrX()));
        }
        if (topOverScrolled) {
            overScrollListener.onTopOverScroll(Math.abs(bodyScroller.getCurrY()));
        }
        if (bottomOverScrolled) {
            overScrollListener.onBottomOverScroll(Math.abs(bodyScroller.getCurrY()));
        }
    }

    /**
     * Sends 0 to all four edge callbacks once per over-scroll; listenerNotified blocks repeats
     * until a move handler clears it on the way back to zero. The listener is not null-checked
     * here.
     */
    private void notifyOverScrollStart() {
        if (listenerNotified) {
            return;
        }
        listenerNotified = true;
        overScrollListener.onLeftOverScroll(0);
        overScrollListener.onRightOverScroll(0);
        overScrollListener.onTopOverScroll(0);
        overScrollListener.onBottomOverScroll(0);
    }

    /**
     * The framework calls this on each draw. Only one source advances per frame, in this order of
     * priority: spring, bodyScroller, one skipped idle frame, then the deferred reset. After a
     * release with both animations idle, resetPending snaps the scroll to zero and clears every
     * edge flag. ignoreNextCompute lets a down that grabbed a moving offset skip one reset frame.
     */
    @Override
    public void computeScroll() {
        if (springHelper.computeScrollOffset()) {
            scrollTo(springHelper.getCurrX(), springHelper.getCurrY());
            // postInvalidate schedules another computeScroll, so the animation keeps going until
            // computeScrollOffset returns false.
            postInvalidate();
            if (overScrollListener != null) {
                updateOverScrollDistances();
            }
        } else if (bodyScroller.computeScrollOffset()) {
            scrollTo(bodyScroller.getCurrX(), bodyScroller.getCurrY());
            postInvalidate();
            if (overScrollListener != null) {
                updateOverScrollListener();
            }
        } else if (ignoreNextCompute) {
            ignoreNextCompute = false;
        } else if (resetPending) {
            resetScrollPosition();
            topOverScrolled = false;
            bottomOverScrolled = false;
            leftOverScrolled = false;
            rightOverScrolled = false;
            resetPending = false;
        }
    }

    /**
     * Picks the fling side and starts FlingRunner; it returns false on every path.
     */
    private class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX,
                               float velocityY) {
            if (firstEvent == null || secondEvent == null) {
                LogUtils.warn(TAG, "onFling: event first or event second is null");
                return false;
            }
            // Keeps only the first fling velocity reported since the down.
            if (flingVelocity == 0.0f) {
                flingVelocity = verticalScroll ? velocityY : velocityX;
            }
            boolean isScrolled = topOverScrolled || bottomOverScrolled;
            boolean isScrolledX = leftOverScrolled || rightOverScrolled;
            // A drag that is already past an edge starts no fling; the release spring-back handles
            // it.
            if (isScrolled || isScrolledX) {
                return false;
            }
            if (bodyChild instanceof ViewPager) {
                return false;
            }
            // The fling counts as horizontal only when both the drag span and the velocity favour
            // X. For example, dx 200, dy 50, vx -1500 and vy 300 give RIGHT, because a negative X
            // velocity means the finger moved left.
            boolean isScrollHorizontal =
                    Math.abs(firstEvent.getX() - secondEvent.getX()) > Math.abs(firstEvent.getY() - secondEvent.getY());
            boolean isFlingHorizontal = Math.abs(velocityX) > Math.abs(velocityY);
            if (isScrollHorizontal && isFlingHorizontal) {
                if (velocityX > 0.0f) {
                    overScrollSide = Side.LEFT;
                } else {
                    overScrollSide = Side.RIGHT;
                }
            } else {
                if (velocityY > 0.0f) {
                    overScrollSide = Side.TOP;
                } else {
                    overScrollSide = Side.BOTTOM;
                }
            }
            // Only a gesture that began inside the body's hit rectangle starts the fling run and
            // fills the spline tables.
            if (touchInBody) {
                flingRunner.startFling(velocityX, velocityY);
                FlingSpline.initFlingTables(HwOverScrollLayout.this.getContext(),
                        verticalScroll ? (int)velocityY : (int)velocityX);
            }
            return false;
        }
    }

    /**
     * Runs once per animation frame and advances headScroller until its velocity falls to the
     * minimum fling velocity. While the body is away from its edges, the frames only track
     * position. Once the body is at an edge on the scroll axis, the remaining distance goes to a
     * nested-scroll parent; when no parent takes it, the remaining velocity becomes a spring fling
     * and the run ends.
     */
    private class FlingRunner implements Runnable {
        /* 惯性状态 */
        private boolean finished;

        private boolean pendingNestedFling;

        private float lastVelocity;

        /* 上次惯性值Y */
        private int lastFlingY;

        /* 惯性开始时间 */
        private long startTime = -1;

        /* 惯性发生时间 */
        private long elapsedTime = -1;

        private FlingRunner()
        {
        }

        /**
         * Called on every down: blocks the next frame from advancing and ends any nested scroll
         * this fling started.
         */
        private void finish() {
            finished = true;
            reset();
            stopNestedScroll(ViewCompat.TYPE_TOUCH);
        }

        /**
         * headScroller always flings from 0, with open bounds on the scroll axis and a zero range
         * on the other, so lastFlingY starts at 0 to match. pendingNestedFling defers
         * startNestedScroll until the first frame that reaches an edge.
         */
        private void startFling(float velocityX, float velocityY) {
            finished = false;
            if (verticalScroll) {
                pendingNestedFling = true;
                lastVelocity = velocityY;
                lastFlingY = 0;
                headScroller.fling(0, 0, 0, (int)velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            }
            if (horizontalScroll) {
                lastVelocity = velocityX;
                headScroller.fling(0, 0, (int)velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            }
            postOnAnimation(this);
        }

        /**
         * The fling goes to the spring only when there is no head or the head scrolls with the
         * body. getCurrVelocity gives a magnitude, so the sign comes from the starting velocity:
         * lastVelocity -3000 with currVelocity 1200 gives -1200.
         */
        private void dispatchOverScroll(float currVelocity, long duration) {
            boolean overscroll = false;
            if (headChild == null || headChildScrollWithBody) {
                overscroll = true;
            }
            if (overscroll) {
                float velocity = Math.abs(currVelocity) * Math.signum(lastVelocity);
                dispatchOverScrollFling(velocity, duration);
            }
        }

        /**
         * Returns true while a nested parent keeps taking the fling, which keeps FlingRunner
         * running; false ends the run at the edge. A horizontal fling, or nested scrolling that is
         * turned off, returns false at once.
         */
        private boolean dispatchNestedFlingDelta(int currFlingY) {
            int deltaY;
            boolean canScroll = false;
            if (horizontalScroll) {
                return canScroll;
            }
            if (!isNestedScrollingEnabled()) {
                return canScroll;
            }
            if (pendingNestedFling) {
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                pendingNestedFling = false;
            }
            // The delta is the last fling position minus the current one. lastFlingY 100 and
            // currFlingY 140 give -40, which is sent as unconsumed scroll; a positive delta is
            // offered as pre-scroll.
            deltaY = lastFlingY - currFlingY;
            if (deltaY > 0) {
                nestedConsumed[0] = 0;
                nestedConsumed[1] = 0;
                return dispatchNestedPreScroll(0, deltaY, nestedConsumed, nestedOffsets, ViewCompat.TYPE_TOUCH);
            } else if (deltaY < 0) {
                // At linkage position 0 the unconsumed scroll is not dispatched, so the run ends
                // here.
                boolean atTop = linkageViewInfo != null
                        && linkageViewInfo.getLinkagePosition() == 0;
                canScroll = !atTop && dispatchNestedScroll(0, 0, 0, deltaY, null, ViewCompat.TYPE_TOUCH);
                return canScroll;
            } else {
                // A frame with zero delta keeps running only while a nested parent is attached.
                return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
            }
        }

        /**
         * The first call stamps the start time, the second stores the gap since then, and later
         * calls change nothing. elapsedTime is therefore the gap between the first two frames that
         * passed the velocity check, or -1 if an edge was reached on the first of them.
         */
        private void markTime() {
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else if (elapsedTime == -1) {
                elapsedTime = System.currentTimeMillis() - startTime;
            }
        }

        private void reset() {
            pendingNestedFling = false;
            startTime = -1;
            elapsedTime = -1;
        }

        @Override
        public void run() {
            boolean reachEdge = false;
            if ((!finished) && headScroller.computeScrollOffset()) {
                if (verticalScroll) {
                    if (isBodyAtBottom() || isBodyAtTop()) {
                        reachEdge = true;
                    }
                } else if (horizontalScroll) {
                    if (isBodyAtLeft() || isBodyAtRight()) {
                        reachEdge = true;
                    }
                } else {
                    LogUtils.debug(TAG, "invalid scroll");
                }
                final float currVelocity = headScroller.getCurrVelocity();
                // At or below the platform's minimum fling velocity, the run ends without handing
                // anything to the spring.
                if (currVelocity <= viewConfiguration.getScaledMinimumFlingVelocity()) {
                    stopNestedScroll(ViewCompat.TYPE_TOUCH);
                    return;
                }
                markTime();
                // At an edge, the frame goes to the nested parent first; only when the parent
                // declines is the over-scroll fling dispatched.
                if (reachEdge) {
                    final int currFlingY = headScroller.getCurrY();
                    if (dispatchNestedFlingDelta(currFlingY)) {
                        lastFlingY = currFlingY;
                        postOnAnimation(this);
                        return;
                    }
                    lastFlingY = currFlingY;
                    stopNestedScroll(ViewCompat.TYPE_TOUCH);
                    dispatchOverScroll(currVelocity, elapsedTime);
                    return;
                }
                // Away from an edge only the position is tracked, so the delta on the first edge
                // frame covers just the last frame's travel.
                lastFlingY = headScroller.getCurrY();
                postOnAnimation(this);
            } else {
                // Reached when the runner was finished or the scroller has stopped: clears the
                // timing and nested state.
                reset();
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
            }
        }
    }

    /**
     * Edge that BounceRunner pushes away from; it is separate from the public Side.
     */
    private enum Edge {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Animates a short push away from its edge, then eases back to zero with smoothScrollTo. The
     * push is an int animated from 0 to a tenth of bounceDistance, and each positive increment is
     * fed into bodyScroller along the edge.
     */
    private class BounceRunner implements Runnable {
        private Edge edge;

        private float overScrollDistance;

        private float bounceDistance;

        private boolean cancelled;

        private BounceRunner() {
        }

        /**
         * Turns a positive increment into a body scroll away from the edge: TOP and LEFT scroll
         * negative, BOTTOM and RIGHT positive. After cancel() it does nothing.
         */
        private void scrollByEdge(int offset) {
            if (cancelled) {
                return;
            }
            switch (edge) {
                case TOP:
                    startBodyScroll(0, -offset);
                    break;
                case BOTTOM:
                    startBodyScroll(0, offset);
                    break;
                case LEFT:
                    startBodyScroll(-offset, 0);
                    break;
                case RIGHT:
                    startBodyScroll(offset, 0);
                    break;
                default:
                    break;
            }
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // Example: bounceDistance 400 animates from 0 to 40, and overScrollDistance 200 gives
            // a DecelerateInterpolator factor of 1.5 and a duration of 20 ms.
            ValueAnimator animator =
                    ValueAnimator.ofInt(0, (int)(bounceDistance * MAX_BOUNCE_DISTANCE_RATE));
            animator.setInterpolator(new DecelerateInterpolator(
                            overScrollDistance / bounceDistance + 1.0f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                int lastValue = 0;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null) {
                        LogUtils.warn(TAG, "onAnimationUpdate: animation is null");
                        return;
                    }
                    Object object = animation.getAnimatedValue();
                    if (object != null) {
                        int currentValue = (Integer)object;
                        // Only the change since the last frame is applied, because startBodyScroll
                        // adds to bodyScroller's final position; steps that are zero or negative
                        // are dropped.
                        int diff = currentValue - lastValue;
                        lastValue = currentValue;
                        if (diff > 0) {
                            scrollByEdge(diff);
                        }
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the push, scrolls back to zero from wherever bodyScroller ends up.
                    smoothScrollTo(0, 0);
                }
            });
            animator.setDuration((long)(overScrollDistance * MAX_BOUNCE_DISTANCE_RATE));
            animator.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        // Picks the body from the inflated children. Each AbsListView, ScrollView, RecyclerView,
        // ViewPager or HorizontalScrollView child replaces the previous match, so the last one
        // wins. Other children are only logged, and a head has to be set with setHeadChild.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView instanceof AbsListView
                    || childView instanceof ScrollView
                    || childView instanceof RecyclerView) {
                bodyChild = childView;
            } else if (childView instanceof ViewPager
                || childView instanceof HorizontalScrollView) {
                bodyChild = childView;
            } else {
                LogUtils.debug(TAG, "invalid view");
            }
        }
        if (bodyChild != null) {
            // Turns off the body's own over-scroll so that only this layout's offset shows at the
            // edges.
            bodyChild.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            LogUtils.warn(TAG,
                    "onFinishInflate: can't find bodyChild, if you need a bodyChild, "
                    + "please add one with method");
        }
        if (headChild == null) {
            LogUtils.warn(TAG,
                    "onFinishInflate: if you need a subChild, "
                    + "please add one with method");
        }
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new detector is created on every attach.
        gestureDetector = new GestureDetector(getContext(), new FlingListener());
    }

    /**
     * Creates the scrollers, the spring and both runners once per instance; the nested helper may
     * already exist if setNestedScrollingEnabled ran earlier.
     */
    private void init() {
        viewConfiguration = ViewConfiguration.get(getContext());
        springHelper = new SpringHelper();
        bodyScroller = new OverScroller(getContext());
        flingRunner = new FlingRunner();
        bounceRunner = new BounceRunner();
        headScroller = new OverScroller(getContext());
        if (nestedHelper == null) {
            nestedHelper = new NestedScrollingChildHelper(this);
        }
    }

    /**
     * 根据当前偏移记录越界方向
     *
     */
    private void recordOverScrollDirection() {
        // A positive offset means the content has shifted toward the bottom or right edge, so the
        // flag for that edge is set; for example, offsetY -35 marks the top. A zero offset or a
        // flag that is already set only logs.
        if (offsetY > 0 && !bottomOverScrolled) {
            bottomOverScrolled = true;
        } else if (offsetY < 0 && !topOverScrolled) {
            topOverScrolled = true;
        } else {
            LogUtils.debug(TAG, "scroll failed");
        }
        if (offsetX > 0 && !rightOverScrolled) {
            rightOverScrolled = true;
        } else if (offsetX < 0 && !leftOverScrolled) {
            leftOverScrolled = true;
        } else {
            LogUtils.debug(TAG, "invalid scroll");
        }

    }

    /**
     * 检查是否可以开始顶部越界滚动
     *
     * @param curUpFingerY 当前手指Y坐标
     * @return 是否允许顶部越界滚动
     */
    private boolean canStartTopOverScroll(float curUpFingerY) {
        // A top over-scroll already in progress stays true. Otherwise the top edge must be
        // enabled, the drag must be past slop, the finger must be moving down (lastTouchY 500,
        // current 520) and the body must be unable to scroll up.
        if (topOverScrolled) {
            return true;
        }
        if (!topOverScrollEnabled || !verticalDragStarted) {
            return false;
        }
        return (lastTouchY - curUpFingerY < 0) && isBodyAtTop();
    }

    /**
     * Right-edge check: true when already over-scrolled to the right, or when the right edge is
     * enabled, the horizontal drag is past slop, the finger moved left since lastTouchX and the
     * body cannot scroll further right.
     */
    private boolean canStartRightOverScroll(float curRightFingerX) {
        if (rightOverScrolled) {
            return true;
        }
        if (!rightOverScrollEnabled || !horizontalDragStarted) {
            return false;
        }
        return (lastTouchX - curRightFingerX > 0) && isBodyAtRight();
    }

    /**
     * Left-edge check: the finger is moving right (lastTouchX is below the current X) while the
     * body cannot scroll left.
     */
    private boolean canStartLeftOverScroll(float curLeftFingerX) {
        if (leftOverScrolled) {
            return true;
        }
        if (!leftOverScrollEnabled || !horizontalDragStarted) {
            return false;
        }
        return (lastTouchX - curLeftFingerX < 0) && isBodyAtLeft();
    }

    /**
     * Bottom-edge check on raw Y: the finger is moving up while the body cannot scroll down.
     */
    private boolean canStartBottomOverScroll(float curDownFingerY) {
        if (bottomOverScrolled) {
            return true;
        }
        if (!bottomOverScrollEnabled || !verticalDragStarted) {
            return false;
        }
        return ((lastTouchY - curDownFingerY) > 0) && isBodyAtBottom();
    }

    /**
     * Gives the gesture back to the children once a horizontal over-scroll returns to zero. It
     * clears the anchor and offset, sends the children a fresh down at this point, and turns the
     * current event into a move for the caller to dispatch. Events from other pointers pass
     * through unchanged.
     */
    private MotionEvent sendHorizontalDown(MotionEvent event) {
        int pointerId = event.getPointerId(event.getActionIndex());
        if (pointerId != activePointerId) {
            return event;
        }
        lastTouchX = 0;
        offsetX = 0;
        if (overScrollListener != null) {
            notifyOverScrollStart();
        }
        final MotionEvent newEvent = MotionEvent.obtain(event.getEventTime(),
                event.getEventTime(), MotionEvent.ACTION_DOWN, event.getRawX(),
                event.getRawY(), event.getMetaState());
        newEvent.setLocation(event.getX(), event.getY());
        // Marks that the children hold a down that has not been cancelled.
        cancelSent = false;
        super.dispatchTouchEvent(newEvent);
        newEvent.recycle();
        event.setAction(MotionEvent.ACTION_MOVE);
        lastEventX = (int)event.getX();
        return event;
    }

    /**
     * Vertical counterpart of sendHorizontalDown: works on raw Y and stores it in lastEventRawY
     * for checkTouchDirection.
     */
    private MotionEvent sendVerticalDown(MotionEvent event) {
        int pointerId = event.getPointerId(event.getActionIndex());
        if (pointerId != activePointerId) {
            return event;
        }
        lastTouchY = 0;
        offsetY = 0;
        if (overScrollListener != null) {
            notifyOverScrollStart();
        }
        final MotionEvent newEvent = MotionEvent.obtain(event.getEventTime(),
                event.getEventTime(), MotionEvent.ACTION_DOWN, event.getRawX(),
                event.getRawY(), event.getMetaState());
        // Set proper location for the event
        newEvent.setLocation(event.getX(), event.getY());
        // Send a new down event to the children
        cancelSent = false;
        super.dispatchTouchEvent(newEvent);
        newEvent.recycle();
        // Set event action to move
        event.setAction(MotionEvent.ACTION_MOVE);
        lastEventRawY = (int)event.getRawY();
        return event;
    }

    /**
     * Turns a finger delta into a damped scroll step, using the layout height and the current
     * offset, then rounds away from zero: 2.3 becomes 3 and -2.3 becomes -3, so any nonzero damped
     * step moves at least one pixel.
     */
    private int computeFlingOffset(float touchMoveDistance, float currentScrollYOrX) {
        final float dY = springHelper.getDampedDistance(getHeight(), touchMoveDistance, currentScrollYOrX);
        return (int)(Float.compare(dY, 0.0f) >= 0
                ? Math.ceil(dY) : -Math.ceil(Math.abs(dY)));
    }

    /**
     * handleHorizontalMove
     *
     * @param event MotionEvent
     * @return boolean
     */
    private boolean handleHorizontalMove(MotionEvent event) {
        // Drives a horizontal over-scroll that is already active and returns true while it keeps
        // the event. When the offset returns to zero, it ends the over-scroll and returns true
        // only if the body cannot scroll either way; otherwise it returns false, and the caller
        // sends the children a synthetic down.
        boolean isClearDragStart = true;
        clearDragStart();
        // The first move after the anchor is cleared only records the position.
        if (lastTouchX == 0.0f) {
            lastTouchX = event.getX();
            return true;
        }
        // The distance passed in is the previous X minus the current X, so a finger moving right
        // passes a negative value.
        offsetX += computeFlingOffset(lastTouchX - event.getX(), offsetX);
        // Saves the touch coordinate
        lastTouchX = event.getX();
        // Clamps so the drag cannot cross zero into the other side; for example, a left offset of
        // -5 plus a step of +8 becomes 0.
        if (leftOverScrolled && offsetX > 0) {
            offsetX = 0;
        }
        if (rightOverScrolled && offsetX < 0) {
            offsetX = 0;
        }
        scrollToOffset(offsetX, offsetY);
        // A single edge flag together with a zero offset means the drag has come back to rest.
        boolean rightOverScrollOffset = leftOverScrolled && !rightOverScrolled && offsetX == 0;
        boolean leftOverScrollOffset =
                rightOverScrolled && !leftOverScrolled && offsetX == 0;
        if (rightOverScrollOffset || leftOverScrollOffset) {
            isClearDragStart = false;
        }
        if (!isClearDragStart) {
            lastTouchX = 0;
            rightOverScrolled = false;
            leftOverScrolled = false;
            if (overScrollListener != null && listenerNotified) {
                listenerNotified = false;
            }
            return !isNotAtHorizontalEdges();
        } else {
            return true;
        }
    }

    /**
     * handleHorizontalTouch
     *
     * @param event MotionEvent
     * @return boolean
     */
    private boolean handleHorizontalTouch(MotionEvent event) {
        // Decides whether a horizontal move starts an over-scroll. On a start it re-anchors, sets
        // the edge flag, sends the event to the children as a cancel and returns true. Otherwise
        // it refreshes the flags and the anchor and returns false, so the caller dispatches the
        // move as usual.
        checkDragStart(event.getX(), event.getRawY());
        // The first move after a down or a pointer change only sets the anchor.
        if (lastTouchX == 0.0f) {
            lastTouchX = event.getX();
            return false;
        }
        boolean startLeftOverScroll = canStartLeftOverScroll(event.getX());
        if (!leftOverScrolled && startLeftOverScroll) {
            lastTouchX = event.getX();
            leftOverScrolled = startLeftOverScroll;
            // Cancel the event for the children
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(event);
            return true;
        } else {
            // Keeps the left flag in step with its check before the right edge is tested.
            leftOverScrolled = startLeftOverScroll;
            boolean startRightOverScroll = canStartRightOverScroll(event.getX());
            if (!rightOverScrolled && startRightOverScroll) {
                lastTouchX = event.getX();
                rightOverScrolled = startRightOverScroll;
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(event);
                return true;
            } else {
                rightOverScrolled = startRightOverScroll;
                lastTouchX = event.getX();
                return false;
            }
        }
    }

    /**
     * handleVerticalTouch
     *
     * @param event MotionEvent
     * @return boolean
     */
    private boolean handleVerticalTouch(MotionEvent event) {
        // Makes the same start decision on raw Y. A start is turned back into a plain move, still
        // dispatched and reported as consumed, in these cases: for the top, linkage is enabled at
        // a position other than 0 or the head is not fully shown; for the bottom, linkage is at a
        // position other than 2 or a following head is not reported gone by isHeadGone.
        checkDragStart(event.getX(), event.getRawY());
        if (lastTouchY == 0.0f) {
            lastTouchY = event.getRawY();
            return false;
        }
        boolean startTopOverScroll = canStartTopOverScroll(event.getRawY());
        // A layout already scrolled toward the bottom, with a positive scrollY, cannot begin a top
        // over-scroll.
        if (getScrollY() > 0) {
            startTopOverScroll = false;
        }

        if (!topOverScrolled && startTopOverScroll) {
            lastTouchY = event.getRawY();
            topOverScrolled = startTopOverScroll;
            event.setAction(MotionEvent.ACTION_CANCEL);
            if (linkageViewInfo != null
                    && linkageViewInfo.isLinkageEnabled()
                    && linkageViewInfo.getLinkagePosition() != 0) {
                topOverScrolled = false;
                event.setAction(MotionEvent.ACTION_MOVE);
            }
            if (!isHeadFullyShown()) {
                topOverScrolled = false;
                event.setAction(MotionEvent.ACTION_MOVE);
            }
            super.dispatchTouchEvent(event);
            return true;
        } else {
            topOverScrolled = startTopOverScroll;
            boolean startBottomOverScroll = canStartBottomOverScroll(event.getRawY());
            if (!bottomOverScrolled && startBottomOverScroll) {
                lastTouchY = event.getRawY();
                bottomOverScrolled = startBottomOverScroll;
                event.setAction(MotionEvent.ACTION_CANCEL);
                if (linkageViewInfo != null
                        && linkageViewInfo.isLinkageEnabled()
                        && linkageViewInfo.getLinkagePosition() != 2) {
                    bottomOverScrolled = false;
                    event.setAction(MotionEvent.ACTION_MOVE);
                }
                if (headChildFollowEnabled && !isHeadGone()) {
                    bottomOverScrolled = false;
                    event.setAction(MotionEvent.ACTION_MOVE);
                }
                super.dispatchTouchEvent(event);
                return true;
            } else {
                bottomOverScrolled = startBottomOverScroll;
                lastTouchY = event.getRawY();
                return false;
            }
        }
    }

    /**
     * Routing when a head is present and linkage is off. Vertically, an active top over-scroll
     * continues only while a following head is at its full measured height; an active bottom
     * over-scroll always continues; otherwise the start check runs. Horizontally the head plays no
     * part.
     */
    private boolean handleHeadTouch(MotionEvent event) {
        if (verticalScroll) {
            if ((headChildFollowEnabled ? headChild.getHeight() == headMeasuredHeight : true)
                    && topOverScrolled) {
                return handleVerticalMove(event) || super.dispatchTouchEvent(sendVerticalDown(event));
            } else if (bottomOverScrolled) {
                return handleVerticalMove(event) || super.dispatchTouchEvent(sendVerticalDown(event));
            } else {
                return handleVerticalTouch(event);
            }
        } else if (horizontalScroll) {
            if (!leftOverScrolled && !rightOverScrolled) {
                return handleHorizontalTouch(event);

            } else {
                return handleHorizontalMove(event) || super.dispatchTouchEvent(sendHorizontalDown(event));
            }
        }
        return false;
    }

    /**
     * updateBodyOverScrollMode
     *
     * @return boolean
     */
    private boolean updateBodyOverScrollMode() {
        // Returns whether this layout handles the body's over-scroll. True forces the body's mode
        // to NEVER. False restores savedOverScrollMode if the body is still at NEVER, and the
        // event then goes to the children unhandled.
        if (headChildScrollWithBody) {
            if (bodyChild.getOverScrollMode() != OVER_SCROLL_NEVER) {
                bodyChild.setOverScrollMode(OVER_SCROLL_NEVER);
            }
            return true;
        } else {
            if (bodyChild.getOverScrollMode() == OVER_SCROLL_NEVER) {
                bodyChild.setOverScrollMode(savedOverScrollMode);
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Computes the body's on-screen rectangle shrunk by the insets and tests the raw touch point
     * against it. Insets count as dp, since density times 160 divided by 160 is the density: at
     * density 2.0 a left inset of 8 trims 16 px.
     */
    private void updateTouchInBody(View child, MotionEvent event) {
        int[] childLocation = new int[2];
        child.getLocationOnScreen(childLocation);
        float density = getContext().getResources().getDisplayMetrics().density;
        float newDensity = density * 160.0f;
        RectF bodyRect =
                new RectF(childLocation[0] + bodyChildTouchInsets.left * newDensity / 160,
                        childLocation[1] + bodyChildTouchInsets.top * newDensity / 160,
                        childLocation[0] + child.getWidth()
                                - (bodyChildTouchInsets.right * newDensity / 160),
                        childLocation[1] + child.getHeight()
                                - (bodyChildTouchInsets.bottom * newDensity / 160));
        // In a right-to-left layout the left and right insets swap sides.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            bodyRect = new RectF(childLocation[0] + bodyChildTouchInsets.right * newDensity / 160,
                    childLocation[1] + bodyChildTouchInsets.top * newDensity / 160,
                    childLocation[0] + child.getWidth()
                            - (bodyChildTouchInsets.left * newDensity / 160),
                    childLocation[1] + child.getHeight()
                            - (bodyChildTouchInsets.bottom * newDensity / 160));
        }
        touchInBody = bodyRect.contains(event.getRawX(), event.getRawY());
    }

    /**
     * Starts a gesture. Animations and flings stop, and the finger takes over any offset still
     * showing, from the spring first and otherwise from bodyScroller. That offset restores the
     * edge flags so the drag continues it. Returns true while any edge flag is set, so the down
     * does not reach the children; otherwise it resolves the scroll axis and lets the down be
     * dispatched.
     */
    private boolean onTouchDown(MotionEvent event) {
        activePointerId = event.getPointerId(0);
        cancelSent = true;
        bounceRunner.cancel();
        flingRunner.finish();
        flingVelocity = 0.0f;
        // The down point starts the drag move
        startTouchY = event.getRawY();
        lastTouchY = 0;
        startTouchX = event.getX();
        lastTouchX = 0;
        if (!springHelper.isFinished()) {
            // Keep the offset to avoid drag jump
            offsetY = springHelper.getCurrY();
            offsetX = springHelper.getCurrX();
        } else {
            // Keep the offset to avoid drag jump
            offsetY = bodyScroller.getCurrY();
            offsetX = bodyScroller.getCurrX();
        }
        updateTouchInBody(bodyChild, event);
        // The drag-started flag of an axis resets only when no offset is left on that axis, so a
        // resumed over-scroll skips the touch-slop check.
        if (offsetY == 0) {
            verticalDragStarted = false;
        }
        if (offsetX == 0) {
            horizontalDragStarted = false;
        }
        // A leftover offset must not be snapped to zero, so the pending reset is cancelled and the
        // next idle computeScroll is skipped.
        if (offsetX != 0 || offsetY != 0) {
            justStarted = true;
            ignoreNextCompute = true;
            resetPending = false;
            onScrollEnd();
            recordOverScrollDirection();
            // Stop the scroller
            springHelper.abortAnimation();
            bodyScroller.abortAnimation();
        }
        // With linkage, flags restored above are dropped again when the linkage position rules out
        // that edge and the layout sits at zero.
        resetEdgeFlags();
        boolean scrolledY = topOverScrolled || bottomOverScrolled;
        boolean scrolledX = leftOverScrolled || rightOverScrolled;
        if (scrolledY || scrolledX) {
            return true;
        } else {
            initScrollAxis();
            return false;
        }
    }

    /**
     * A missing head counts as fully shown.
     */
    private boolean isHeadFullyShown() {
        return headChild != null ? headChild.getHeight() == headMeasuredHeight : true;
    }

    /**
     * Routes each move. With no body, or outside the body's hit rectangle, the move goes straight
     * to the children. With a head, over-scroll handling runs only while the head scrolls with the
     * body. When a handler returns true the move is consumed; otherwise it is dispatched as usual.
     */
    private boolean dispatchTouchInBody(MotionEvent event) {
        if (!touchInBody || bodyChild == null) {
            return super.dispatchTouchEvent(event);
        }
        if (headChild == null) {
            if (linkageViewInfo != null && linkageViewInfo.isLinkageEnabled()) {
                return dispatchOverScrollMove(event) || super.dispatchTouchEvent(event);
            } else {
                return handleOverScrollTouch(event) || super.dispatchTouchEvent(event);
            }
        } else {
            if (!updateBodyOverScrollMode()) {
                return super.dispatchTouchEvent(event);
            }
            boolean completeShow = headChild.getHeight() == headMeasuredHeight;
            if (linkageViewInfo != null && linkageViewInfo.isLinkageEnabled()) {
                // While linked at position 0 with a following head that is partly collapsed, moves
                // go to the children.
                if (verticalScroll
                    && headChildFollowEnabled
                    && linkageViewInfo.getLinkagePosition() == 0
                    && !completeShow) {
                    return super.dispatchTouchEvent(event);
                } else {
                    return dispatchOverScrollMove(event) || super.dispatchTouchEvent(event);
                }
            } else {
                // 返回true代表事件在head中被消费掉，返回false代表事件继续传递到body中
                return handleHeadTouch(event) || super.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * True unless the body can scroll neither up nor down.
     */
    private boolean isNotAtVerticalEdges() {
        return !isBodyAtBottom() || !isBodyAtTop();
    }

    /**
     * canScrollVertically(-1) asks whether the body can scroll up, so being at the top means it
     * cannot.
     */
    private boolean isBodyAtTop() {
        if (overScrollCheck != null) {
            return overScrollCheck.isAtTop();
        }
        return !bodyChild.canScrollVertically(-1);
    }

    /**
     * canScrollVertically(1) asks about scrolling down.
     */
    private boolean isBodyAtBottom() {
        if (overScrollCheck != null) {
            return overScrollCheck.isAtBottom();
        }
        return !bodyChild.canScrollVertically(1);
    }

    /**
     * canScrollHorizontally(-1) asks about scrolling toward the left.
     */
    private boolean isBodyAtLeft() {
        if (overScrollCheck != null) {
            return overScrollCheck.isAtLeft();
        }
        return !bodyChild.canScrollHorizontally(-1);
    }

    private boolean isBodyAtRight() {
        if (overScrollCheck != null) {
            return overScrollCheck.isAtRight();
        }
        return !bodyChild.canScrollHorizontally(1);
    }

    /**
     * checkDragStart
     *
     * @param curDownFingerX currDownFingerX
     * @param curDownFingerY curDownFingerY
     */
    private void checkDragStart(float curDownFingerX, float curDownFingerY) {
        // Latches the drag start once the finger passes touch slop on the active axis, measured
        // from the down: raw Y against startTouchY, local X against startTouchX. For example, slop
        // 24, start 300 and current 326 start the drag. Once either flag is set, the check is
        // skipped until onTouchDown clears the flag at zero offset.
        if (!verticalDragStarted && !horizontalDragStarted) {
            if (verticalScroll) {
                verticalDragStarted =
                        Math.abs(curDownFingerY - startTouchY) >= viewConfiguration.getScaledTouchSlop();
            } else if (horizontalScroll) {
                horizontalDragStarted =
                        Math.abs(curDownFingerX - startTouchX) >= viewConfiguration.getScaledTouchSlop();
            } else {
                LogUtils.warn(TAG, "can not scroll");
            }
        }
    }

    /**
     * Runs on up or cancel and compares the final position with the one at the last synthetic
     * down. If the children still hold that down and the body can scroll in the direction tested
     * for this motion, cancelSent becomes true, and the final event reaches them unchanged instead
     * of as a cancel.
     */
    private void checkTouchDirection(MotionEvent event) {
        if (verticalScroll) {
            // The finger moved up, with raw Y decreasing, while the body is not at its top.
            if (event.getRawY() - lastEventRawY < 0.0f) {
                if (!cancelSent && !isBodyAtTop()) {
                    cancelSent = true;
                }
            } else if (event.getRawY() - lastEventRawY > 0.0f) {
                if (!cancelSent && !isBodyAtBottom()) {
                    cancelSent = true;
                }
            } else {
                LogUtils.warn(TAG, "invalid event");
            }
        }
        if (horizontalScroll) {
            if (event.getX() - lastEventX < 0.0f) {
                if (!cancelSent && !isBodyAtLeft()) {
                    cancelSent = true;
                }
            } else if (event.getX() - lastEventX > 0.0f) {
                if (!cancelSent && !isBodyAtRight()) {
                    cancelSent = true;
                }
            } else {
                LogUtils.debug(TAG, "invalid event");
            }
        }
    }

    /**
     * Scrolls to an absolute target starting from bodyScroller's final position: a final Y of 40
     * and a target of 0 give dy -40.
     */
    private void smoothScrollTo(int xDistance, int yDistance) {
        final int dx = xDistance - bodyScroller.getFinalX();
        final int dy = yDistance - bodyScroller.getFinalY();
        startBodyScroll(dx, dy);
    }

    /**
     * Starting from the final position lets calls chain without losing a move that has not
     * finished; invalidate makes computeScroll apply it.
     */
    private void startBodyScroll(int dx, int dy) {
        bodyScroller.startScroll(bodyScroller.getFinalX(), bodyScroller.getFinalY(), dx, dy);
        invalidate();
    }

    /**
     * Clearing both anchors makes the next move re-anchor instead of applying the jump between
     * pointers.
     */
    private void resetTouchPosition() {
        lastTouchY = 0;
        lastTouchX = 0;
    }

    /**
     * Clears justStarted on the first move handled after a down that took over an offset.
     */
    private void clearDragStart() {
        if (!justStarted) {
            return;
        }
        justStarted = false;
    }

    /**
     * Hands a fling to the spring only when the fling's side, the edge the body rests at and that
     * edge's fling switch all agree. The axis follows verticalScroll, so any layout that is not
     * vertical takes the horizontal branch. invalidate starts computeScroll in either case.
     */
    private void dispatchOverScrollFling(float velocity, long duration) {
        if (verticalScroll) {
            boolean verticalTop = overScrollSide == Side.TOP;
            boolean verticalBottom = overScrollSide == Side.BOTTOM;
            boolean isTopFling = topOverFlingEnabled && isBodyAtTop() && verticalTop;
            boolean isBottomFling = bottomOverFlingEnabled && isBodyAtBottom() && verticalBottom;
            if (isTopFling || isBottomFling) {
                springHelper.flingVertically(this, 0, velocity, duration);
            }
        } else {
            boolean horizontalLeft = overScrollSide == Side.LEFT;
            boolean horizontalRight = overScrollSide == Side.RIGHT;
            boolean isLeftFling = leftOverFlingEnabled && isBodyAtLeft() && horizontalLeft;
            boolean isRightFling = rightOverFlingEnabled && isBodyAtRight() && horizontalRight;
            if (isLeftFling || isRightFling) {
                springHelper.flingHorizontally(this, 0, velocity, duration);
            }
        }
        invalidate();
    }

    /**
     * True when there is no head, when the body can still scroll down, or when the head has no
     * height left.
     */
    private boolean isHeadGone() {
        return headChild == null || !isBodyAtBottom() || headChild.getHeight() <= 0;
    }

    /**
     * Routing with linkage; every caller has already checked that linkageViewInfo is not null. An
     * active top over-scroll continues at linkage position 0 or while the layout is already
     * scrolled; a bottom over-scroll does the same at position 2.
     */
    private boolean dispatchOverScrollMove(MotionEvent event) {
        if (verticalScroll) {
            if ((linkageViewInfo.getLinkagePosition() == 0 || isScrolledY())
                    && topOverScrolled) {
                return handleVerticalMove(event) || super.dispatchTouchEvent(sendVerticalDown(event));
            } else if ((linkageViewInfo.getLinkagePosition() == 2 || isScrolledY())
                    && bottomOverScrolled) {
                return handleVerticalMove(event) || super.dispatchTouchEvent(sendVerticalDown(event));
            } else {
                return handleVerticalTouch(event);
            }
        } else if (horizontalScroll) {
            if (!leftOverScrolled && !rightOverScrolled) {
                return handleHorizontalTouch(event);
            } else {
                return handleHorizontalMove(event) || super.dispatchTouchEvent(sendHorizontalDown(event));
            }
        }
        return false;
    }

    /**
     * Routing with neither head nor linkage: runs the start check while no edge flag is set,
     * otherwise keeps moving and sends a synthetic down when the move hands the gesture back.
     */
    private boolean handleOverScrollTouch(MotionEvent event) {
        if (verticalScroll) {
            if (!topOverScrolled && !bottomOverScrolled) {
                return handleVerticalTouch(event);
            } else {
                return handleVerticalMove(event) || super.dispatchTouchEvent(sendVerticalDown(event));
            }
        } else if (horizontalScroll) {
            if (!leftOverScrolled && !rightOverScrolled) {
                return handleHorizontalTouch(event);
            } else {
                return handleHorizontalMove(event) || super.dispatchTouchEvent(sendHorizontalDown(event));
            }
        }
        return false;
    }

    /**
     * Drives a vertical over-scroll that is already active. When the offset reaches zero the
     * over-scroll ends, and the event goes to the children as a cancel, unless linkage is off and
     * the body cannot scroll either way, in which case the move stays consumed. A false result
     * makes the caller follow with a synthetic down and then this event as a move.
     */
    private boolean handleVerticalMove(MotionEvent event) {
        boolean isClearDragStart = true;
        clearDragStart();
        if (lastTouchY == 0.0f) {
            lastTouchY = event.getRawY();
            return true;
        }
        // Example: a top over-scroll at offsetY -20, with the finger moving up 30 px, gives -8 if
        // the damped step comes back as +12.
        offsetY += computeFlingOffset(lastTouchY - event.getRawY(), offsetY);
        // Saves the finger position
        lastTouchY = event.getRawY();
        // Linkage may drop an edge flag before the clamps below run.
        resetOverScrollFlags();
        // Limits the top over scroll range
        if (topOverScrolled && offsetY > 0) {
            offsetY = 0;
        }
        // Limits the bottom over scroll range
        if (bottomOverScrolled && offsetY < 0) {
            offsetY = 0;
        }
        scrollToOffset(offsetX, offsetY);
        boolean bottomOverScrollOffset = topOverScrolled && !bottomOverScrolled && offsetY == 0;
        boolean topOverScrollOffset = bottomOverScrolled && !topOverScrolled && offsetY == 0;
        if (bottomOverScrollOffset || topOverScrollOffset) {
            isClearDragStart = false;
        }
        if (!isClearDragStart) {
            lastTouchY = 0;
            topOverScrolled = false;
            bottomOverScrolled = false;
            if (overScrollListener != null && listenerNotified) {
                listenerNotified = false;
            }
            // When linked and the body cannot scroll either way, the children are still cancelled
            // and then handed a new down.
            if (linkageViewInfo != null && linkageViewInfo.isLinkageEnabled() && isBodyAtBottom()
                    && isBodyAtTop()) {
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(event);
                }
                return false;
            }
            // With linkage off and no room to scroll either way, the move stays consumed so the
            // body is not restarted.
            if (!isNotAtVerticalEdges()) {
                return true;
            }
            if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(event);
            }
            return false;
        } else {
            return true;
        }
    }

    private boolean isNotAtHorizontalEdges() {
        return !isBodyAtLeft() || !isBodyAtRight();
    }

    /**
     * 设置方向
     *
     */
    private void initScrollAxis() {
        // The axis and scrollExtent are resolved only once per instance, on the first down that
        // has no over-scroll; scrollExtent takes the layout's size at that moment.
        if (scrollAxisInitialized) {
            return;
        }
        boolean[] result = resolveScrollAxis();
        horizontalScroll = result[0];
        verticalScroll = result[1];
        scrollAxisInitialized = true;
        scrollExtent = verticalScroll ? getHeight() : getWidth();
    }

    private boolean[] resolveScrollAxis() {
        // The orientation from overScrollCheck wins: HORIZONTAL (0) or VERTICAL (1), and any other
        // value turns off both axes. Without it, the body's type decides, and unknown types scroll
        // vertically. The two fields are also written here directly.
        if (overScrollCheck != null) {
            switch (overScrollCheck.getOrientation()) {
                case LinearLayoutManager.HORIZONTAL:
                    horizontalScroll = true;
                    verticalScroll = false;
                    break;
                case LinearLayoutManager.VERTICAL:
                    horizontalScroll = false;
                    verticalScroll = true;
                    break;
                default:
                    horizontalScroll = false;
                    verticalScroll = false;
                    break;
            }
        } else {
            if (bodyChild instanceof AbsListView || bodyChild instanceof ScrollView) {
                horizontalScroll = false;
                verticalScroll = true;
            }
            //  webView
            else if (bodyChild instanceof WebView) {
                horizontalScroll = false;
                verticalScroll = true;
            }
            // 判断RecyclerView 方向
            else if (bodyChild instanceof RecyclerView) {
                RecyclerView.LayoutManager layoutManager =
                        ((RecyclerView)bodyChild).getLayoutManager();
                int orientation;
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    orientation = ((LinearLayoutManager)layoutManager).getOrientation();
                } else {
                    // A layout manager that is neither staggered nor linear counts as vertical.
                    orientation = LinearLayoutManager.VERTICAL;
                    horizontalScroll = false;
                    verticalScroll = true;
                }
                // Compares against the library values HORIZONTAL (0) and VERTICAL (1).
                horizontalScroll = orientation == 0;
                verticalScroll = orientation == 1;

            }
            else if (bodyChild instanceof HorizontalScrollView) {
                horizontalScroll = true;
                verticalScroll = false;
            } else if (bodyChild instanceof ViewPager) {
                horizontalScroll = true;
                verticalScroll = false;
            } else {
                horizontalScroll = false;
                verticalScroll = true;
            }
        }
        return new boolean[] {horizontalScroll, verticalScroll};
    }

    // 按下时中断滚动的回调，当前无操作
    private void onScrollEnd() {
    }

    /**
     * Every drag step moves the layout and then reports the new distances to the edge callbacks.
     */
    private void scrollToOffset(int xOffset, int yOffset) {
        scrollTo(xOffset, yOffset);
        notifyScrollDistances();
    }

    /**
     * Springs the active axis from the current scroll back to 0; a layout with neither axis starts
     * nothing.
     */
    private void startSpringBack() {
        if (verticalScroll) {
            springHelper.springBack(getScrollY(), 0, 2);
            invalidate();
        } else if (horizontalScroll) {
            springHelper.springBack(getScrollX(), 0, 1);
            invalidate();
        }
    }

    /**
     * Used at down: with linkage, the top flag is dropped at positions other than 0 and the bottom
     * flag at positions other than 2, but only while the layout sits at zero scroll.
     */
    private void resetEdgeFlags() {
        if (linkageViewInfo != null && linkageViewInfo.isLinkageEnabled()) {
            if (linkageViewInfo.getLinkagePosition() != 0
                    && getScrollY() == 0 && topOverScrolled) {
                topOverScrolled = false;
            }
            if (linkageViewInfo.getLinkagePosition() != 2
                    && getScrollY() == 0 && bottomOverScrolled) {
                bottomOverScrolled = false;
            }
        }
    }

    /**
     * Used on each move: the same linkage rule, except that the top flag also drops at any
     * non-negative scrollY and the bottom flag at any non-positive one.
     */
    private void resetOverScrollFlags() {
        if (linkageViewInfo != null && linkageViewInfo.isLinkageEnabled()) {
            if (linkageViewInfo.getLinkagePosition() != 0
            && getScrollY() >= 0) {
                topOverScrolled = false;
            }
            if (linkageViewInfo.getLinkagePosition() != 2
            && getScrollY() <= 0) {
                bottomOverScrolled = false;
            }
        }
    }

    /**
     * Snaps each scrolled axis back to zero without animation, requests layout and reports 0 to
     * the edge callbacks; scrollBy with the negated offset lands exactly on 0.
     */
    private void resetScrollPosition() {
        if (Math.abs(getScrollX()) > 0) {
            scrollBy(-getScrollX(), 0);
            requestLayout();
            notifyOverScrollStates();
        }
        if (Math.abs(getScrollY()) > 0) {
            scrollBy(0, -getScrollY());
            requestLayout();
            notifyOverScrollStates();
        }
    }

    private boolean isScrolledY() {
        return getScrollY() != 0;
    }

    /**
     * Claims every event that reaches it, so a down that no child takes still keeps the gesture in
     * this layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Entry point for all touches. The detector sees every event first, so flings are found even
     * when a handler consumes the move. Without a body, the layout behaves like a plain
     * FrameLayout.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            LogUtils.warn(TAG, "dispatchTouchEvent: event is null");
            return false;
        }
        if (disallowInterceptTouchEvent) {
            return super.dispatchTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        if (bodyChild == null) {
            return super.dispatchTouchEvent(event);
        }
        int action = event.getAction();
        // Get compat action mask
        int actionMask = action & MotionEvent.ACTION_MASK;
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN: {
                if (onTouchDown(event)) {
                    return true;
                }
                break;
            }
            // A finger added or lifted clears the anchors, so the next move does not apply the
            // jump between pointers.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                resetTouchPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                return dispatchTouchInBody(event);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The spring-back starts before the direction check. Then, if the children still
                // hold a synthetic down, the release reaches them as a cancel.
                onTouchUp();
                // 更新滚动状态
                checkTouchDirection(event);
                if (!cancelSent) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    cancelSent = true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Arms the deferred reset that computeScroll runs once the spring has finished.
     */
    private void onTouchUp() {
        activePointerId = -1;
        resetPending = true;
        startSpringBack();
    }

    public View getBodyChild() {
        return bodyChild;
    }

    /**
     * Returns the stored Rect itself, so edits to it affect later hit tests.
     */
    public Rect getBodyChildTouchInsets() {
        return bodyChildTouchInsets;
    }

    public View getHeadChild() {
        return headChild;
    }

    public boolean getHeadChildScrollWithBodyChildEnable() {
        return headChildScrollWithBody;
    }

    public OverScrollListener getOnHwOverScrollListener() {
        return overScrollListener;
    }

    public OverScrollCheckListener getOverScrollCheckListener() {
        return overScrollCheck;
    }

    /**
     * Get the scrollbar wide.
     *
     * @return the scrollbar wide
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public int getScrollBarWide() {
        return scrollBarWide;
    }

    /**
     * Saves the body's mode before forcing NEVER, so that mode can be restored later.
     */
    public void setBodyChild(View bodyChild) {
        if (bodyChild != null) {
            this.bodyChild = bodyChild;
            savedOverScrollMode = bodyChild.getOverScrollMode();
            this.bodyChild.setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            LogUtils.warn(TAG, "setBodyChild: you add a null view");
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so headMeasuredHeight is the head's natural height,
     * which later height checks compare against. The view is only recorded here and is not added
     * to this layout.
     */
    public void setHeadChild(View headChild) {
        if (headChild != null) {
            this.headChild = headChild;
            headChild.measure(0, 0);
            headMeasuredHeight = this.headChild.getMeasuredHeight();
        } else {
            LogUtils.warn(TAG, "setHeadChild: you add a null view");
        }
    }

    public void setLeftOverFlingEnable(boolean leftOverFlingEnable) {
        this.leftOverFlingEnabled = leftOverFlingEnable;
    }

    public void setRightOverFlingEnable(boolean rightOverFlingEnable) {
        this.rightOverFlingEnabled = rightOverFlingEnable;
    }

    public void setLeftOverScrollEnable(boolean leftOverScrollEnable) {
        this.leftOverScrollEnabled = leftOverScrollEnable;
    }

    public void setRightOverScrollEnable(boolean rightOverScrollEnable) {
        this.rightOverScrollEnabled = rightOverScrollEnable;
    }

    public void setTopOverFlingEnable(boolean topOverFlingEnable) {
        this.topOverFlingEnabled = topOverFlingEnable;
    }

    public void setBottomOverFlingEnable(boolean bottomOverFlingEnable) {
        this.bottomOverFlingEnabled = bottomOverFlingEnable;
    }

    public void setTopOverScrollEnable(boolean topOverScrollEnable) {
        this.topOverScrollEnabled = topOverScrollEnable;
    }

    public void setBottomOverScrollEnable(boolean bottomOverScrollEnable) {
        this.bottomOverScrollEnabled = bottomOverScrollEnable;
    }

    public void setOnHwOverScrollListener(OverScrollListener overscroll) {
        this.overScrollListener = overscroll;
    }

    public void setHwOverScrollCheckListener(OverScrollCheckListener check) {
        this.overScrollCheck = check;
    }

    /**
     * A null Rect is ignored; the given Rect is stored as it is, and its values are read as dp.
     */
    public void setBodyChildTouchInsets(Rect bodyChildTouchInsets) {
        if (bodyChildTouchInsets != null) {
            this.bodyChildTouchInsets = bodyChildTouchInsets;
        }
    }

    /**
     * Turning this on needs a body first and is ignored without one; the body's mode then switches
     * between NEVER and the saved mode.
     */
    public void setHeadChildScrollWithBodyChildEnable(boolean headChildScrollWithBody) {
        if (headChildScrollWithBody && bodyChild == null) {
            LogUtils.debug(TAG, "please add a bodyView first!");
            return;
        }
        this.headChildScrollWithBody = headChildScrollWithBody;
        if (headChildScrollWithBody) {
            bodyChild.setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            bodyChild.setOverScrollMode(this.savedOverScrollMode);
        }
    }

    /**
     * Allows you to customize the scrollbar wide.
     *
     * @param scrollBarWide You decide the width
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void setScrollBarWide(int scrollBarWide) {
        this.scrollBarWide = scrollBarWide;
    }

    /**
     * Return the name of this widget.
     *
     * @return Return the name of this widget.
     */
    public String getHonorWidgetName() {
        // Returns the fully qualified class name.
        return HwOverScrollLayout.class.getName();
    }

    /**
     * True bypasses all over-scroll handling in dispatchTouchEvent.
     */
    public void setDisallowInterceptTouchEvent(boolean disallowSetDetector) {
        disallowInterceptTouchEvent = disallowSetDetector;
    }

    public void setLinkageViewInfoCallBack(LinkageViewInfoCallBack callBack) {
        this.linkageViewInfo = callBack;
    }

    public LinkageViewInfoCallBack getLinkageViewInfoCallBack() {
        return linkageViewInfo;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // This can run before init, so the helper is created here if it does not exist yet.
        if (nestedHelper == null) {
            nestedHelper = new NestedScrollingChildHelper(this);
        }
        nestedHelper.setNestedScrollingEnabled(enabled);

    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Each nested-scrolling method below hands the call to the helper, and without a helper it
        // reports false or does nothing.
        if (nestedHelper != null) {
            return nestedHelper.isNestedScrollingEnabled();
        } else {
            return false;
        }
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        if (nestedHelper != null) {
            return nestedHelper.startNestedScroll(axes, type);
        } else {
            return false;
        }
    }

    @Override
    public void stopNestedScroll(int type) {
        if (nestedHelper != null) {
            nestedHelper.stopNestedScroll(type);
        }
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        if (nestedHelper != null) {
            return nestedHelper.hasNestedScrollingParent(type);
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow, int type) {
        if (nestedHelper != null) {
            return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                    dyUnconsumed, offsetInWindow, type);
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow,
                                           int type) {
        if (nestedHelper != null) {
            return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
        } else {
            return false;
        }
    }

    /**
     * Fling side chosen by FlingListener.
     */
    public enum Side {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Static fling curves. The static block fills two 101-point spline tables once.
     * initFlingTables then derives a distance and a duration for a velocity and samples them into
     * DISTANCE and VELOCITY. Every fling overwrites all of these shared static values.
     */
    private static abstract class FlingSpline {
        private static final float[] SPLINE_POSITION = new float[101];

        private static final float[] SPLINE_VELOCITY = new float[101];

        /* float数据 */
        private static final float[] DISTANCE = new float[101];

        /* float数据 */
        private static final float[] VELOCITY = new float[101];

        /* 摩擦系数 */
        private static float scrollFriction = ViewConfiguration.getScrollFriction();

        private static int flingDuration;

        private static int flingDistance;

        /* 惯性物理常量系数 */
        private static float physicalCoefficient;

        static {
            // For each step alpha = i/100, bisection finds the t at which the first cubic equals
            // alpha, and the second cubic at that t goes into SPLINE_POSITION. The second loop
            // inverts the second cubic and stores the first cubic into SPLINE_VELOCITY. Both
            // cubics run from 0 at t=0 to 1 at t=1.
            float[] splinePositionArr = SPLINE_POSITION;
            float[] splineVelocityArr = SPLINE_VELOCITY;
            // 二分查找的下界在各采样点之间保留
            float start = 0.0f;
            float start2 = 0.0f;
            int count = 0;
            while (count < 100) {
                // diff rises from 0 to 0.99, so each root is no smaller than the one before it.
                float diff = count / 100.0f;
                float end = 1.0f;
                float middle;
                float timeCoef;
                float timeCoefSquare;
                float timeCoefCube;
                while (true) {
                    middle = start + (end - start) / 2.0f;
                    timeCoef = 1.0f - middle;
                    timeCoefSquare = 3.0f * middle * timeCoef;
                    timeCoefCube = middle * middle * middle;
                    float timeDiv = (timeCoef * 0.175f + middle * 0.35000002f) * timeCoefSquare
                            + timeCoefCube;
                    // Stops once within 1e-5 of the target.
                    if (Math.abs(timeDiv - diff) < 1.0E-5f) {
                        break;
                    }
                    if (timeDiv > diff) {
                        end = middle;
                    } else {
                        start = middle;
                    }
                }
                splinePositionArr[count] =
                        timeCoefSquare * (timeCoef * 0.5f + middle) + timeCoefCube;

                float end2 = 1.0f;
                float middle2;
                float coef;
                float coefSquare;
                float coefCube;
                while (true) {
                    middle2 = start2 + (end2 - start2) / 2.0f;
                    coef = 1.0f - middle2;

                    coefSquare = 3.0f * middle2 * coef;
                    coefCube = middle2 * middle2 * middle2;
                    float deltaB = (coef * 0.5f + middle2) * coefSquare + coefCube;
                    if (Math.abs(deltaB - diff) < 1.0E-5f) {
                        break;
                    }
                    if (deltaB > diff) {
                        end2 = middle2;
                    } else {
                        start2 = middle2;
                    }
                }
                splineVelocityArr[count] =
                        coefSquare * (coef * 0.175f + middle2 * 0.35000002f) + coefCube;
                count++;
            }
            // Both curves end at 1, which fills the entries the loop does not reach.
            splineVelocityArr[100] = 1.0f;
            splinePositionArr[100] = 1.0f;
        }

        private static void initFlingTables(Context context, int velocity) {
            // Because dy equals start1, each DISTANCE entry is SPLINE_POSITION[i] times
            // flingDistance, and each VELOCITY entry is the table's slope times flingDistance
            // divided by flingDuration, scaled to units per second.
            physicalCoefficient = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f
                    * 0.84f;
            flingDuration = computeFlingDuration(velocity);
            flingDistance = computeFlingDistance(velocity);
            int i = 0;
            while (i < 100) {
                float start1 = i / 100.0f;
                int end1 = i + 1;
                float end2 = end1 / 100.0f;
                float chinesePosition = SPLINE_POSITION[i];
                float totalT = (SPLINE_POSITION[end1] - chinesePosition) / (end2 - start1);
                float dy = i / 100.0f;
                float curChinesePosition = (dy - start1) * totalT + chinesePosition;
                DISTANCE[i] = curChinesePosition * flingDistance;
                VELOCITY[i] = totalT * flingDistance / flingDuration * 1000.0f;
                i = end1;
            }
        }

        private static double computeLogDeceleration(int velocity) {
            // Computes ln(|v| * 0.35 / (friction * coefficient)). With friction 0.015 and density
            // 1, the coefficient is about 51890, so v = 1000 gives ln(350 / 778.35), about -0.799.
            return Math.log(Math.abs(velocity) * INFLECTION / (
                    scrollFriction * physicalCoefficient));
        }

        private static int computeFlingDistance(int velocity) {
            double logDeceleration = computeLogDeceleration(velocity);
            // distance = friction * coefficient * exp(D / (D - 1) * l), with D about 2.358. For
            // the example above this is 778.35 * exp(1.736 * -0.799), about 194 px.
            return (int)(scrollFriction * physicalCoefficient * Math.exp(
                    (DECELERATION_RATE / (DECELERATION_RATE - 1.0)) * logDeceleration));
        }

        private static int computeFlingDuration(int velocity) {
            double logDeceleration = computeLogDeceleration(velocity);
            // duration = exp(l / (D - 1)) seconds, converted to ms; the same example gives
            // exp(-0.588) * 1000, about 555 ms.
            return (int)(Math.exp(logDeceleration / (DECELERATION_RATE - 1.0)) * 1000.0);
        }
    }
}
