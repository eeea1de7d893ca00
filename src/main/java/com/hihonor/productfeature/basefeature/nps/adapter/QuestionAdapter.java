/*
 * Drives the outer survey list, which has one row per question plus a trailing footer row holding
 * the submit button. Each question row shows a numbered title and hosts a nested list whose
 * adapter depends on the question type: single choice, multiple choice or free text. Each nested
 * adapter's callback writes a JSON object with questionId and answer into the answers map, keyed
 * by the question's position, so a later answer replaces an earlier one. The footer forwards
 * clicks to the SubmitListener, and getAnswers exposes the map to the code that submits it.
 */
package com.hihonor.productfeature.basefeature.nps.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.nps.bean.NpsBean;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import callback.SubmitListener;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of NpsBean.SurveyInfo.QuestionBean, cast on every read.
     */
    private List questions;

    /**
     * Captured from the first parent seen in onCreateViewHolder and passed to EssayAdapter so it
     * can scroll the outer list.
     */
    private HwRecyclerView recyclerView;

    private Context context;

    /**
     * Maps an Integer position to a JsonObject; only questions the user has touched have entries.
     */
    private Map answers;

    private SubmitListener footerListener;

    public QuestionAdapter(Context context, List questions) {
        this.questions = questions;
        this.context = context;
        this.answers = new HashMap();
    }

    /**
     * Returns an empty list for an index past the end; otherwise each label is the option name
     * plus its remark after a space when one is present, so name "Other" with remark "(specify)"
     * becomes "Other (specify)".
     */
    private ArrayList getOptionTexts(int questionIndex) {
        ArrayList optionTexts = new ArrayList();
        if (questions == null || questions.size() <= questionIndex) {
            return optionTexts;
        }
        NpsBean.SurveyInfo.QuestionBean question = (NpsBean.SurveyInfo.QuestionBean) questions.get(questionIndex);
        for (NpsBean.SurveyInfo.QuestionBean.OptionsBean option : question.getOptions()) {
            if (option.getRemark() == null) {
                optionTexts.add(option.getName());
            } else {
                optionTexts.add(option.getName() + " " + option.getRemark());
            }
        }
        return optionTexts;
    }

    private void onSubmitClicked(View view) {
        if (footerListener != null) {
            footerListener.onSubmit();
        }
    }

    /**
     * Replaces the entry on every change; a cleared single choice stores an empty answer instead
     * of removing the entry.
     */
    private void saveSingleAnswer(NpsBean.SurveyInfo.QuestionBean question, int index, String newSelection) {
        JsonObject questionJson = new JsonObject();
        questionJson.addProperty("questionId", question.getId());
        questionJson.addProperty("answer", newSelection);
        answers.put(index, questionJson);
        LogUtils.debug("QuestionAdapter",
                "question" + index + " = " + Objects.requireNonNull((JsonObject) answers.get(index)).toString());
    }

    /**
     * Builds the same JSON shape as saveSingleAnswer; the answer here is the concatenation of the
     * selected option texts.
     */
    private void saveMultiAnswer(NpsBean.SurveyInfo.QuestionBean question, int index, String newSelection) {
        JsonObject questionJson = new JsonObject();
        questionJson.addProperty("questionId", question.getId());
        questionJson.addProperty("answer", newSelection);
        answers.put(index, questionJson);
        LogUtils.debug("QuestionAdapter",
                "question" + index + " = " + Objects.requireNonNull((JsonObject) answers.get(index)).toString());
    }

    /**
     * Called on every text change, so the stored answer always matches the field's latest content.
     */
    private void saveEssayAnswer(NpsBean.SurveyInfo.QuestionBean question, int index, String essayText) {
        JsonObject questionJson = new JsonObject();
        questionJson.addProperty("questionId", question.getId());
        questionJson.addProperty("answer", essayText);
        answers.put(index, questionJson);
        LogUtils.debug("QuestionAdapter",
                "question" + index + " = " + Objects.requireNonNull((JsonObject) answers.get(index)).toString());
    }

    /**
     * 处理多态选择题
     *
     * @param holder 选择题的ViewHolder
     * @param index 问题在List中的index值
     * @param question 问题本身
     */
    private void bindChoices(ItemViewHolder holder, int index, NpsBean.SurveyInfo.QuestionBean question) {
        // Each bind builds a fresh nested adapter whose selection state starts empty, while any
        // answers already saved in the map stay untouched.
        switch (question.getType()) {
            case "option":
                SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(context, getOptionTexts(index));
                singleChoiceAdapter.setSelectionListener(newSelection -> saveSingleAnswer(question, index, newSelection));
                holder.choicesView.setAdapter(singleChoiceAdapter);
                break;
            case "multioption":
                MultiChoiceAdapter multiChoiceAdapter = new MultiChoiceAdapter(context, getOptionTexts(index));
                multiChoiceAdapter.setSelectionListener(newSelection -> saveMultiAnswer(question, index, newSelection));
                holder.choicesView.setAdapter(multiChoiceAdapter);
                break;
            case "essay":
                // The single element gives the essay adapter exactly one row.
                ArrayList dataArray = new ArrayList();
                dataArray.add(question);
                EssayAdapter essayAdapter = new EssayAdapter(context, dataArray, recyclerView);
                essayAdapter.setAnswerListener(newEssayText -> saveEssayAnswer(question, index, newEssayText));
                holder.choicesView.setAdapter(essayAdapter);
                break;
            // A type string other than the three handled gets no nested adapter from this bind.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer: 3 questions give 4 rows, with rows 0 to 2 holding questions
        // and row 3 the footer.
        return questions == null ? 0 : questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        final int FOOTER_VIEWTYPE = 1;
        // All other positions fall through to the default view type 0, which onCreateViewHolder
        // inflates as a question row.
        if (position == questions.size()) {
            return FOOTER_VIEWTYPE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            NpsBean.SurveyInfo.QuestionBean question = (NpsBean.SurveyInfo.QuestionBean) questions.get(position);
            // Displayed numbers are 1-based, so position 0 is shown as "1. " followed by the
            // question text.
            String questionStr = position + 1 + ". " + question.getQuestion();
            // 是否必答
            if ("true".equals(question.getRequired())) {
                // numIndex is the length before " *" is appended, so the span covers only the
                // asterisk: for "1. Why" (length 6) it colors index 7.
                int numIndex = questionStr.length();
                questionStr += " *";
                SpannableString styleStr = new SpannableString(questionStr);
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.magic_color_handup_translucent));
                styleStr.setSpan(whiteSpan, numIndex + 1, numIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ItemViewHolder) holder).titleView.setText(styleStr);
            } else {
                ((ItemViewHolder) holder).titleView.setText(questionStr);
            }
            bindChoices((ItemViewHolder) holder, position, question);
            // Only the last question hides its divider; other rows set it visible again because
            // holders are reused.
            if (position == (questions.size() - 1)) {
                ((ItemViewHolder) holder).hideDivider();
            } else {
                ((ItemViewHolder) holder).dividingLine.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).submitButton.setOnClickListener(this::onSubmitClicked);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent of the first holder created is the outer list; nested lists create their
        // holders through their own adapters.
        if (recyclerView == null && parent instanceof HwRecyclerView) {
            recyclerView = (HwRecyclerView) parent;
        }

        // Must equal the footer constant in getItemViewType for the footer row to get its own
        // layout.
        final int FOOTER_VIEWTYPE = 1;
        if (viewType == FOOTER_VIEWTYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.nps_rv_item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nps_view_rv_nps_title, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Returns the live map itself, so later answers keep changing what the caller holds.
     */
    public Map getAnswers() {
        return answers;
    }

    public void setFooterListener(SubmitListener listener) {
        footerListener = listener;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        HwButton submitButton;

        FooterViewHolder(View view) {
            super(view);
            submitButton = view.findViewById(R.id.tv_submit);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        HwTextView titleView;

        View dividingLine;

        HwRecyclerView choicesView;

        LinearLayoutManager layoutManager;

        ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            dividingLine = view.findViewById(R.id.dividing_line);
            choicesView = view.findViewById(R.id.rv_choices);
            // Each holder gets its own vertical layout manager, since a LayoutManager can be
            // attached to only one RecyclerView.
            layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
            choicesView.setLayoutManager(layoutManager);
        }

        void hideDivider() {
            dividingLine.setVisibility(View.GONE);
        }
    }
}
