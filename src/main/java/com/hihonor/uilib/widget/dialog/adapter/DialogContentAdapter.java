/*
 * Binds rows of a dialog list: each row shows a primary text, an optional secondary text, and a
 * check mark whose drawable (radio, square checkbox or switch) follows the item's switch style.
 * Checked state is kept in checkedStates, indexed by position, rather than in the items;
 * setSelectedPosition makes the selection single-choice and rebinds every row. onBindViewHolder
 * stores the row's views in adapter fields, and bindContent then reads those fields, so the two
 * must run in that order within one bind. A click reports only the row position to the listener.
 */
package com.hihonor.uilib.widget.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.bean.DialogListSwitchBean;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

import java.util.Arrays;
import java.util.List;

/**
 * DialogContentAdapter
 */
public class DialogContentAdapter extends BaseAdapter<DialogListSwitchBean> {
    private static final String TAG = "DialogContentAdapter";

    private LayoutInflater inflater;

    private RelativeLayout itemLayout;

    private HwTextView primaryTextView;

    private HwTextView secondaryTextView;

    private CheckedTextView checkedTextView;

    private View dividingLine;

    private LinearLayout container;

    /**
     * Sized from the list at construction, so every bound position must stay below that size.
     */
    private Boolean[] checkedStates;

    /**
     * Captured from the first row that reaches bindContent and reused for every row with secondary
     * text, because rows without it have their padding zeroed.
     */
    private int[] containerPadding;

    private OnItemClickListener listener;

    /**
     * DialogContentAdapter
     *
     * @param context  context
     * @param mContentList_multilayer contentList
     */
    public DialogContentAdapter(Context context, List<DialogListSwitchBean> mContentList_multilayer) {
        super(context, mContentList_multilayer);
        // The superclass has already stored both arguments; returning early leaves checkedStates
        // and inflater null.
        if (context == null || mContentList_multilayer == null) {
            LogUtils.debug(TAG, "context or list is null.");
            return;
        }
        checkedStates = new Boolean[mContentList_multilayer.size()];
        // A new Boolean[] holds nulls, so filling it with false keeps setChecked from unboxing
        // null.
        Arrays.fill(checkedStates, false);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_view_multi_layer_textview;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id equals its position.
        return position;
    }

    /**
     * The view argument is not passed on; nothing happens when no listener is set.
     */
    private void notifyItemClicked(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private void bindContent(BaseViewHolder holder, int position) {
        // Relies on the view fields that onBindViewHolder set for this same holder just before.
        dividingLine = holder.getView(R.id.divider_line);
        primaryTextView.setText(items.get(position).getPrimaryText());
        // For example, if the first bound row has padding 16, 8, 16, 8, those four values are
        // restored on every row that shows secondary text.
        if (containerPadding == null) {
            containerPadding = new int[] {container.getPaddingLeft(), container.getPaddingTop(),
                container.getPaddingRight(), container.getPaddingBottom()};
        }
        if (!TextUtils.isEmpty(items.get(position).getSecondaryText())) {
            secondaryTextView.setText(items.get(position).getSecondaryText());
            secondaryTextView.setVisibility(View.VISIBLE);
            container.setPadding(containerPadding[0], containerPadding[1], containerPadding[2],
                containerPadding[3]);
        } else {
            secondaryTextView.setVisibility(View.GONE);
            // A recycled row gets its stored padding back when a later bind has secondary text.
            container.setPadding(0, 0, 0, 0);
        }

        DialogListSwitchBean.SwitchStyle switchType = items.get(position).getSwitchType();
        if (switchType == DialogListSwitchBean.SwitchStyle.RADIO_BUTTON) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_radio_btn_selector);
        } else if (switchType == DialogListSwitchBean.SwitchStyle.CHECKBOX_SQUARE) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_checkbox_square);
        } else if (switchType == DialogListSwitchBean.SwitchStyle.SWITCH_BUTTON) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_switch_btn);
        } else {
            // An unknown style leaves whatever check mark drawable the view already had.
            LogUtils.debug(TAG, "switch style error");
        }
        // Reads the adapter's array rather than the bean, so a row's mark changes only after
        // setSelectedPosition and the rebind it triggers.
        checkedTextView.setChecked(checkedStates[position]);
        // Only the last row hides its divider.
        dividingLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Empty because all binding is done in onBindViewHolder, which needs the position for
     * checkedStates and the divider.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, DialogListSwitchBean item) {

    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position) {
        // The superclass only checks the bounds and calls the empty bindItem.
        super.onBindViewHolder(holder, position);
        if (holder.getView(R.id.checkoutTextView_RelativeLayout) instanceof RelativeLayout) {
            itemLayout = (RelativeLayout) holder.getView(R.id.checkoutTextView_RelativeLayout);
        } else {
            LogUtils.debug(TAG, "checkoutTextView relativeLayout error type");
            return;
        }

        // A rebound row keeps the check mark it got on its first bind.
        if (itemLayout.findViewById(R.id.checked_TextView) == null) {
            // Inflated before the lookups below, so getView finds checked_TextView and caches it.
            inflater.inflate(R.layout.base_checktextview, itemLayout);
        }
        // Each failed type check logs and returns, so the row keeps its previous content and gets
        // no click listener from this bind.
        if (holder.getView(R.id.multi_primacy_TextView) instanceof HwTextView) {
            primaryTextView = (HwTextView) holder.getView(R.id.multi_primacy_TextView);
        } else {
            LogUtils.debug(TAG, "multi primacy textView error type");
            return;
        }

        if (holder.getView(R.id.multi_secondary_textView) instanceof HwTextView) {
            secondaryTextView = (HwTextView) holder.getView(R.id.multi_secondary_textView);
        } else {
            LogUtils.debug(TAG, "multi secondary textView error type");
            return;
        }

        if (holder.getView(R.id.container) instanceof LinearLayout) {
            container = (LinearLayout) holder.getView(R.id.container);
        } else {
            LogUtils.debug(TAG, "container error type");
            return;
        }

        if (holder.getView(R.id.checked_TextView) instanceof CheckedTextView) {
            checkedTextView = (CheckedTextView) holder.getView(R.id.checked_TextView);
        } else {
            LogUtils.debug(TAG, "checked textView error type");
            return;
        }
        bindContent(holder, position);
        // The lambda captures the position of this bind, and that position is what the listener
        // receives.
        holder.getView(R.id.ll_container).setOnClickListener((view) -> {
            notifyItemClicked(position, view);
        });
    }

    /**
     * setOnItemClickListener
     *
     * @param listener OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the given position as checked and refreshes the list
     *
     * @param position position to check
     */
    public void setSelectedPosition(int position) {
        // For example, with four items, setSelectedPosition(2) gives false, false, true, false; a
        // position outside 0 to 3 clears every entry.
        for (int i = 0; i < checkedStates.length; i++) {
            if (i == position) {
                checkedStates[i] = true;
            } else {
                checkedStates[i] = false;
            }
        }
        // Rebinds every row so each one reads its new state from checkedStates.
        notifyDataSetChanged();
    }

    /**
     * OnItemClickListener
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the clicked row.
         */
        void onItemClick(int position);
    }
}
