/*
 * Animates RecyclerView item changes for card lists by queuing add, remove, move and change
 * requests and playing them together in runPendingAnimations. Removals and additions are sorted,
 * captured as CardViewInfo snapshots and split into runs of consecutive positions; one 0-to-1
 * ValueAnimator per kind then wipes or reveals each run by resizing clip bounds across the run's
 * combined height, while moves and changes are translated by the same fraction. Holders whose
 * saved position is recorded in a group map instead get a short scale-and-fade AnimatorSet. The
 * pending lists hold queued work and the animation lists hold holders in flight; isRunning stays
 * true while any of them is non-empty, and dispatchFinishedIfIdle reports completion once all
 * drain.
 */
package com.hihonor.uikit.hwrecyclerview.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hihonor.uikit.hwrecyclerview.R;

import com.hihonor.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HnCardDefaultItemAnimator extends SimpleItemAnimator {
    /**
     * Shared by all instances and filled lazily by prepareAnimation with the default interpolator
     * of a fresh ValueAnimator, so each holder's ViewPropertyAnimator is reset to the same curve.
     */
    private static TimeInterpolator defaultInterpolator;

    private static final String LOG_TAG = "HnCardDefaultItemAnim";

    /**
     * Durations in milliseconds for the shared add and remove ValueAnimators; the LONG pair is
     * used when longAddDuration or longRemoveDuration is true. The per-card scale-and-fade sets
     * use a fixed 150 ms instead.
     */
    private static final long DEFAULT_ADD_DURATION = 200L;

    private static final long DEFAULT_REMOVE_DURATION = 200L;

    private static final long LONG_ADD_DURATION = 350L;

    private static final long LONG_REMOVE_DURATION = 250L;

    /**
     * Selects LONG_ADD_DURATION over DEFAULT_ADD_DURATION in getAddDuration; longRemoveDuration
     * does the same for removals.
     */
    private boolean longAddDuration;

    private boolean longRemoveDuration;

    /**
     * Raw queues filled by the animate* overrides and drained by runPendingAnimations,
     * endAnimation or endAnimations: pendingRemovals and pendingAdditions hold ViewHolders,
     * pendingMoves holds MoveInfo and pendingChanges holds ChangeInfo.
     */
    private List pendingRemovals;

    private List pendingAdditions;

    private List pendingMoves;

    private List pendingChanges;

    /**
     * Holders whose animation has started but not finished; entries are added when an animator is
     * built and removed in the finish paths, and isRunning reads them to decide when the whole
     * batch is done.
     */
    private List removeAnimations;

    private List addAnimations;

    private List moveAnimations;

    private List changeAnimations;

    /**
     * Told false when the shared add or remove animator starts or is canceled and true when it
     * ends; when null no callbacks are made.
     */
    private FinishListener finishListener;

    /**
     * Current shared remove and add animators; cancelRunningAnimators cancels and forgets them,
     * and endAnimation forgets them without canceling.
     */
    private ValueAnimator removeAnimator;

    private ValueAnimator addAnimator;

    /**
     * Pixel threshold compared against clip bottoms, revealed heights and remaining change offsets
     * when deciding whether to stop clipping or swap change alpha.
     */
    private float clipThreshold;

    /**
     * When true, the first removed item keeps its clip once its visible bottom reaches
     * clipThreshold, and items in the batch are not shifted along with change views.
     */
    private boolean topClipGuard;

    /**
     * Group recording runs only when this is set and its adapter is a PreferenceGroupAdapter; the
     * same test flips which change view leads in updateAddChangeFrame.
     */
    private RecyclerView recyclerView;

    /**
     * Map from item position to group size; recordGroupPositions fills it and animateAddItems or
     * animateRemoveItems reads and clears it, so a recorded group applies to a single batch.
     */
    private Map pendingAddGroups;

    private Map pendingRemoveGroups;

    /**
     * Per-card AnimatorSets still running, kept so cancelAllAnimations can cancel them; each set
     * removes itself in its onAnimationEnd.
     */
    private List<Animator> cardAnimators;

    /**
     * Listener notified when the add or remove animations start, are canceled or end.
     */
    public interface FinishListener {
        /**
         * onFinished
         *
         * @param isFinished true: the animation ended; false: the animation started or was canceled
         */
        void onFinished(boolean isFinished);
    }

    /**
     * HnCardDefaultItemAnimator construct.
     */
    public HnCardDefaultItemAnimator() {
        // Every collection starts empty, so isRunning is false until the first request is queued.
        longAddDuration = false;
        longRemoveDuration = false;
        pendingRemovals = new ArrayList();
        pendingAdditions = new ArrayList();
        pendingMoves = new ArrayList();
        pendingChanges = new ArrayList();
        removeAnimations = new ArrayList();
        addAnimations = new ArrayList();
        moveAnimations = new ArrayList();
        changeAnimations = new ArrayList();
        pendingAddGroups = new HashMap();
        pendingRemoveGroups = new HashMap();
        cardAnimators = new ArrayList<>();
    }

    @Override
    public boolean animateAdd(final ViewHolder holder) {
        // prepareAnimation ends any earlier animation on this holder first; alpha 0 keeps the new
        // item hidden until the add listener reveals it, and returning true makes RecyclerView
        // call runPendingAnimations.
        prepareAnimation(holder);
        holder.itemView.setAlpha(0.0F);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromLeft, int fromTop, int toLeft,
                                 int toTop) {
        // A change is card-animated only when the old view carries an update_item_card_type tag
        // whose value is not -1.
        boolean needAnimate = (oldHolder.itemView.getTag(R.id.update_item_card_type) != null
                && (int) oldHolder.itemView.getTag(R.id.update_item_card_type) != -1);
        // Without a new holder there is nothing to cross-fade, so the request is handled as a
        // plain move of the old holder.
        if (null != newHolder) {
            if (oldHolder == newHolder && needAnimate) {
                newHolder.itemView.getBackground();
            } else {
                // Clears the tag unless this is a same-holder tagged change, so the new view does
                // not carry the flag into later changes.
                newHolder.itemView.setTag(R.id.update_item_card_type, null);
            }

            // A same-holder change without the tag falls through to animateMove, which may finish
            // immediately when the position did not change.
            if (oldHolder != newHolder || needAnimate) {
                // The translation is read before prepareAnimation because endAnimation inside it
                // zeroes translation of any pending move for this holder; restoring it keeps the
                // old view where it is drawn.
                float prevTranslationX = oldHolder.itemView.getTranslationX();
                float prevTranslationY = oldHolder.itemView.getTranslationY();
                prepareAnimation(oldHolder);
                oldHolder.itemView.setTranslationX(prevTranslationX);
                oldHolder.itemView.setTranslationY(prevTranslationY);
                oldHolder.itemView.setAlpha(1.0F);
                prepareAnimation(newHolder);
                // Offsets the new view back to where the old one is drawn: fromTop 100, toTop 160
                // and no prior translation give translationY -60, which the update listeners then
                // drive towards 0.
                newHolder.itemView.setTranslationX(-((int) (toLeft - fromLeft - prevTranslationX)));
                newHolder.itemView.setTranslationY(-((int) (toTop - fromTop - prevTranslationY)));
                // Tagged card changes keep the new view visible from the start; other changes
                // start it transparent and rely on the alpha swap during the animation.
                newHolder.itemView.setAlpha(needAnimate ? 1.0F : 0.0F);
                ChangeInfo changeInfo = new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
                pendingChanges.add(changeInfo);
                return true;
            } else {
                return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
            }
        } else {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
    }

    @Override
    public boolean animateMove(final ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Adding the current translation makes an interrupted move restart from where the view is
        // drawn rather than from its old layout position.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        prepareAnimation(holder);
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // A zero delta is finished at once and returning false tells RecyclerView no pending
        // animation was queued for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        } else {
            // Translating by the negative delta keeps the view visually in place after layout:
            // fromY 200 and toY 120 give deltaY -80 and translationY 80.
            if (deltaX != 0) {
                view.setTranslationX(-deltaX);
            }
            if (deltaY != 0) {
                view.setTranslationY(-deltaY);
            }
            pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
            return true;
        }
    }

    @Override
    public boolean animateRemove(final ViewHolder holder) {
        // Nothing is changed on the view here; removals are only ordered and measured when
        // runPendingAnimations runs.
        prepareAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    public void cancelRunningAnimators() {
        // Acts only while work is queued or in flight. Android's cancel fires onAnimationCancel
        // and then onAnimationEnd, so the finish callbacks of the shared animator still run; the
        // field is then cleared so the next batch builds a new one.
        if (this.isRunning()) {
            if (addAnimator != null && addAnimator.isRunning()) {
                addAnimator.cancel();
                addAnimator = null;
            }
            if (removeAnimator != null && removeAnimator.isRunning()) {
                removeAnimator.cancel();
                removeAnimator = null;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List payloads) {
        // A non-empty payload lets RecyclerView rebind the same holder, so animateChange then
        // receives oldHolder == newHolder.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    @SuppressWarnings("unchecked")
    void dispatchFinishedIfIdle() {
        // Called after every finish path; dispatchAnimationsFinished is sent only when all eight
        // lists are empty.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(final ViewHolder holder) {
        final View view = holder.itemView;
        // Cancels the view's ViewPropertyAnimator and drops the shared animator references without
        // canceling them, so those animators can still run their end listeners.
        view.animate().cancel();
        removeAnimator = null;
        addAnimator = null;
        // Walks backwards so removing by index does not skip the next entry; a pending move is
        // snapped to its final spot before being reported finished.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = (MoveInfo) pendingMoves.get(i);
            if (moveInfo.holder == holder) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        // Change entries holding this holder are reset and reported; an entry leaves the list once
        // both of its holders are cleared.
        removeChangeHolder(pendingChanges, holder);
        // A queued removal or addition that never started is reported finished; alpha 1 undoes the
        // 0 that animateAdd set.
        if (pendingRemovals.remove(holder)) {
            view.setAlpha(1);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            view.setAlpha(1);
            dispatchAddFinished(holder);
        }
        // In-flight entries are dropped without dispatching, because their animators still report
        // completion through their own end listeners.
        removeAnimations.remove(holder);
        addAnimations.remove(holder);
        changeAnimations.remove(holder);
        moveAnimations.remove(holder);
        dispatchFinishedIfIdle();
    }

    @Override
    public void endAnimations() {
        // Snaps all queued moves to their layout position and reports them, iterating backwards
        // because entries are removed by index.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = (MoveInfo) pendingMoves.get(i);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchMoveFinished(moveInfo.holder);
            pendingMoves.remove(i);
        }
        // Queued removals are reported finished without touching the view, since none of their
        // animation has started.
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            ViewHolder viewHolder = (ViewHolder) pendingRemovals.get(i);
            dispatchRemoveFinished(viewHolder);
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            ViewHolder viewHolder = (ViewHolder) pendingAdditions.get(i);
            viewHolder.itemView.setAlpha(1);
            dispatchAddFinished(viewHolder);
            pendingAdditions.remove(i);
        }
        // cancelChangeAnimation resets the holders but leaves the entries, so the list is cleared
        // afterwards.
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            cancelChangeAnimation((ChangeInfo) pendingChanges.get(i));
        }
        pendingChanges.clear();
        // In-flight animators are canceled only when something is still tracked;
        // cancelAllAnimations then sends dispatchAnimationsFinished.
        if (isRunning()) {
            cancelAllAnimations();
        }
    }

    @Override
    public long getAddDuration() {
        if (longAddDuration) {
            return LONG_ADD_DURATION;
        } else {
            return DEFAULT_ADD_DURATION;
        }
    }

    @Override
    public long getRemoveDuration() {
        if (longRemoveDuration) {
            return LONG_REMOVE_DURATION;
        } else {
            return DEFAULT_REMOVE_DURATION;
        }
    }

    @Override
    public boolean isRunning() {
        // Counts queued and in-flight work alike, so the batch is reported running from the first
        // animate* call until the last finish callback.
        return (!pendingAdditions.isEmpty() || !pendingChanges.isEmpty()
                || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
                || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty());
    }

    @Override
    public void runPendingAnimations() {
        // The flags are taken before the lists are emptied; with nothing queued the method returns
        // without touching any state.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        // Moves and changes are copied and the pending lists cleared so requests arriving during
        // playback start a new queue; the same two copies are passed to both the removal and the
        // addition path.
        List moves = new ArrayList();
        moves.addAll(pendingMoves);
        pendingMoves.clear();
        List changes = new ArrayList();
        changes.addAll(pendingChanges);
        pendingChanges.clear();
        // When removals exist, the removal animator also drives moves and changes.
        if (removalsPending) {
            animateRemoveItems(moves, changes);
        }
        if (additionsPending) {
            // removalsPending is passed so the add path leaves moves and changes to the removal
            // animator instead of animating them twice.
            animateAddItems(moves, changes, removalsPending);
        }
        if (!removalsPending && !additionsPending) {
            // With only moves and changes queued they are snapped to their final positions and
            // reported finished without animation.
            endPendingAnimations(changes, moves);
        }
    }

    private static int compareByY(RecyclerView.ViewHolder lhs, RecyclerView.ViewHolder rhs) {
        // Returns -1 only when lhs is strictly higher on screen and 0 otherwise; List.sort is
        // stable, so items not placed before each other keep their queued order.
        return lhs.itemView.getY() < rhs.itemView.getY() ? -1 : 0;
    }

    private static int compareByAdapterPosition(RecyclerView.ViewHolder lhs, RecyclerView.ViewHolder rhs) {
        // Same shape as compareByY but ordered by adapter position.
        return lhs.getAdapterPosition() < rhs.getAdapterPosition() ? -1 : 0;
    }

    private void animateRemoveItems(final List moves, final List changes) {
        // Sorting by on-screen Y puts removals in visual order so runs of neighbouring cards can
        // be found by scanning the list once.
        Comparator comparator = (Comparator<ViewHolder>) (lhs, rhs) -> compareByY(lhs, rhs);
        pendingRemovals.sort(comparator);
        // CardViewInfo records height and Y now, before any animation changes the view.
        List<CardViewInfo> removeViews = new ArrayList<>();
        for (Object holder : pendingRemovals) {
            removeViews.add(new CardViewInfo((ViewHolder) holder));
        }
        // Groups are recorded before the pending list is cleared, because recordGroupPositions
        // reads that list.
        recordGroupPositions(pendingRemovals, true);
        pendingRemovals.clear();
        if (pendingRemoveGroups.size() > 0) {
            List<List<CardViewInfo>> removeGroupsCache = new ArrayList<>();
            for (int i = 0; i < removeViews.size(); i++) {
                if (removeViews.get(i).holder == null) {
                    continue;
                }
                // Removal groups are keyed by the saved position tag; a missing or non-Integer tag
                // becomes -1.
                Object positionObj = removeViews.get(i).holder.itemView.getTag(R.id.save_card_item_position);
                int position = positionObj instanceof Integer ? (Integer) positionObj : -1;
                if (!pendingRemoveGroups.containsKey(position) || pendingRemoveGroups.get(position) == null) {
                    continue;
                }
                List<CardViewInfo> group = new ArrayList<>();
                group.add(removeViews.get(i));
                // A recorded group takes the item at i plus the next size - 1 entries, bounded by
                // the list: size 3 at i = 2 takes indices 2, 3 and 4.
                for (int j = i + 1; j < (int) pendingRemoveGroups.get(position) + i; j++) {
                    if (j >= 0 && j < removeViews.size()) {
                        group.add(removeViews.get(j));
                    }
                }
                removeGroupsCache.add(group);
            }

            // The map is cleared so a recorded group cannot leak into the next batch.
            pendingRemoveGroups.clear();

            for (List<CardViewInfo> group : removeGroupsCache) {
                // Each group plays the scale-and-fade animation and its members are removed from
                // removeViews so the clip animation does not animate them again.
                animateRemoveGroup(group);
                if (!removeViews.removeAll(group)) {
                    LogUtils.debug(LOG_TAG, "animateRemoveItems：remove group items is fail");
                }
                group.clear();
            }
        }
        // Whatever is left is split into runs and played by the shared clip animator.
        groupRemoveRuns(removeViews);
        animateRemoveImpl(removeViews, moves, changes);
    }

    private void recordGroupPositions(List pendingRemovals, boolean isRemoval) {
        // Only PreferenceGroupAdapter lists record groups; otherwise both maps stay empty and
        // every item takes the run-based clip animation.
        if (null == recyclerView || !(recyclerView.getAdapter() instanceof PreferenceGroupAdapter)) {
            return;
        }

        for (int i = 0; i < pendingRemovals.size(); i++) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) pendingRemovals.get(i);
            if (null == viewHolder || null == viewHolder.itemView) {
                continue;
            }
            Object positionObj = viewHolder.itemView.getTag(R.id.save_card_item_position);
            // Only items with an Integer position tag and no background are recorded, and only
            // when exactly one holder is queued, giving a group of size 1.
            if (positionObj instanceof Integer && viewHolder.itemView.getBackground() == null) {
                final int position = (int) positionObj;
                if (pendingRemovals.size() == 1) {
                    putPendingGroupSize(position, 1, isRemoval);
                }
            }
        }
    }

    private void putPendingGroupSize(int adapterPosition, int groupSize, boolean isRemoval) {
        if (isRemoval) {
            // A later put for the same position replaces the earlier size.
            pendingRemoveGroups.put(adapterPosition, groupSize);
        } else {
            pendingAddGroups.put(adapterPosition, groupSize);
        }
    }

    private void updateRemoveGroupInfo(int groupStart, int groupEnd, List<CardViewInfo> cell) {
        // An empty or out-of-range run is logged and ignored, leaving the items with their default
        // offsets of 0.
        if (groupStart > groupEnd || groupEnd >= cell.size()) {
            LogUtils.debug(LOG_TAG, "updateSavedRemoveInfo: index is invalid.");
            return;
        }
        int groupOffset = 0;
        // Offsets are assigned bottom-up, so the lowest item is wiped first: heights 50, 80, 60
        // give offsets 140, 60, 0 and a total of 190.
        for (int i = groupEnd; i >= groupStart; i--) {
            cell.get(i).groupOffset = groupOffset;
            groupOffset += cell.get(i).itemHeight;
        }

        // Every item in the run gets the same total height and the background flag read from its
        // last item.
        boolean hasBackground = probeBackground(cell.get(groupEnd));
        for (int i = groupStart; i <= groupEnd; i++) {
            cell.get(i).groupTotalHeight = groupOffset;
            cell.get(i).hasBackground = hasBackground;
        }
    }

    // Reads the card background but always reports none.
    private boolean probeBackground(CardViewInfo cardViewInfo) {
        if (null != cardViewInfo.holder && null != cardViewInfo.holder.itemView) {
            cardViewInfo.holder.itemView.getBackground();
        }
        return false;
    }

    private void updateAddGroupInfo(int groupStart, int groupEnd, List<CardViewInfo> cell) {
        if (groupStart > groupEnd || groupEnd >= cell.size()) {
            LogUtils.debug(LOG_TAG, "updateSavedAddInfo: index is invalid.");
            return;
        }
        int groupOffset = 0;
        // Offsets are assigned top-down so the reveal travels downward: heights 50, 80, 60 give
        // offsets 0, 50, 130 and a total of 190.
        for (int i = groupStart; i <= groupEnd; i++) {
            cell.get(i).groupOffset = groupOffset;
            groupOffset += cell.get(i).itemHeight;
        }

        boolean hasBackground = probeBackground(cell.get(groupEnd));
        for (int i = groupStart; i <= groupEnd; i++) {
            cell.get(i).groupTotalHeight = groupOffset;
            cell.get(i).hasBackground = hasBackground;
        }
    }

    private void groupAddRuns(List<CardViewInfo> additionView) {
        int lastAddAnimatedIndex = -1;
        int addRemoveGroupsCount = additionView.size();
        int rangeStartIndex = -1;
        // Scans the sorted additions, extending the current run while each adapter position is
        // exactly one more than the last run member; positions 3, 4, 7 give runs at indices 0..1
        // and 2..2.
        for (int i = 0; i < addRemoveGroupsCount; i++) {
            if (rangeStartIndex == -1) {
                rangeStartIndex = i;
                lastAddAnimatedIndex = rangeStartIndex;
                continue;
            }

            if (additionView.get(i).holder == null) {
                continue;
            }

            ViewHolder remHolder = additionView.get(i).holder;
            ViewHolder rHolder = additionView.get(lastAddAnimatedIndex).holder;
            if (null != remHolder && null != rHolder) {
                // A gap closes the current run and starts a new one at i.
                if (remHolder.getAdapterPosition() != rHolder.getAdapterPosition() + 1) {
                    updateAddGroupInfo(rangeStartIndex, lastAddAnimatedIndex, additionView);
                    rangeStartIndex = i;
                    lastAddAnimatedIndex = rangeStartIndex;
                } else {
                    lastAddAnimatedIndex += 1;
                }
            }
        }

        // Closes the final run, which is never followed by a gap.
        if (rangeStartIndex != -1) {
            updateAddGroupInfo(rangeStartIndex, lastAddAnimatedIndex, additionView);
        }
    }

    private void groupRemoveRuns(List<CardViewInfo> removeViews) {
        int lastRemoveAnimatedIndex = -1;
        int removeCount = removeViews.size();
        int rangeStart = -1;
        // Same scan as groupAddRuns but keyed by the saved position tag; items whose tags are not
        // both Integers are skipped without breaking the run.
        for (int i = 0; i < removeCount; i++) {
            if (rangeStart == -1) {
                rangeStart = i;
                lastRemoveAnimatedIndex = rangeStart;
            } else {
                if (removeViews.get(i).holder == null) {
                    continue;
                }
                ViewHolder remHolder = removeViews.get(i).holder;
                ViewHolder rHolder = removeViews.get(lastRemoveAnimatedIndex).holder;
                if (null != remHolder && null != rHolder) {
                    Object prevPositionObj = remHolder.itemView.getTag(R.id.save_card_item_position);
                    Object lastPositionObj = rHolder.itemView.getTag(R.id.save_card_item_position);
                    if (!(prevPositionObj instanceof Integer && lastPositionObj instanceof Integer)) {
                        continue;
                    }
                    final int currentPosition = (int) prevPositionObj;
                    final int lastPosition = (int) lastPositionObj;
                    if (currentPosition != lastPosition + 1) {
                        updateRemoveGroupInfo(rangeStart, lastRemoveAnimatedIndex, removeViews);
                        rangeStart = i;
                        lastRemoveAnimatedIndex = rangeStart;
                    } else {
                        lastRemoveAnimatedIndex += 1;
                    }
                }
            }
        }

        // If the run never advanced past index 0, every item goes into one run: positions 5 then
        // an untagged item give a single run 0..1, while 5 then 9 give runs 0..0 and 1..1.
        if (rangeStart == 0 && lastRemoveAnimatedIndex == 0) {
            updateRemoveGroupInfo(0, removeViews.size() - 1, removeViews);
        } else {
            if (rangeStart != -1) {
                updateRemoveGroupInfo(rangeStart, lastRemoveAnimatedIndex, removeViews);
            }
        }
    }

    private void cancelAllAnimations() {
        cancelRunningAnimators();
        // Iterates over a copy because each cancel triggers onAnimationEnd, which removes that set
        // from cardAnimators.
        for (Animator animator : new ArrayList<Animator>(cardAnimators)) {
            animator.cancel();
        }
        // Cancels each in-flight holder's ViewPropertyAnimator; the lists themselves are emptied
        // only by the finish callbacks.
        cancelListAnimations(removeAnimations);
        cancelListAnimations(moveAnimations);
        cancelListAnimations(addAnimations);
        cancelListAnimations(changeAnimations);
        dispatchAnimationsFinished();
    }

    private void cancelListAnimations(List<RecyclerView.ViewHolder> viewHolderList) {
        // The raw holder lists are passed in directly and read as ViewHolders.
        for (int i = viewHolderList.size() - 1; i >= 0; i--) {
            viewHolderList.get(i).itemView.animate().cancel();
        }
    }

    private void animateRemoveGroup(final List<CardViewInfo> groupList) {
        // Every card in the group scales around the group's vertical centre: the first gets pivot
        // totalHeight / 2 and each later card that pivot minus the heights above it. Heights 100
        // and 60 give pivots 80 and -20.
        int totalHeight = 0;
        for (CardViewInfo cardViewInfo: groupList) {
            if (cardViewInfo.holder != null) {
                totalHeight += cardViewInfo.holder.itemView.getHeight();
            }
        }

        int topHeight = 0;
        for (int i = 0; i < groupList.size(); i++) {
            if (i == 0) {
                animateRemoveCard(groupList.get(i).holder, totalHeight / 2);
                continue;
            }
            // When the previous entry has no holder the current card is not animated and topHeight
            // is not advanced.
            if (groupList.get(i - 1).holder != null) {
                topHeight += groupList.get(i - 1).holder.itemView.getHeight();
            } else {
                continue;
            }
            animateRemoveCard(groupList.get(i).holder, totalHeight / 2 - topHeight);
        }
    }

    private void updateAddChangeFrame(List<CardViewInfo> addGroups, List<ChangeInfo> changeFromPair, float fraction,
        int totalHeight) {
        // Runs each frame of the add animator when no removals exist; it moves change views and
        // the added items below them.
        if (changeFromPair.isEmpty()) {
            return;
        }

        for (ChangeInfo change : changeFromPair) {
            // Only vertical changes are translated here; an entry with equal fromY and toY is left
            // for the alpha step.
            if (change.fromY == change.toY) {
                continue;
            }
            // With fromY 100 and toY 160, changeHeight is 60; at fraction 0.5 the new view sits at
            // -30 and the old at 30 on the default path, and the roles swap when the adapter is a
            // PreferenceGroupAdapter.
            float changeHeight = change.toY - change.fromY;
            float newTranslationY = changeHeight * fraction;
            if (null == recyclerView || !(recyclerView.getAdapter() instanceof PreferenceGroupAdapter)) {
                change.newHolder.itemView.setTranslationY(newTranslationY - changeHeight);
                change.oldHolder.itemView.setTranslationY(newTranslationY);
            } else {
                change.newHolder.itemView.setTranslationY(newTranslationY);
                change.oldHolder.itemView.setTranslationY(newTranslationY - changeHeight);
            }
            // Added items that started below the change target follow the new view's offset so
            // they move as one block.
            if (!topClipGuard) {
                for (CardViewInfo cardViewInfo : addGroups) {
                    if (null != cardViewInfo && null != cardViewInfo.holder && cardViewInfo.startY > change.toY) {
                        cardViewInfo.holder.itemView.setTranslationY(newTranslationY - changeHeight);
                    }
                }
            }
        }
        // With the guard on and the revealed height at least clipThreshold, the first change swaps
        // straight to its new view; otherwise the last change swaps late in updateChangeAlpha.
        if (topClipGuard && totalHeight >= clipThreshold) {
            changeFromPair.get(0).oldHolder.itemView.setAlpha(0.0F);
            changeFromPair.get(0).newHolder.itemView.setAlpha(1.0F);
        } else {
            updateChangeAlpha(changeFromPair.get(changeFromPair.size() - 1), totalHeight, fraction);
        }
    }

    private void updateChangeAlpha(ChangeInfo change, int totalHeight, float fraction) {
        final View oldView = change.oldHolder.itemView;
        final View newView = change.newHolder.itemView;
        // The cross-fade is a hard switch once the fraction passes 0.9, not a blend.
        if (fraction > 0.9F) {
            oldView.setAlpha(0.0F);
            newView.setAlpha(1.0F);
        }
        oldView.getBackground();
    }

    private void updateChangeOffsets(List<CardViewInfo> removeGroups, List<ChangeInfo> changeFromPair, float fraction) {
        if (changeFromPair.isEmpty()) {
            return;
        }

        for (int i = 0; i < changeFromPair.size(); i++) {
            ChangeInfo change = changeFromPair.get(i);
            if (change.fromY == change.toY) {
                continue;
            }
            // changeHeight is fromY - toY, so the new view slides from changeHeight to 0 and the
            // old from 0 to -changeHeight: with fromY 160 and toY 100 at fraction 0.25 they sit at
            // 45 and -15.
            float changeHeight = change.fromY - change.toY;
            float newTranslationY = changeHeight - (changeHeight * fraction);
            change.newHolder.itemView.setTranslationY(newTranslationY);
            change.oldHolder.itemView.setTranslationY(-(changeHeight * fraction));

            // Once the new view is within clipThreshold of its final spot, the old view is hidden
            // and the new one shown.
            if (Math.abs(newTranslationY) <= clipThreshold) {
                change.oldHolder.itemView.setAlpha(0.0F);
                change.newHolder.itemView.setAlpha(1.0F);
            }
            // Removed items that started below the change's old position move up with the old
            // view.
            if (!topClipGuard) {
                for (CardViewInfo cardViewInfo : removeGroups) {
                    if (null != cardViewInfo && null != cardViewInfo.holder && null != cardViewInfo.holder.itemView
                            && cardViewInfo.startY > change.fromY) {
                        cardViewInfo.holder.itemView.setTranslationY(-(changeHeight * fraction));
                    }
                }
            }
        }
    }

    private void updateMoveOffsets(List<CardViewInfo> removeGroups, List<ChangeInfo> changeFromPair,
        List<MoveInfo> moveFromPair, float fraction) {
        if (moveFromPair.size() > 0) {
            for (final MoveInfo moveInfo : moveFromPair) {
                // Translation runs from -moveHeight to 0: fromY 200 and toY 120 give moveHeight
                // -80, so the view starts at 80, matching animateMove, and is at 40 halfway.
                float moveHeight = moveInfo.toY - moveInfo.fromY;
                float newTranslationY = moveHeight * (1.0F - fraction);
                moveInfo.holder.itemView.setTranslationY(-newTranslationY);
                // Only without changes and when the move goes down (or the fraction reaches 1) do
                // removed items shift by moveHeight * fraction.
                if (changeFromPair.size() == 0 && newTranslationY >= 0.0F) {
                    for (CardViewInfo cardViewInfo : removeGroups) {
                        if (cardViewInfo == null || cardViewInfo.holder == null || cardViewInfo.holder.itemView == null) {
                            continue;
                        }
                        cardViewInfo.holder.itemView.setTranslationY(moveHeight * fraction);
                    }
                }
            }
        }
    }

    /**
     * Drives one removal batch: each frame shrinks the clip of every item the wipe has reached,
     * then updates change and move offsets with the same fraction.
     */
    private class RemoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private List<CardViewInfo> removeGroups;

        private List<MoveInfo> moveFromPair;

        private List<ChangeInfo> changeFromPair;

        RemoveUpdateListener(final List<CardViewInfo> removeGroups, final List<MoveInfo> moveFromPair,
            final List<ChangeInfo> changeFromPair) {
            this.removeGroups = removeGroups;
            this.moveFromPair = moveFromPair;
            this.changeFromPair = changeFromPair;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value is the interpolated fraction because the animator runs ofFloat(0, 1).
            final float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < removeGroups.size(); i++) {
                CardViewInfo cardViewInfo = removeGroups.get(i);
                if (cardViewInfo == null || cardViewInfo.holder == null || cardViewInfo.holder.itemView == null) {
                    continue;
                }
                // percentage is how far the wipe has travelled across the run's total height;
                // items whose offset is not yet reached stay untouched.
                final int percentage = (int) (cardViewInfo.groupTotalHeight * fraction);
                if (percentage < cardViewInfo.groupOffset) {
                    continue;
                }
                // Once the wipe has passed the whole item it is hidden and its clip dropped.
                if (percentage >= cardViewInfo.groupOffset + cardViewInfo.itemHeight) {
                    cardViewInfo.holder.itemView.setAlpha(0.0F);
                    cardViewInfo.holder.itemView.setClipBounds(null);
                } else {
                    // Visible height is itemHeight minus the part already wiped: height 80, offset
                    // 60, total 190 at fraction 0.5 gives percentage 95 and a 45-pixel clip.
                    Rect rect = new Rect(0, 0, cardViewInfo.holder.itemView.getWidth(),
                            cardViewInfo.itemHeight - percentage + cardViewInfo.groupOffset);
                    // With the guard on, the first item keeps its previous clip once the new
                    // bottom would be at or below clipThreshold.
                    if (topClipGuard && i == 0 && ((rect.bottom <= clipThreshold))) {
                        continue;
                    }
                    cardViewInfo.holder.itemView.setClipBounds(rect);
                    cardViewInfo.holder.itemView.getBackground();
                }
            }
            // Changes are updated before moves because updateMoveOffsets shifts removed items only
            // when no changes exist.
            updateChangeOffsets(removeGroups, changeFromPair, fraction);
            updateMoveOffsets(removeGroups, changeFromPair, moveFromPair, fraction);
        }
    }

    /**
     * Drives one addition batch: each frame grows the clip of every item the reveal has reached,
     * and when no removals exist it also moves changes and moves.
     */
    private class AddUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private List<CardViewInfo> addGroups;

        private List<ChangeInfo> changeFromPair;

        private List<MoveInfo> moveFromPair;

        /**
         * One-shot flag so applyChangeCardState runs once per change on the first non-zero frame.
         */
        private boolean changesStarted;

        /**
         * When true the removal animator already drives moves and changes, so this listener only
         * reveals the additions.
         */
        private boolean hasRemovals;

        AddUpdateListener(final List<CardViewInfo> addGroups, final List<MoveInfo> moveFromPair,
            final List<ChangeInfo> changeFromPair, final boolean hasRemovals) {
            this.addGroups = addGroups;
            this.moveFromPair = moveFromPair;
            this.changeFromPair = changeFromPair;
            this.hasRemovals = hasRemovals;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onAnimationUpdate(ValueAnimator animation) {
            final float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < addGroups.size(); i++) {
                CardViewInfo cardViewInfo = addGroups.get(i);
                if (cardViewInfo == null || cardViewInfo.holder == null || cardViewInfo.holder.itemView == null) {
                    continue;
                }
                final int percentage = (int) (cardViewInfo.groupTotalHeight * fraction);
                if (percentage < cardViewInfo.groupOffset) {
                    continue;
                }
                // Fully revealed items get alpha 1 and no clip.
                if (percentage >= cardViewInfo.groupOffset + cardViewInfo.itemHeight) {
                    cardViewInfo.holder.itemView.setAlpha(1.0F);
                    cardViewInfo.holder.itemView.setClipBounds(null);
                } else {
                    // Partly revealed items become visible with a clip of percentage -
                    // groupOffset: offsets 0, 50, 130, total 190 at fraction 0.5 give a full first
                    // item, 45 pixels of the second and a still hidden third.
                    cardViewInfo.holder.itemView.setAlpha(1.0F);
                    Rect rect = new Rect(0, 0, cardViewInfo.holder.itemView.getWidth(),
                            percentage - cardViewInfo.groupOffset);
                    cardViewInfo.holder.itemView.setClipBounds(rect);
                    cardViewInfo.holder.itemView.getBackground();
                }
            }

            if (!changesStarted && fraction != 0.0F && changeFromPair.size() > 0) {
                for (ChangeInfo change : changeFromPair) {
                    applyChangeCardState(change, -1);
                }
                changesStarted = true;
            }
            if (!hasRemovals && changeFromPair.size() > 0) {
                // totalHeight passed on is the revealed height of the first entry's run, which
                // updateAddChangeFrame compares with clipThreshold.
                updateAddChangeFrame(addGroups, changeFromPair, fraction,
                        (int) (addGroups.get(0).groupTotalHeight * fraction));
            }
            if (!hasRemovals && moveFromPair.size() > 0) {
                for (final MoveInfo moveInfo : moveFromPair) {
                    float moveHeight = moveInfo.toY - moveInfo.fromY;
                    // Moves translate by moveHeight * (fraction - 1), from -moveHeight to 0, and
                    // added items below the move target shift by the same amount.
                    moveInfo.holder.itemView.setTranslationY((moveHeight) * (fraction - 1.0F));

                    for (CardViewInfo cardViewInfo : addGroups) {
                        if (null != cardViewInfo && null != cardViewInfo.holder
                                && moveInfo.toY < cardViewInfo.startY) {
                            cardViewInfo.holder.itemView.setTranslationY((moveHeight) * (fraction - 1.0F));
                        }
                    }
                }
            }
        }
    }

    /**
     * Start and end positions of a queued move; fromX and fromY already include the view's
     * translation when the move was queued.
     */
    private static class MoveInfo {
        private ViewHolder holder;

        private int fromX;

        private int fromY;

        private int toX;

        private int toY;

        MoveInfo(final ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Snapshot of one added or removed item. itemHeight and startY are read at construction,
     * before any animation; groupOffset and groupTotalHeight are set later by the run or group
     * logic and stay 0 for items never placed in a run.
     */
    private class CardViewInfo {
        private ViewHolder holder;

        private int itemHeight;

        private int groupOffset;

        private int groupTotalHeight;

        private float startY;

        private boolean hasBackground;

        private CardViewInfo(final ViewHolder holder) {
            this.holder = holder;
            if (null != holder) {
                itemHeight = holder.itemView.getHeight();
                startY = holder.itemView.getY();
            } else {
                LogUtils.debug(LOG_TAG, "CardViewInfo: view is null.");
            }
        }
    }

    /**
     * Old and new holders of a change with their layout positions; clearChangeHolder nulls a
     * holder field once that side has been reported finished.
     */
    private static class ChangeInfo {
        private ViewHolder oldHolder;

        private ViewHolder newHolder;

        private int fromX;

        private int fromY;

        private int toX;

        private int toY;

        private ChangeInfo(final ViewHolder oldHolder, final ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        ChangeInfo(final ViewHolder oldHolder, final ViewHolder newHolder, final int fromX, final int fromY,
            final int toX, final int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            // Used only for logging; it prints the holders' own toString values.
            return "ChangeInfo{" + "oldHolder=" + oldHolder + ", newHolder=" + newHolder + ", fromX=" + fromX
                    + ", fromY=" + fromY + ", toX=" + toX + ", toY=" + toY + '}';
        }
    }

    /**
     * Snaps every change and move to its final state and reports it, then empties the lists, which
     * are the copies shared with the animators from runPendingAnimations.
     */
    private void endPendingAnimations(final List<ChangeInfo> changesList, final List<MoveInfo> movesList) {
        if (changesList.size() > 0) {
            for (final ChangeInfo change : changesList) {
                final ViewHolder oldHolder = change.oldHolder;
                final View oldView = oldHolder == null ? null : oldHolder.itemView;
                final ViewHolder newHolder = change.newHolder;
                final View newView = newHolder != null ? newHolder.itemView : null;
                if (oldView != null) {
                    oldView.setAlpha(1.0F);
                    oldView.setTranslationX(0.0F);
                    oldView.setTranslationY(0.0F);
                    dispatchChangeFinished(change.oldHolder, true);
                }
                if (newView != null) {
                    newView.setAlpha(1.0F);
                    newView.setTranslationX(0.0F);
                    newView.setTranslationY(0.0F);
                    // Clearing the card-type tag means the next change on this view starts
                    // untagged unless it is set again.
                    newView.setTag(R.id.update_item_card_type, null);
                    dispatchChangeFinished(change.newHolder, false);
                }
            }
            changesList.clear();
        }
        if (movesList.size() > 0) {
            for (final MoveInfo moveInfo : movesList) {
                final ViewHolder holder = moveInfo.holder;
                final View view = holder == null ? null : holder.itemView;
                if (view != null) {
                    view.setTranslationX(0.0F);
                    view.setTranslationY(0.0F);
                    dispatchMoveFinished(holder);
                }
            }
            movesList.clear();
        }
        // Reports the batch finished only if no other list still holds work.
        dispatchFinishedIfIdle();
    }

    private void cancelChangeAnimation(ChangeInfo changeInfo) {
        // Resets each remaining side; when both fields hold the same holder only the new side is
        // cleared, as clearChangeHolder checks newHolder first.
        if (changeInfo.oldHolder != null) {
            clearChangeHolder(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            clearChangeHolder(changeInfo, changeInfo.newHolder);
        }
    }

    @SuppressWarnings("unchecked")
    private void removeChangeHolder(final List<ChangeInfo> changes, ViewHolder holder) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            final ChangeInfo change = changes.get(i);
            // Walks backwards and removes an entry only once both of its holders are cleared, so a
            // change keeps its other side until that side is ended too.
            if (clearChangeHolder(change, holder) && change.oldHolder == null && change.newHolder == null) {
                changes.remove(change);
            }
        }
    }

    private boolean clearChangeHolder(final ChangeInfo changeInfo, ViewHolder holder) {
        boolean oldItem = false;
        // newHolder is checked first, so for a same-holder change one call clears only that field
        // and reports the holder as the new item.
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == holder) {
            changeInfo.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        // The view is reset to rest before dispatch because RecyclerView may recycle or reuse it
        // right after the callback.
        holder.itemView.setAlpha(1.0F);
        holder.itemView.setTranslationX(0.0F);
        holder.itemView.setTranslationY(0.0F);
        dispatchChangeFinished(holder, oldItem);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void animateAddImpl(final List<CardViewInfo> addGroups, final List<MoveInfo> moveFromPair,
        final List<ChangeInfo> changeFromPair, final boolean hasRemovals) {
        // With nothing left to clip-reveal, moves and changes are finished here only when no
        // removal animator is handling them.
        if (addGroups == null || addGroups.isEmpty()) {
            if (!hasRemovals) {
                endPendingAnimations(changeFromPair, moveFromPair);
            }
            LogUtils.debug(LOG_TAG, "animateAddImpl additions isEmpty");
        } else {
            // Holders are registered as in flight so isRunning stays true until
            // finishAddAnimations removes them.
            for (CardViewInfo cardViewInfo : addGroups) {
                addAnimations.add(cardViewInfo.holder);
            }
            // Moves and changes are registered only when this animator drives them; with removals
            // the removal path already registered them.
            if (!hasRemovals) {
                for (MoveInfo moveInfo : moveFromPair) {
                    moveAnimations.add(moveInfo.holder);
                }
                for (ChangeInfo change : changeFromPair) {
                    changeAnimations.add(change.oldHolder);
                    changeAnimations.add(change.newHolder);
                }
            }

            addAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            long duration = getAddDuration();
            final TimeInterpolator interpolator = new LinearOutSlowInInterpolator();
            addAnimator.setDuration(duration);
            addAnimator.setInterpolator(interpolator);

            final AddUpdateListener addUpdateListener =
                    new AddUpdateListener(addGroups, moveFromPair, changeFromPair, hasRemovals);
            addAnimator.addUpdateListener(addUpdateListener);
            addAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    startAddAnimations(addGroups, moveFromPair, changeFromPair);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onAnimationCancel(Animator animation) {
                    // On cancel the items are restored to their final look; the onAnimationEnd
                    // that Android fires after a cancel then reports them finished.
                    resetAddAnimation(addGroups, moveFromPair);
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Listeners are removed first so the end callbacks run once; the lists are
                    // shared with the other animator, so clearing them also empties its copies.
                    animation.removeAllListeners();
                    finishAddAnimations(addGroups, moveFromPair, changeFromPair);
                    addGroups.clear();
                    moveFromPair.clear();
                    changeFromPair.clear();
                    dispatchFinishedIfIdle();
                    if (finishListener != null) {
                        finishListener.onFinished(true);
                    }
                }
            });
            addAnimator.start();
        }
    }

    private void touchCardBackground(View view, int visibility) {
        ((Integer) view.getTag(R.id.update_item_card_type)).intValue();
        view.getBackground();
    }

    private void startAddAnimations(List<CardViewInfo> addGroups, List<MoveInfo> moveFromPair,
        List<ChangeInfo> changeFromPair) {
        // Reports the start of every holder the add animator drives, then tells the listener with
        // false.
        Iterator cardViewInfoIterator = addGroups.iterator();
        while (cardViewInfoIterator.hasNext()) {
            final CardViewInfo cardViewInfo = (CardViewInfo) cardViewInfoIterator.next();
            dispatchAddStarting(cardViewInfo.holder);
        }

        Iterator moveFromPairIterator = moveFromPair.iterator();
        while (moveFromPairIterator.hasNext()) {
            final MoveInfo moveInfo = (MoveInfo) moveFromPairIterator.next();
            dispatchMoveStarting(moveInfo.holder);
        }

        Iterator changeFromPairIterator = changeFromPair.iterator();
        while (changeFromPairIterator.hasNext()) {
            final ChangeInfo changeInfo = (ChangeInfo) changeFromPairIterator.next();
            dispatchChangeStarting(changeInfo.oldHolder, true);
            dispatchChangeStarting(changeInfo.newHolder, false);
        }
        if (finishListener != null) {
            finishListener.onFinished(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void resetAddAnimation(List<CardViewInfo> addGroups, List<MoveInfo> moveFromPair) {
        // Cancel path: each added item is made fully visible, unclipped and untranslated so
        // nothing stays half revealed.
        for (CardViewInfo cardViewInfo : addGroups) {
            cardViewInfo.holder.itemView.setAlpha(1.0F);
            cardViewInfo.holder.itemView.setClipBounds(null);
            cardViewInfo.holder.itemView.setTranslationY(0.0F);
        }
        for (MoveInfo moveInfo : moveFromPair) {
            moveInfo.holder.itemView.setTranslationX(0.0F);
            moveInfo.holder.itemView.setTranslationY(0.0F);
        }
        if (finishListener != null) {
            finishListener.onFinished(false);
        }
    }

    /**
     * Remove cancel path: only move translations are reset here; removed views are restored in
     * finishRemoveAnimations when onAnimationEnd follows.
     */
    private void resetMoveAnimations(List<MoveInfo> moveFromPair) {
        for (MoveInfo moveInfo : moveFromPair) {
            moveInfo.holder.itemView.setTranslationX(0.0F);
            moveInfo.holder.itemView.setTranslationY(0.0F);
        }
    }

    private void startRemoveAnimations(List<CardViewInfo> removeGroups, List<MoveInfo> moveFromPair,
        List<ChangeInfo> changeFromPair) {
        // Reports the start of every removed, moved and changed holder this animator drives, then
        // tells the listener with false.
        Iterator iterator = removeGroups.iterator();
        while (iterator.hasNext()) {
            final CardViewInfo removeViewInfo = (CardViewInfo) iterator.next();
            dispatchRemoveStarting(removeViewInfo.holder);
        }

        Iterator moveFromPairIterator = moveFromPair.iterator();
        while (moveFromPairIterator.hasNext()) {
            final MoveInfo moveInfo = (MoveInfo) moveFromPairIterator.next();
            dispatchMoveStarting(moveInfo.holder);
        }

        Iterator changeFromPairIterator = changeFromPair.iterator();
        while (changeFromPairIterator.hasNext()) {
            final ChangeInfo changeInfo = (ChangeInfo) changeFromPairIterator.next();
            dispatchChangeStarting(changeInfo.oldHolder, true);
            dispatchChangeStarting(changeInfo.newHolder, false);
        }
        if (finishListener != null) {
            finishListener.onFinished(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void finishAddAnimations(List<CardViewInfo> addGroups, List<MoveInfo> moveFromPair,
        List<ChangeInfo> changeFromPair) {
        final List arrayOfCardViewInfos = addGroups;
        Iterator cardViewInfoIterator = arrayOfCardViewInfos.iterator();
        while (cardViewInfoIterator.hasNext()) {
            final CardViewInfo cardViewInfo = (CardViewInfo) cardViewInfoIterator.next();
            // Each added holder is reported finished and dropped from addAnimations so isRunning
            // can turn false.
            dispatchAddFinished(cardViewInfo.holder);
            addAnimations.remove(cardViewInfo.holder);
        }

        Iterator moveFromPairIterator = moveFromPair.iterator();
        while (moveFromPairIterator.hasNext()) {
            final MoveInfo moveInfo = (MoveInfo) moveFromPairIterator.next();
            // Only the X translation is reset for moves; Y is left as the update listener last set
            // it.
            moveInfo.holder.itemView.setTranslationX(0.0F);
            dispatchMoveFinished(moveInfo.holder);
            moveAnimations.remove(moveInfo.holder);
        }

        Iterator changeFromPairIterator = changeFromPair.iterator();
        while (changeFromPairIterator.hasNext()) {
            final ChangeInfo changeInfo = (ChangeInfo) changeFromPairIterator.next();
            // Both change views are reset to rest and the new one loses its card-type tag before
            // being reported finished.
            changeInfo.oldHolder.itemView.setAlpha(1.0F);
            changeInfo.oldHolder.itemView.setTranslationX(0.0F);
            changeInfo.oldHolder.itemView.setTranslationY(0.0F);
            dispatchChangeFinished(changeInfo.oldHolder, true);
            changeAnimations.remove(changeInfo.oldHolder);
            changeInfo.newHolder.itemView.setAlpha(1.0F);
            changeInfo.newHolder.itemView.setTranslationX(0.0F);
            changeInfo.newHolder.itemView.setTranslationY(0.0F);
            changeInfo.newHolder.itemView.setTag(R.id.update_item_card_type, null);
            dispatchChangeFinished(changeInfo.newHolder, false);
            changeAnimations.remove(changeInfo.newHolder);
        }
    }

    @SuppressWarnings("unchecked")
    private void finishRemoveAnimations(List<CardViewInfo> removeGroups, List<MoveInfo> moveFromPair,
        List<ChangeInfo> changeFromPair) {
        Iterator removeGroupIterator = removeGroups.iterator();
        while (removeGroupIterator.hasNext()) {
            final CardViewInfo removeViewInfo = (CardViewInfo) removeGroupIterator.next();
            // Removed views are restored to alpha 1, no clip and no translation before dispatch,
            // since RecyclerView may reuse them right away.
            removeViewInfo.holder.itemView.setAlpha(1.0F);
            removeViewInfo.holder.itemView.setClipBounds(null);
            removeViewInfo.holder.itemView.setTranslationY(0.0F);
            dispatchRemoveFinished(removeViewInfo.holder);
            removeAnimations.remove(removeViewInfo.holder);
        }

        Iterator moveFromPairIterator = moveFromPair.iterator();
        while (moveFromPairIterator.hasNext()) {
            final MoveInfo moveInfo = (MoveInfo) moveFromPairIterator.next();
            moveInfo.holder.itemView.setTranslationX(0.0F);
            dispatchMoveFinished(moveInfo.holder);
            moveAnimations.remove(moveInfo.holder);
        }

        Iterator changeFromPairIterator = changeFromPair.iterator();
        while (changeFromPairIterator.hasNext()) {
            final ChangeInfo changeInfo = (ChangeInfo) changeFromPairIterator.next();
            changeInfo.oldHolder.itemView.setAlpha(1.0F);
            changeInfo.oldHolder.itemView.setTranslationX(0.0F);
            changeInfo.oldHolder.itemView.setTranslationY(0.0F);
            dispatchChangeFinished(changeInfo.oldHolder, true);
            changeAnimations.remove(changeInfo.oldHolder);
            changeInfo.newHolder.itemView.setAlpha(1.0F);
            changeInfo.newHolder.itemView.setTranslationX(0.0F);
            changeInfo.newHolder.itemView.setTranslationY(0.0F);
            changeInfo.newHolder.itemView.setTag(R.id.update_item_card_type, null);
            dispatchChangeFinished(changeInfo.newHolder, false);
            changeAnimations.remove(changeInfo.newHolder);
        }
    }

    private void applyChangeCardState(ChangeInfo changeInfo, int visibility) {
        View end = changeInfo.newHolder != null ? changeInfo.newHolder.itemView : null;

        // Tagged card changes go to touchCardBackground; for untagged ones a visibility of -1, the
        // only value passed here, returns without further work.
        boolean useTouchBackground = end != null && end.getTag(R.id.update_item_card_type) != null
                && ((int) end.getTag(R.id.update_item_card_type)) != -1;
        View card = end;
        if (useTouchBackground) {
            touchCardBackground(card, visibility);
        } else {
            if (card != null) {
                if (visibility == -1) {
                    return;
                }
                card.getBackground();
            }
        }
    }

    private void animateAddCard(final ViewHolder holder, int verticalHeight) {
        final View view = holder.itemView;
        // The holder is registered before the set starts so isRunning covers it; the pivot is
        // centred horizontally and placed at the group's vertical centre.
        addAnimations.add(holder);
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(verticalHeight);
        // Scale goes from 0.9 to 1 and alpha from 0 to 1 together over a fixed 150 ms, independent
        // of getAddDuration.
        Animator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.9F, 1.0F);
        Animator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.9F, 1.0F);
        final TimeInterpolator interpolatorOne = new LinearOutSlowInInterpolator();
        scaleXAnimator.setInterpolator(interpolatorOne);
        scaleYAnimator.setInterpolator(interpolatorOne);
        Animator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);
        final TimeInterpolator interpolatorTwo = new LinearOutSlowInInterpolator();
        alphaAnimator.setInterpolator(interpolatorTwo);
        final AnimatorSet animator = new AnimatorSet();
        animator.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animator.setDuration(150);
        // Tracked so cancelAllAnimations can cancel it; onAnimationEnd removes it again and
        // reports the add finished.
        cardAnimators.add(animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator anim) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                animation.removeAllListeners();
                cardAnimators.remove(animation);
                dispatchAddFinished(holder);
                addAnimations.remove(holder);
                dispatchFinishedIfIdle();
            }

            @Override
            public void onAnimationCancel(Animator anim) {
                // A canceled card is snapped to its final look; the onAnimationEnd that follows a
                // cancel still reports it finished.
                view.setAlpha(1.0F);
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);
            }
        });
        animator.start();
    }

    @SuppressWarnings("unchecked")
    private void animateAddGroup(final List<CardViewInfo> groupList) {
        // Same pivot layout as animateRemoveGroup: every card scales around the group's vertical
        // centre.
        int totalHeight = 0;
        for (CardViewInfo cardViewInfo: groupList) {
            if (cardViewInfo.holder != null) {
                totalHeight += cardViewInfo.holder.itemView.getHeight();
            }
        }

        int topHeight = 0;
        for (int i = 0; i < groupList.size(); i++) {
            if (i == 0) {
                animateAddCard(groupList.get(i).holder, totalHeight / 2);
                continue;
            }
            if (groupList.get(i - 1).holder != null) {
                topHeight += groupList.get(i - 1).holder.itemView.getHeight();
            } else {
                continue;
            }
            animateAddCard(groupList.get(i).holder,
                    totalHeight / 2 - topHeight);
        }
    }

    @SuppressWarnings("unchecked")
    private void animateAddItems(final List<MoveInfo> moveFromPair, final List<ChangeInfo> changeFromPair, boolean prevAdd) {
        // Additions are ordered by adapter position, which groupAddRuns relies on to find
        // consecutive runs.
        Comparator comparator = (Comparator<ViewHolder>) (lhs, rhs) -> compareByAdapterPosition(lhs, rhs);
        pendingAdditions.sort(comparator);
        List<CardViewInfo> groups = new ArrayList<>();
        for (Object holder : pendingAdditions) {
            groups.add(new CardViewInfo((ViewHolder) holder));
        }
        recordGroupPositions(pendingAdditions, false);
        pendingAdditions.clear();
        if (pendingAddGroups.size() > 0) {
            List<List<CardViewInfo>> addGroupsCache = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                if (null == groups.get(i).holder) {
                    continue;
                }
                // Addition groups are looked up by current adapter position, unlike removals,
                // which use the saved position tag.
                int position = groups.get(i).holder.getAdapterPosition();
                if (!pendingAddGroups.containsKey(position) || pendingAddGroups.get(position) == null) {
                    continue;
                }
                List<CardViewInfo> group = new ArrayList<>();
                group.add(groups.get(i));

                // Takes the item at i plus the next group size - 1 entries, bounded by the list.
                for (int j = i + 1; j < (int) pendingAddGroups.get(position) + i; j++) {
                    if (j >= 0 && j < groups.size()) {
                        group.add(groups.get(j));
                    }
                }
                addGroupsCache.add(group);
            }

            pendingAddGroups.clear();

            for (List<CardViewInfo> group : addGroupsCache) {
                // Grouped items play the scale-and-fade animation and are removed from the run
                // list so they are not also clip-revealed.
                animateAddGroup(group);
                if (!groups.removeAll(group)) {
                    LogUtils.debug(LOG_TAG, "animateAddItems：remove group items is fail");
                }
                group.clear();
            }
        }
        groupAddRuns(groups);
        animateAddImpl(groups, moveFromPair, changeFromPair, prevAdd);
    }

    private void prepareAnimation(ViewHolder holder) {
        // Sets the shared interpolator on first use.
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(defaultInterpolator);
        // Any new request cancels the shared add and remove animators, whose end listeners finish
        // the previous batch before this holder is queued.
        cancelRunningAnimators();
        // Ends whatever this holder still has pending or in flight, so a holder never takes part
        // in two animations at once.
        endAnimation(holder);
    }

    private void animateRemoveImpl(List<CardViewInfo> removeGroups, List<MoveInfo> moveFromPair,
        List<ChangeInfo> changeFromPair) {
        // With no items left for the clip wipe, moves and changes are snapped to their final
        // positions at once, even if group scale animations are still playing.
        if (removeGroups == null || removeGroups.isEmpty()) {
            endPendingAnimations(changeFromPair, moveFromPair);
            LogUtils.debug(LOG_TAG, "animateRemoveImpl removals isEmpty");
        } else {
            // Registers removed, moved and changed holders as in flight; the add path skips moves
            // and changes when removals exist, so they are registered once.
            for (CardViewInfo cardViewInfo : removeGroups) {
                removeAnimations.add(cardViewInfo.holder);
            }
            for (MoveInfo moveInfo : moveFromPair) {
                moveAnimations.add(moveInfo.holder);
            }
            for (ChangeInfo change : changeFromPair) {
                changeAnimations.add(change.oldHolder);
                changeAnimations.add(change.newHolder);
            }

            removeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            long duration = getRemoveDuration();
            final TimeInterpolator interpolator = new LinearOutSlowInInterpolator();
            removeAnimator.setDuration(duration);
            removeAnimator.setInterpolator(interpolator);

            final RemoveUpdateListener removeUpdateListener =
                    new RemoveUpdateListener(removeGroups, moveFromPair, changeFromPair);
            removeAnimator.addUpdateListener(removeUpdateListener);
            removeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    startRemoveAnimations(removeGroups, moveFromPair, changeFromPair);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancel resets only move translations and notifies the listener;
                    // onAnimationEnd, which follows a cancel, restores the removed views and
                    // reports everything finished.
                    resetMoveAnimations(moveFromPair);
                    if (finishListener != null) {
                        finishListener.onFinished(false);
                    }
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Listeners are removed so the end logic runs once; clearing the shared lists
                    // also empties the add animator's copies.
                    animation.removeAllListeners();
                    finishRemoveAnimations(removeGroups, moveFromPair, changeFromPair);
                    removeGroups.clear();
                    moveFromPair.clear();
                    changeFromPair.clear();
                    dispatchFinishedIfIdle();
                    if (finishListener != null) {
                        finishListener.onFinished(true);
                    }
                }
            });
            removeAnimator.start();
        }
    }

    private void animateRemoveCard(final ViewHolder holder, int verticalHeight) {
        final View view = holder.itemView;
        // Registered before starting so isRunning covers it; scale goes from 1 to 0.9 and alpha
        // from 1 to 0 over a fixed 150 ms around the group-centred pivot.
        removeAnimations.add(holder);
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(verticalHeight);
        Animator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.9F);
        Animator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.9F);
        final TimeInterpolator interpolatorOne = new LinearOutSlowInInterpolator();
        scaleXAnimator.setInterpolator(interpolatorOne);
        scaleYAnimator.setInterpolator(interpolatorOne);
        Animator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F);
        final TimeInterpolator interpolatorTwo = new LinearOutSlowInInterpolator();
        alphaAnimator.setInterpolator(interpolatorTwo);
        final AnimatorSet animator = new AnimatorSet();
        animator.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animator.setDuration(150);
        cardAnimators.add(animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator anim) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                animation.removeAllListeners();
                // The view is restored to full alpha and scale before dispatchRemoveFinished so a
                // recycled view does not reappear faded or shrunk; this also covers cancel, which
                // ends in this callback.
                view.setAlpha(1.0F);
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);
                cardAnimators.remove(animation);
                dispatchRemoveFinished(holder);
                removeAnimations.remove(holder);
                dispatchFinishedIfIdle();
            }
        });
        animator.start();
    }
}
