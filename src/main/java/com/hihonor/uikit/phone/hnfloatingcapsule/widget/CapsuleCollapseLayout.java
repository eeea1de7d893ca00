/*
 * Shows a capsule of stacked items that grows from one row to all visible rows and back when a
 * hot-area view is tapped. The constructor reads the one-row height and defers the view lookups
 * with post; the click listener then calls animateExpand or animateCollapse depending on state.
 * Each animation sets the layout-params height from a range computed at that moment, rotates the
 * arrow and fades the four extra items, and its end listener records the new state. The animating
 * flag is set on start and cleared on end, so taps during a run do nothing.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R$dimen;
import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R$id;

/**
 * Capsule layout that expands and collapses its items when the hot area is clicked.
 */
public class CapsuleCollapseLayout extends CapsuleBackgroundLayout {
    /**
     * Kept as a float so the elapsed-time ratio in the update listeners uses floating-point
     * division; it is cast to long only for setDuration.
     */
    private final static float ANIMATE_DURATION = 250f;

    private View expandHotArea;
    private HwImageView expandButton;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    private View capsuleItem2;
    private View capsuleItem3;
    private View capsuleItem4;
    private View capsuleItem5;

    // collapse: 0, expand: 1
    private int state = 0;
    /**
     * True from an animator's start callback until its end callback; the click handler ignores
     * taps while it is set, so an expand and a collapse never overlap.
     */
    private boolean animating = false;

    /**
     * Height of one row in pixels, from the capsule_big_height dimension; it is both the collapsed
     * height and the unit for the expanded height.
     */
    private int collapsedHeightPx = 0;

    public CapsuleCollapseLayout(Context context) {
        this(context, null);
    }

    public CapsuleCollapseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleCollapseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = context.getResources();
        collapsedHeightPx = (int) resources.getDimension(R$dimen.capsule_big_height);

        // Children inflated from XML are attached only after the constructor returns, so initViews
        // runs later from the message queue.
        post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
    }

    @Override
    public String getHonorWidgetName() {
        return CapsuleCollapseLayout.class.getName();
    }

    /**
     * Builds the collapse animator on first use and reuses it afterwards. The range is reset on
     * each call because the expanded height depends on how many children are visible now: with 4
     * visible children and a 48 px row it runs from 192 to 48.
     */
    private void animateCollapse() {
        if (collapseAnimator == null) {
            collapseAnimator = new ValueAnimator();
            collapseAnimator.setInterpolator(new FastOutSlowInInterpolator());
            collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    // resize height
                    getLayoutParams().height = (int) animation.getAnimatedValue();

                    // update expand arrow rotation
                    float percent = (float) animation.getCurrentPlayTime() / ANIMATE_DURATION;
                    // percent is elapsed time over 250 ms, not the interpolated fraction; at 125
                    // ms it is 0.5, which puts the arrow at 90 degrees and the items at half
                    // alpha.
                    float arrowRotation = 180f - percent * 180f;
                    expandButton.setRotation(arrowRotation);

                    capsuleItem2.setAlpha(1f - percent);
                    capsuleItem3.setAlpha(1f - percent);
                    capsuleItem4.setAlpha(1f - percent);
                    capsuleItem5.setAlpha(1f - percent);

                    requestLayout();
                }
            });
            collapseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // State changes only here, after the run ends, so the next tap expands. The
                    // arrow snaps to 0 degrees, and the height keeps its last animated value, the
                    // one-row height.
                    state = 0;
                    animating = false;
                    expandButton.setRotation(0f);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            collapseAnimator.setDuration((long) ANIMATE_DURATION);
        }

        collapseAnimator.setIntValues(getExpandHeight(), getCollapseHeight());
        // Starts only when not already running, so a repeated call does not restart it from the
        // beginning.
        if (!collapseAnimator.isRunning()) {
            collapseAnimator.start();
        }
    }

    /**
     * Mirrors animateCollapse with the same lazy creation, but the height goes from one row to the
     * full stack, the arrow turns from 0 to 180 degrees and the items fade in.
     */
    private void animateExpand() {
        if (expandAnimator == null) {
            expandAnimator = new ValueAnimator();
            expandAnimator.setInterpolator(new FastOutSlowInInterpolator());
            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    // resize height
                    getLayoutParams().height = (int) animation.getAnimatedValue();

                    float percent = (float) animation.getCurrentPlayTime() / ANIMATE_DURATION;

                    float arrowRotation = percent * 180;
                    expandButton.setRotation(arrowRotation);

                    capsuleItem2.setAlpha(percent);
                    capsuleItem3.setAlpha(percent);
                    capsuleItem4.setAlpha(percent);
                    capsuleItem5.setAlpha(percent);

                    requestLayout();
                }
            });
            expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Records the expanded state so the next tap collapses, and fixes the arrow at
                    // 180 degrees whatever the last frame set.
                    state = 1;
                    animating = false;
                    expandButton.setRotation(180f);

                    // restore full alpha and let the height wrap its content
                    capsuleItem2.setAlpha(1.f);
                    capsuleItem3.setAlpha(1.f);
                    capsuleItem4.setAlpha(1.f);
                    capsuleItem5.setAlpha(1.f);
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            expandAnimator.setDuration((long) ANIMATE_DURATION);
        }

        expandAnimator.setIntValues(getCollapseHeight(), getExpandHeight());
        if (!expandAnimator.isRunning()) {
            expandAnimator.start();
        }
    }

    private int getCollapseHeight() {
        return collapsedHeightPx;
    }

    /**
     * Treats every visible child as one row tall; for example, 5 visible children with a 48 px row
     * give 240.
     */
    private int getExpandHeight() {
        return this.getVisibleChildCount() * collapsedHeightPx;
    }

    /**
     * VISIBLE and INVISIBLE children both count; only GONE ones are skipped because they take no
     * space.
     */
    private int getVisibleChildCount() {
        int count = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Looks up the views by id inside this layout. Without a hot area no click listener is set,
     * and the capsule never toggles.
     */
    private void initViews() {
        expandHotArea = findViewById(R$id.expand_hot_area);
        expandButton = (HwImageView) findViewById(R$id.expand_btn);
        capsuleItem2 = findViewById(R$id.capsule_item_2);
        capsuleItem3 = findViewById(R$id.capsule_item_3);
        capsuleItem4 = findViewById(R$id.capsule_item_4);
        capsuleItem5 = findViewById(R$id.capsule_item_5);

        if (expandHotArea != null) {
            expandHotArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (animating) {
                        return;
                    }

                    if (state == 1) {
                        animateCollapse();
                    } else {
                        animateExpand();
                    }
                }
            });
        }
    }
}
