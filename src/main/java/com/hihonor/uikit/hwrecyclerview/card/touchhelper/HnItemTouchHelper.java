/*
 * Tracks one selected list item that is moved by touch, then animates it either back to its place
 * or off the list's edge when it is released. selectViewHolder switches the selection and gives
 * the previously selected item a SwipeAnimation, kept in recoverAnimations, that runs from where
 * the item is drawn now to its target. On each frame, onDraw moves every animating item to its
 * animation's interpolated position and moves the selected item by the touch offset, lifting it
 * above the others. onDrawOver then drops finished animations and keeps invalidating while any
 * still run. A swiped-away item is tagged for deletion only after the item animator and all
 * recovery animations have settled.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import com.hihonor.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * cardcreator的拖拽删除的类 参考ItemTouchHelper类
 */
public class HnItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Allowed directions as bits: 4 left and 8 right (0xc horizontal), 1 up and 2 down (3
     * vertical).
     */
    int selectedFlags;
    float selectedStartX;
    float selectedStartY;
    private float initialTouchX;
    private float initialTouchY;
    private long dragStartTime;
    /**
     * A value of 2 means dragging; selectViewHolder requires a ViewHolder for that state, and
     * getMovementFlags reports no swipe while in it.
     */
    private int actionState;
    /**
     * Touch offsets from the start of the move, used both to place the selected item and to decide
     * whether a swipe passed half the list.
     */
    float dX;
    float dY;
    /**
     * SwipeAnimation entries; removed by endRecoverAnimation, or by onDrawOver once ended unless
     * marked recovered.
     */
    List recoverAnimations = new ArrayList();
    VelocityTracker velocityTracker;
    private float[] positionBuffer = new float[2];
    HwRecyclerView recyclerView;
    RecyclerView.ViewHolder selected;
    /**
     * Views whose swipe-away animation has ended; onChildViewDetachedFromWindow removes them and
     * restores them when they detach.
     */
    List recoveringViews = new ArrayList();
    private RecyclerView.ChildDrawingOrderCallback drawingOrderCallback;
    View draggedView;
    int lastDrawOrder;

    private void onDragStarted() {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The decoration only draws, so it reserves no space around any item.
        outRect.setEmpty();
    }

    private void getSelectedTranslation(float[] positionBuffer) {
        // 0xc: horizontal direction flags, 3: vertical direction flags
        if ((selectedFlags & 0xc) != 0) {
            // Trace: initialTouchX 0, selectedStartX 100, dX 40 and a current left of 100 give
            // 0+100+40-100 = 40.
            positionBuffer[0] = initialTouchX + selectedStartX + dX
                    - selected.itemView.getLeft();
        } else {
            // On an axis the item may not move along, the current translation is kept so the view
            // does not jump.
            positionBuffer[0] = selected.itemView.getTranslationX();
        }
        if ((selectedFlags & 3) != 0) {
            positionBuffer[1] = initialTouchY + selectedStartY + dY
                    - selected.itemView.getTop();
        } else {
            positionBuffer[1] = selected.itemView.getTranslationY();
        }
    }

    /**
     * The swipe direction the item has passed half the list's size in, among selectedFlags: 4 left,
     * 8 right, 1 up, 2 down; 0 while dragging or short of it.
     */
    private int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        if (actionState != 2) {
            // A dX of exactly 0 counts as left (4). With a width of 1000 and dX -600, and the 4
            // bit set, the result is 4; with dX -400 the check falls through to the vertical axis.
            int horizontal = dX > 0 ? 8 : 4;
            if ((selectedFlags & horizontal) != 0 && Math.abs(dX) > recyclerView.getWidth() * 0.5f) {
                return horizontal;
            }
            int vertical = dY > 0 ? 2 : 1;
            if ((selectedFlags & vertical) != 0 && Math.abs(dY) > recyclerView.getHeight() * 0.5f) {
                return vertical;
            }
        }
        return 0;
    }

    /**
     * Puts an item back where its layout has it, with the elevation it had before it was lifted.
     */
    private void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object previousElevation = view.getTag(R.id.card_effect_item_previous_elevation);
        if (previousElevation instanceof Float) {
            view.setElevation((Float) previousElevation);
        }
        // The tag is cleared even when it holds no Float, so the next lift records a fresh
        // elevation.
        view.setTag(R.id.card_effect_item_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /**
     * Moves an item by the given translation; an item being moved by hand is lifted above the others,
     * its own elevation kept in a tag for clearView.
     */
    private void drawChild(RecyclerView.ViewHolder viewHolder, float translationX, float translationY,
                           boolean active) {
        View view = viewHolder.itemView;
        // The null-tag check lifts an item only once per selection; later frames only translate
        // it.
        if (active && view.getTag(R.id.card_effect_item_previous_elevation) == null) {
            float top = 0f;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child != view) {
                    top = Math.max(top, child.getElevation());
                }
            }
            view.setTag(R.id.card_effect_item_previous_elevation, view.getElevation());
            // Places the item one unit above its highest sibling: siblings at 2 and 4 give 5.
            view.setElevation(top + 1f);
        }
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Set to null after recycling so a later release does not recycle the same tracker
            // again.
            velocityTracker = null;
        }
    }

    void releaseDraggedView(final View child) {
        if (child == draggedView) {
            draggedView = null;
            if (drawingOrderCallback != null) {
                recyclerView.setChildDrawingOrderCallback(null);
            }
        }
    }

    void endRecoverAnimation(RecyclerView.ViewHolder viewHolder, boolean override) {
        // Searches from the end and stops at the first animation found for the holder. Passing
        // true marks it overridden, so its end handler skips restoring or tagging the item.
        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
            final SwipeAnimation annimation = (SwipeAnimation) recoverAnimations.get(i);
            if (annimation.viewHolder == viewHolder) {
                annimation.overridden |= override;
                if (!annimation.ended) {
                    annimation.cancel();
                }
                recoverAnimations.remove(i);
                return;
            }
        }
    }

    void scheduleRecoverCheck(final SwipeAnimation swipe, final int drawFlags) {
        // Posted so the check runs after the current frame. It is skipped when the list has
        // detached, the animation was overridden, or the holder has lost its adapter position.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && recyclerView.isAttachedToWindow() &&
                        !swipe.overridden &&
                        swipe.viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    final RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                    if ((animator == null || !animator.isRunning(null))
                            && !hasRunningRecoverAnimations()) {
                        // The swiped item is left off the list for its adapter to remove.
                        swipe.viewHolder.itemView.setTag(R.id.magic_card_view_delete_item, Boolean.TRUE);
                    } else {
                        // Re-posts itself until the item animator and every recovery animation are
                        // idle.
                        recyclerView.post(this);
                    }
                }
            }
        });
    }

    void selectViewHolder(final RecyclerView.ViewHolder selected, int actionState) {
        LogUtils.info("ItemTouchHelper", "selected = " + selected + " mSelected = " + this.selected);
        // Selecting the same holder again in the same state does nothing.
        if (selected == this.selected && actionState == this.actionState) {
            return;
        }
        dragStartTime = Long.MIN_VALUE;
        final int prevActionState = this.actionState;
        // Any animation still running for the newly selected holder is ended as overridden, so it
        // cannot reset the view this selection now controls.
        endRecoverAnimation(selected, true);
        this.actionState = actionState;
        if (actionState == 2) {
            if (selected == null) {
                throw new IllegalArgumentException("Must pass a ViewHolder when dragging");
            }
            draggedView = selected.itemView;
            onDragStarted();
        }
        if (this.selected != null) {
            final RecyclerView.ViewHolder prevSelected = this.selected;
            // A previous item that has already left its parent is restored at once, with no
            // animation.
            if (prevSelected.itemView.getParent() == null) {
                releaseDraggedView(prevSelected.itemView);
                clearView(prevSelected);
            } else {
                final int swipeDir;
                // A released drag never counts as a swipe, so it always animates back to its
                // place.
                if (prevActionState == 2) {
                    swipeDir = 0;
                } else {
                    swipeDir = getMovementFlags(prevSelected);
                }
                releaseVelocityTracker();
                // find where we should animate to
                final float targetTranslateX, targetTranslateY;
                final int animationType;
                // A vertical swipe sends the item one full list height away in dY's sign, and a
                // horizontal one a full width in dX's sign: dX -600 with a width of 1000 targets
                // -1000. Any other case returns to 0,0.
                switch (swipeDir) {
                    case 1:
                    case 2:
                        targetTranslateX = 0;
                        targetTranslateY = Math.signum(dY) * recyclerView.getHeight();
                        break;
                    case 4:
                    case 8:
                    case 16:
                    case 32:
                        targetTranslateY = 0;
                        targetTranslateX = Math.signum(dX) * recyclerView.getWidth();
                        break;
                    default:
                        targetTranslateX = 0;
                        targetTranslateY = 0;
                }
                // The animation type is 8 after a drag, 2 for a swipe-away and 4 for a snap back;
                // it is stored as the animation's directionFlags and also picks the duration
                // below.
                if (prevActionState == 2) {
                    animationType = 8;
                } else if (swipeDir > 0) {
                    animationType = 2;
                } else {
                    animationType = 4;
                }
                // Starts the animation from where the item is drawn now, so the release does not
                // jump.
                getSelectedTranslation(positionBuffer);
                final float currentTranslateX = positionBuffer[0];
                final float currentTranslateY = positionBuffer[1];
                SwipeAnimation anim = new SwipeAnimation(prevSelected, animationType,
                        prevActionState, currentTranslateX, currentTranslateY,
                        targetTranslateX, targetTranslateY) {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (this.overridden) {
                            return;
                        }
                        // A snap back restores the view. A swipe-away leaves the view at its
                        // target, and marking it recovered keeps the animation in the list so
                        // onDraw keeps drawing it off the edge.
                        if (swipeDir <= 0) {
                            HnItemTouchHelper.this.clearView(prevSelected);
                        } else {
                            recoveringViews.add(prevSelected.itemView);
                            recovered = true;
                            if (swipeDir > 0) {
                                HnItemTouchHelper.this.scheduleRecoverCheck(this, swipeDir);
                            }
                        }
                        if (draggedView == prevSelected.itemView) {
                            HnItemTouchHelper.this.releaseDraggedView(prevSelected.itemView);
                        }
                    }
                };
                // Releases from a drag take 200 ms; swipes and snap backs take 250 ms.
                anim.animator.setDuration(animationType == 8 ? 200L : 250L);
                recoverAnimations.add(anim);
                anim.animatorSet.start();
            }
            this.selected = null;
        }
        if (selected != null) {
            // Records the layout position that getSelectedTranslation subtracts from to find the
            // touch-driven translation.
            selectedStartX = selected.itemView.getLeft();
            selectedStartY = selected.itemView.getTop();
            this.selected = selected;
        }
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            // The parent stops intercepting touches while an item is selected and may intercept
            // again once none is.
            parent.requestDisallowInterceptTouchEvent(this.selected != null);
        }
        // Asks the layout manager to animate the next layout simply, and invalidates so onDraw
        // runs with the new state.
        recyclerView.getLayoutManager().requestSimpleAnimationsInNextLayout();
        recyclerView.invalidate();
    }

    boolean hasRunningRecoverAnimations() {
        final int size = recoverAnimations.size();
        for (int i = 0; i < size; i++) {
            SwipeAnimation annimation = (SwipeAnimation) recoverAnimations.get(i);
            if (!annimation.ended) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A detaching view stops being the dragged view first, whatever else happens to its
        // holder.
        releaseDraggedView(view);
        final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null) {
            return;
        }
        // For an item other than the selected one, its animation is ended without marking it
        // overridden, and if its swipe had finished, the view is restored before reuse. A
        // detaching selected item ends the selection instead.
        if (selected == null || holder != selected) {
            endRecoverAnimation(holder, false);
            if (recoveringViews.remove(holder.itemView)) {
                clearView(holder);
            }
        } else {
            selectViewHolder(null, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,
                       RecyclerView.State state) {
        lastDrawOrder = -1;
        // Animating items are moved to their interpolated positions without being lifted. The
        // selected item comes after them and is lifted by drawChild.
        for (Object recover : recoverAnimations) {
            SwipeAnimation anim = (SwipeAnimation) recover;
            drawChild(anim.viewHolder, anim.getX(), anim.getY(), false);
        }
        if (selected != null) {
            getSelectedTranslation(positionBuffer);
            final float currentTranslateX = positionBuffer[0];
            final float currentTranslateY = positionBuffer[1];
            drawChild(selected, currentTranslateX, currentTranslateY, true);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                           RecyclerView.State state) {
        // Ended animations leave the list unless their item waits for its swipe to be handled.
        boolean running = false;
        // Walks backwards so that removals do not shift the indices still to be visited.
        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
            SwipeAnimation anim = (SwipeAnimation) recoverAnimations.get(i);
            if (anim.ended && !anim.recovered) {
                recoverAnimations.remove(i);
            } else if (!anim.ended) {
                running = true;
            }
        }
        if (running) {
            // Keeps frames coming while any animation runs, because positions are read from the
            // animations only when the list is drawn.
            parent.invalidate();
        }
    }

    /**
     * Interpolates between a start and an end translation by a fraction from 0 to 1, which its
     * ValueAnimator updates. The holder cannot be recycled from construction until the animation's
     * first end.
     */
    abstract static class SwipeAnimation implements Animator.AnimatorListener {
        final ValueAnimator animator;
        final int actionState;
        final int directionFlags;
        final RecyclerView.ViewHolder viewHolder;
        final float startX;
        final float startY;
        final float endX;
        final float endY;
        final AnimatorSet animatorSet;
        boolean recovered;
        boolean overridden = false;
        private float fraction;
        boolean ended = false;

        SwipeAnimation(RecyclerView.ViewHolder viewHolder, int directionFlags, int actionState,
                       float startX, float startY, float endX, float endY) {
            this.actionState = actionState;
            this.directionFlags = directionFlags;
            this.viewHolder = viewHolder;
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.animator = ValueAnimator.ofFloat(0f, 1f);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setFraction(animation.getAnimatedFraction());
                }
            });
            this.animator.setTarget(viewHolder.itemView);
            this.animator.addListener(this);
            // Stops the list from reusing the view while it is drawn at animated positions.
            viewHolder.setIsRecyclable(false);
            this.animatorSet = new AnimatorSet();
            this.animatorSet.playTogether(animator);
            // A new animation reports its start position until the animator first updates.
            setFraction(0f);
        }

        public void cancel() {
            animatorSet.cancel();
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        float getX() {
            // Linear interpolation: a start of 40, an end of 1000 and a fraction of 0.5 give
            // 40+960*0.5 = 520; getY works the same way.
            return startX + (endX - startX) * fraction;
        }

        float getY() {
            return startY + (endY - startY) * fraction;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled animation jumps to its target, so it is drawn at its end position from
            // then on.
            setFraction(1f);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The guard lets only the first end make the holder recyclable again.
            if (!ended) {
                viewHolder.setIsRecyclable(true);
            }
            ended = true;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
