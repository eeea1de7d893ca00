/*
 * Shows a question's options as a checkable list where any number can be selected, keeping one
 * Boolean per option in selectedStates. Tapping an option row flips its state, rebinds all rows,
 * and sends the SelectionListener the texts of every selected option joined in list order. Each
 * row's text, check mark, divider and click handling are filled in onBindViewHolder, not in the
 * empty bindItem.
 */
package com.hihonor.productfeature.basefeature.nps.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.widget.dialog.adapter.BaseAdapter;

import java.util.Arrays;
import java.util.List;

public class MultiChoiceAdapter extends BaseAdapter<String> {

    /**
     * Same length and order as the option list, with every entry starting false.
     */
    private Boolean[] selectedStates;

    /**
     * 选择逻辑
     */
    private SelectionListener selectionListener;

    public MultiChoiceAdapter(Context context, List<String> data) {
        super(context, data);
        if (context == null || data == null) {
            LogUtils.error("MultiChoiceAdapter", "context or data is null.");
        } else {
            selectedStates = new Boolean[data.size()];
            Arrays.fill(selectedStates, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nps_view_rv_nps_multichoice;
    }

    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, String item) {

    }

    private String getSelectedText() {
        StringBuilder selectedItems = new StringBuilder();
        // Texts are appended with no separator: selecting "A" and "C" out of [A, B, C] yields
        // "AC".
        for (int i = 0; i < selectedStates.length; i++) {
            if (selectedStates[i]) {
                selectedItems.append(items.get(i));
            }
        }
        return selectedItems.toString();
    }

    private void onItemClicked(int i, LinearLayout linearLayout, View view) {
        // Rejects an index outside the array, such as RecyclerView's NO_POSITION (-1) captured at
        // bind time.
        if (i < 0 || i > (selectedStates.length - 1)) {
            return;
        }
        linearLayout.requestFocus();
        toggleItem(i);
        String selectedItems = getSelectedText();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedItems);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View dividingLine = holder.getView(R.id.dividing_line);
        CheckedTextView checkBox = (CheckedTextView) holder.getView(R.id.cb_choice);
        View textView = holder.getView(R.id.tv_choice_text);
        if (textView instanceof HwTextView) {
            ((HwTextView) textView).setText(items.get(position));
        }

        checkBox.setChecked(selectedStates[position]);

        // Only the last row hides its divider; other rows set it visible again because holders are
        // reused.
        if (position == (items.size() - 1)) {
            dividingLine.setVisibility(View.GONE);
        } else {
            dividingLine.setVisibility(View.VISIBLE);
        }

        // The position is captured now, and every toggle calls notifyDataSetChanged, so each
        // rebind installs a new listener with a current value.
        final int i = holder.getAdapterPosition();
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_choice_block);
        linearLayout.setOnClickListener(view -> onItemClicked(i, linearLayout, view));
    }

    private void toggleItem(int index) {
        selectedStates[index] = !selectedStates[index];
        // Rebinding all rows makes the check marks reflect selectedStates.
        notifyDataSetChanged();
    }

    void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface SelectionListener {
        /**
         * 多选情况下，多选中的选项变化会回调此方法，参数为已经选中的内容拼接
         * @param newSelection 多选中的选项拼接
         */
        void onSelectionChanged(String newSelection);
    }
}
