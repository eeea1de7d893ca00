/*
 * Sends the user to the phone-finding app. onCreate reports a HiView event and calls finish, and
 * initData starts an ACTION_MAIN intent restricted to that app's package.
 */
package com.hihonor.productfeature.basefeature.findmybuds;

import android.content.Intent;
import android.os.Bundle;

import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.base.activity.BaseFeatureFakeActivity;

import device.report.HiViewReporter;

/**
 * 寻耳机
 *
 */
public class BaseFindMyBuds extends BaseFeatureFakeActivity {

    private void launchFindMyPhone() {
        Intent findMyIntent = new Intent();
        findMyIntent.setPackage("com.hihonor.android.findmyphone");
        findMyIntent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK starts the target in its own task, apart from this short-lived activity.
        findMyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startTargetActivity(findMyIntent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        launchFindMyPhone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiViewReporter.getInstance()
                .reportHiviewInfo(992716073, null, AppContext.getInstance().getContext());
        finish();
    }
}
