/*
 * Shows a question's options as a list where at most one option is selected, tracking one Boolean
 * per option in selectedStates. Tapping an unselected option selects it alone and reports its
 * displayed text. Tapping the selected option clears all options and reports an empty string. Rows
 * are filled in onBindViewHolder, and each change rebinds all rows to redraw the marks.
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

import java.util.ArrayList;
import java.util.Arrays;

public class SingleChoiceAdapter extends BaseAdapter<String> {

    private Boolean[] selectedStates;

    /**
     * 选择逻辑
     */
    private SelectionListener selectionListener;

    /**
     * data must not be null, because its size fixes the length of the state array.
     */
    SingleChoiceAdapter(Context context, ArrayList data) {
        super(context, data);
        selectedStates = new Boolean[data.size()];
        Arrays.fill(selectedStates, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nps_view_rv_nps_singlechoice;
    }

    @Override
    protected void bindItem(BaseAdapter.BaseViewHolder baseViewHolder, String item) {

    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View view = holder.getView(R.id.tv_choice_text);
        // A row without an HwTextView label is left unbound and gets no click listener.
        if (!(view instanceof HwTextView)) {
            return;
        }
        HwTextView choiceText = (HwTextView) view;
        choiceText.setText(items.get(position));
        CheckedTextView checkBox = (CheckedTextView) holder.getView(R.id.rb_choice);
        View dividingLine = holder.getView(R.id.dividing_line);

        checkBox.setChecked(selectedStates[position]);

        if (position == (items.size() - 1)) {
            dividingLine.setVisibility(View.GONE);
        } else {
            dividingLine.setVisibility(View.VISIBLE);
        }

        final int i = holder.getAdapterPosition();
        LinearLayout choiceBlock = (LinearLayout) holder.getView(R.id.ll_choice_block);
        // The position is captured at bind time; the range check in onItemClicked rejects
        // NO_POSITION (-1).
        choiceBlock.setOnClickListener(view1 -> onItemClicked(choiceBlock, i, choiceText, view1));
    }

    private void onItemClicked(LinearLayout choiceBlock, int i, HwTextView choiceText, View view) {
        choiceBlock.requestFocus();
        if (i < 0 || i > (selectedStates.length - 1)) {
            return;
        }
        // selectOnly runs in both branches; the branch only decides what is reported to the
        // listener.
        if (!selectedStates[i]) {
            selectOnly(i);
            if (selectionListener != null) {
                // Reports the displayed text, which includes any remark that QuestionAdapter
                // appended to the option name.
                selectionListener.onSelectionChanged(choiceText.getText().toString());
            }
        } else {
            selectOnly(i);
            LogUtils.debug("SingleChoiceAdapter", "Cancel chosen");
            selectionListener.onSelectionChanged("");
        }
    }

    private void selectOnly(int index) {
        for (int i = 0; i < selectedStates.length; i++) {
            // Only index can become true, and only if it was false: for [F,T,F], selectOnly(1)
            // gives [F,F,F] and selectOnly(0) gives [T,F,F].
            selectedStates[i] = (i == index && !selectedStates[i]);
        }
        notifyDataSetChanged();
    }

    void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface SelectionListener {
        /**
         * 单选情况下返回已选中的选项
         * @param responseText 单选选项
         */
        void onSelectionChanged(String responseText);
    }
}
