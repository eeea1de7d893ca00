/*
 * Hosts a survey screen: setupBlurPattern looks up the views, then initView builds an NpsPresenter
 * over an NpsModel read from the launching Intent and installs the QuestionAdapter that the
 * presenter creates. initData then wires the back button and the adapter's submit footer.
 * Submitting passes the adapter to the presenter and reports a device code derived from the
 * presenter's title and subtitle. A new Intent replaces the current one and reruns initView and
 * initData, so the list is rebuilt for the new survey.
 */
package com.hihonor.productfeature.basefeature.nps.activity;

import nps.presenter.NpsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.productfeature.basefeature.nps.adapter.QuestionAdapter;
import com.hihonor.productfeature.basefeature.nps.model.NpsModel;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.HashMap;

import device.report.HiViewReporter;

public class NpsActivity extends BaseFeatureActivity {
    /**
     * tag
     */
    private static final String TAG = "NpsActivity";

    public static final int DEFAULT_FLAG = 0;

    private RelativeLayout rebackLayout;

    private HwTextView titleView;

    private HwRecyclerView recyclerView;

    private QuestionAdapter questionAdapter;

    private NpsPresenter npsPresenter;

    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.nps_activity;
    }

    @Override
    protected void initView() {
        // A fresh presenter and model are made on every call, so onNewIntent discards the previous
        // survey's state instead of merging into it.
        npsPresenter = new NpsPresenter(this, new NpsModel());
        npsPresenter.initModel(getIntent());
        questionAdapter = npsPresenter.createAdapter(this);
        // Requires setupBlurPattern to have run first, since it assigns both recyclerView and
        // layoutManager.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(questionAdapter);
        npsPresenter.bindDescription(titleView);
    }

    @Override
    protected void setupBlurPattern() {
        rebackLayout = findViewById(R.id.reback_layout);
        titleView = findViewById(R.id.nps_title);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.rv_questions);
    }

    @Override
    protected void initData() {
        rebackLayout.setOnClickListener(this::onBackClicked);
        // The guard allows createAdapter to return null; in that case no submit listener is
        // attached.
        if (questionAdapter != null) {
            questionAdapter.setFooterListener(this::submitSurvey);
        }
    }

    private void onBackClicked(View view) {
        LogUtils.debug(TAG, "Activity closing...");
        // finishAndRemoveTask closes this activity and also removes its task from the recent-tasks
        // list.
        finishAndRemoveTask();
    }

    private void submitSurvey() {
        // The presenter receives the whole adapter, whose getAnswers map holds every answer saved
        // so far, keyed by question position.
        npsPresenter.submit(questionAdapter);
        HashMap<String, String> deviceCodeMap = new HashMap<>();
        // Concatenating with an empty string converts the device code to a String, and gives the
        // text "null" if the call returns null.
        deviceCodeMap.put("deviceCode",
                "" + HiViewReporter.getInstance().getDeviceCode(npsPresenter.getTitle(),
                        npsPresenter.getSubtitle(), AppContext.getInstance().getContext()));
        HiViewReporter.getInstance().reportHiviewInfo(992716103, deviceCodeMap, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is set after super.onCreate, once the window exists.
        getWindow().setBackgroundDrawableResource(R.color.magic_color_bg);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must precede initView, whose initModel reads getIntent(); otherwise the old survey is
        // rebuilt.
        setIntent(intent);
        initView();
        initData();
    }

}
