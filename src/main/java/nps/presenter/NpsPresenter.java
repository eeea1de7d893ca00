/*
 * Presenter for the NPS survey screen, relaying between the activity view and the model held by
 * the base class. Title, subtitle and closing text are read from model fields, and the question
 * adapter is built from the model's question list. submit hands the adapter's answers to the model
 * with a callback that closes the screen.
 */
package nps.presenter;

import android.content.Context;
import android.content.Intent;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.basefeature.nps.activity.NpsActivity;
import com.hihonor.productfeature.basefeature.nps.adapter.QuestionAdapter;
import com.hihonor.productfeature.basefeature.nps.model.NpsModel;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import presenter.BaseSettingsPreference;

/**
 * NPS界面逻辑业务
 *
 */
public class NpsPresenter extends BaseSettingsPreference<NpsActivity, NpsModel> {
    public NpsPresenter(NpsActivity view, NpsModel model) {
        super(view, model);
    }

    private void finishActivity() {
        // Also removes the task from the recent-apps list, not just this activity.
        view.finishAndRemoveTask();
    }

    public String getTitle() {
        // The title shown is the model's getModel value; the model's own getTitle feeds
        // bindDescription instead.
        return model.getModel();
    }

    public String getSubtitle() {
        return model.getSaltedSn();
    }

    /**
     * initModel 初始化页面数据
     *
     * @param intent 启动页面的Intent
     */
    public void initModel(Intent intent) {
        model.loadFromIntent(intent);
    }

    /**
     * createAdapter 创建适配器
     *
     * @return QuestionAdapter
     */
    public QuestionAdapter createAdapter(Context context) {
        return new QuestionAdapter(context, model.getQuestions());
    }

    /**
     * bindDescription 加载末页提示
     *
     * @param view 显示提示的文本控件
     */
    public void bindDescription(HwTextView view) {
        // A null view is logged and skipped rather than throwing.
        if (view == null) {
            LogUtils.debug("NpsPresenter", "view" + " is null.");
            return;
        }
        view.setText(model.getTitle());
    }

    /**
     * submit 提交调查结果
     *
     * @param adapter 问卷适配器
     */
    public void submit(QuestionAdapter adapter) {
        // With a null adapter nothing is submitted and the screen stays open.
        if (adapter != null) {
            // The model decides when to run the callback.
            model.submit(() -> finishActivity(), adapter.getAnswers());
        }
    }
}
