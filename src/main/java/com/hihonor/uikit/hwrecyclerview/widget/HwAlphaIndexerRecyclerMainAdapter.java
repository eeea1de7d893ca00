/*
 * Builds each row by nesting the caller's item layout inside a shared alpha-list container, and
 * writes the element's text into the row's index label. It also serves as the alpha scroller's
 * listener. onHideDelayed fades the side bar and overlay views out to GONE and clears the visible
 * flag, onCancelHide stops a running fade and shows them, and isOverlayEnabled reports the flag.
 * FadeAnimationHelper tags a view while it fades so the cancel path can tell a fade is running.
 * Section queries report no sections.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;

import java.util.List;

/**
 * HwAlphaIndexerRecyclerMainAdapter realize adapter function of alpha sort.
 */
public class HwAlphaIndexerRecyclerMainAdapter<VH extends RecyclerView.ViewHolder> extends HnAbsCardAdapter
        implements AlphaIndexable, AlphaIndexScroller.OnIndexedListener {

    /**
     * Id of the index label inside a row inflated from itemLayoutRes.
     */
    private int textViewId;

    private int itemLayoutRes;

    /**
     * Faded out and restored together with overlayView by the hide and cancel callbacks; both are
     * skipped while null.
     */
    private FrameLayout sideBarView;

    private FrameLayout overlayView;

    /**
     * True after onCancelHide and false after onHideDelayed; isOverlayEnabled reports it.
     */
    private boolean indexVisible;

    /**
     * Row data; each row's label shows String.valueOf of its element, so a null element reads as
     * "null".
     */
    private List items;

    /**
     * @param items the rows
     * @param itemLayoutRes the layout of a row, nested in the alpha container
     * @param textViewId the id of the row's index label inside that layout
     */
    public HwAlphaIndexerRecyclerMainAdapter(List items, int itemLayoutRes, int textViewId) {
        this.items = items;
        this.itemLayoutRes = itemLayoutRes;
        this.textViewId = textViewId;
    }

    @Override
    public void onScrollToPosition(int sectionIndex, int position) {
        // The scroller has already moved the list there.
    }

    @Override
    public boolean isOverlayEnabled() {
        return indexVisible;
    }

    @Override
    public void onHideDelayed() {
        FadeAnimationHelper.hideWithFade(sideBarView, View.GONE);
        FadeAnimationHelper.hideWithFade(overlayView, View.GONE);
        indexVisible = false;
    }

    @Override
    public void onLetterSelected(String letter, boolean isActive, boolean isFirstLetter) {
    }

    @Override
    public boolean isFixedSection() {
        return false;
    }

    @Override
    public SectionInfo getSectionInfo() {
        return null;
    }

    /**
     * No section data is kept, so section lookups return -1 and getSections returns null.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    protected int getCardType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public int getTextViewId() {
        return textViewId;
    }

    @Override
    public void onCancelHide() {
        FadeAnimationHelper.cancelFadeAndShow(sideBarView);
        FadeAnimationHelper.cancelFadeAndShow(overlayView);
        indexVisible = true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder get the label. When HeaderRecyclerAdapter wraps
        // this adapter, the position arrives already shifted past the headers.
        if (holder instanceof AlphaIndexerHolder) {
            ((AlphaIndexerHolder) holder).labelView.setText(String.valueOf(items.get(position)));
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the container and the caller's row layout separately. The row is inflated
        // against parent to get its layout params but is not attached. It is then nested in the
        // container's inner view when the container is an AlphaIndexerRecyclerItemView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwrecyclerview_alpha_list_item_container_and_header, parent, false);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(), parent, false);
        TextView indexTextView = (TextView) itemView.findViewById(getTextViewId());
        AlphaIndexerHolder<VH> alphaIndexHolder;
        if (view instanceof AlphaIndexerRecyclerItemView) {
            AlphaIndexerRecyclerItemView alphaIndexerRecyclerItemView = (AlphaIndexerRecyclerItemView) view;
            alphaIndexerRecyclerItemView.getInnerViewContainer().addView(itemView);
            alphaIndexHolder = new AlphaIndexerHolder(alphaIndexerRecyclerItemView, indexTextView);
        } else {
            alphaIndexHolder = new AlphaIndexerHolder(view, indexTextView);
        }
        // Subclasses build their own holder from the row view here; with the default null, the
        // payload stays null.
        RecyclerView.ViewHolder itemHolder = createItemHolder(parent, viewType, itemView);
        alphaIndexHolder.setPayload(itemHolder);
        return alphaIndexHolder;
    }

    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType, View itemView) {
        return null;
    }

    private static abstract class FadeAnimationHelper {
        private static int tagKey = R.id.alpha_indexer_fading;

        private static final String TAG_FADING_OUT = "fading_out";

        /**
         * The fade starts only when the view is visible and the target is INVISIBLE or GONE, so
         * hiding an already hidden view does nothing.
         */
        private static void hideWithFade(final View v, final int vis) {
            if (v != null && v.getVisibility() == View.VISIBLE
                    && (vis == View.INVISIBLE || vis == View.GONE)) {
                // The tag marks the fade as running, which cancelFadeAndShow checks.
                v.setTag(tagKey, TAG_FADING_OUT);
                v.animate().cancel();
                v.animate().setDuration(600);
                v.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Alpha goes back to 1 so the view is opaque the next time it is shown;
                        // clearing the listener stops it from firing on the view's later
                        // animations.
                        v.setAlpha(1.0f);
                        v.setVisibility(vis);
                        v.animate().setListener(null);
                        v.setTag(tagKey, null);
                    }
                });
            }
        }

        private static void cancelFadeAndShow(View v) {
            if (v != null && isFadingOut(v)) {
                v.animate().cancel();
                v.setAlpha(1.0f);
                v.setVisibility(View.VISIBLE);
                v.animate().setListener(null);
                v.setTag(tagKey, null);
            }
        }

        private static boolean isFadingOut(View v) {
            // Compares by reference, which works because TAG_FADING_OUT is the only string this
            // helper stores under the key.
            return v == null ? false : v.getTag(tagKey) == TAG_FADING_OUT;
        }
    }

    public static class AlphaIndexerHolder<VH> extends RecyclerView.ViewHolder {
        /**
         * The holder from createItemHolder for the nested row view.
         */
        Object payload;

        TextView labelView;

        TextView sectionTextView;

        AlphaIndexerHolder(View itemView, TextView labelView) {
            super(itemView);
            this.labelView = labelView;
            // Looked up in the whole row, container included; null when no view has that id.
            this.sectionTextView = ((TextView) itemView.findViewById(R.id.section_text));
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }
    }
}
