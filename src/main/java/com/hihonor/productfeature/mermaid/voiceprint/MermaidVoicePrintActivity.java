/*
 * Opens only to report one HiView event, with a fixed event id, no extra data and the application
 * context, and then finishes at once without building views or loading data.
 */
package com.hihonor.productfeature.mermaid.voiceprint;

import android.os.Bundle;

import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.base.activity.BaseFeatureFakeActivity;

import device.report.HiViewReporter;

public class MermaidVoicePrintActivity extends BaseFeatureFakeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiViewReporter.getInstance().reportHiviewInfo(992716071, null, AppContext.getInstance().getContext());
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
