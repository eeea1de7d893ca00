/*
 * Backs a one-row list holding a scrollable answer field for a free-text question, and forwards
 * every text change to the AnswerListener that QuestionAdapter installs. bindItem attaches one
 * TextWatcher per field and stores it as a view tag, so a rebind removes the previous watcher
 * instead of stacking a second one. Losing focus hides the soft keyboard. Gaining focus scrolls
 * the outer list, passed in as rv, to its last position, which is the submit footer in
 * QuestionAdapter.
 */
package com.hihonor.productfeature.basefeature.nps.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uilib.widget.dialog.adapter.BaseAdapter;

import java.util.List;

public class EssayAdapter extends BaseAdapter {
    /**
     * Kept separately from the base class's context and used only for the input-method lookup in
     * onFocusChanged.
     */
    private Context context2;

    private HwRecyclerView recyclerView;

    private AnswerListener answerListener;

    EssayAdapter(Context context, List datas, HwRecyclerView rv) {
        super(context, datas);
        context2 = context;
        recyclerView = rv;
    }

    private void onFocusChanged(View view, boolean focus) {
        if (view == null) {
            LogUtils.error("onFocusChange", "view is null.");
            return;
        }
        if (!focus) {
            // getSystemService returns a plain Object here, and the instanceof check below also
            // rejects a null result.
            Object imm = context2.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!(imm instanceof InputMethodManager)) {
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) imm;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else if (recyclerView != null) {
            // Targets the outer list's last position; with QuestionAdapter's footer row, 3
            // questions give a count of 4 and scroll to position 3.
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nps_view_rv_nps_essay;
    }

    @Override
    public BaseAdapter.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, Object data) {
        if (viewHolder == null || data == null) {
            LogUtils.error("EssayAdapter", "bindItem holder or object is null");
            return;
        }
        View editText = viewHolder.getView(R.id.et_answer);
        if (!(editText instanceof HwEditText)) {
            return;
        }

        HwEditText answerEdit = (HwEditText) editText;
        answerEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
        answerEdit.setOnFocusChangeListener(this::onFocusChanged);
        // The tag is keyed by the field's own id, so it holds exactly the watcher this adapter
        // added most recently.
        Object oldWatcher = answerEdit.getTag(R.id.et_answer);
        if (oldWatcher instanceof TextWatcher) {
            answerEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // answerListener must be set before the user types; QuestionAdapter sets it right
                // after constructing this adapter.
                answerListener.onAnswerChanged(s.toString());
            }
        };
        answerEdit.setTag(R.id.et_answer, answerWatcher);
        answerEdit.addTextChangedListener(answerWatcher);
    }

    void setAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }

    public interface AnswerListener {
        /**
         * 当输入框内容发生变更时会回调
         *
         * @param inputText 输入框的字符串
         */
        void onAnswerChanged(String inputText);
    }

}
