/*
 * Shows a dialog that lists the radio items of the menu file named by the "menu_file" intent
 * extra, and closes itself as soon as the user acts. setupBlurPattern loads the menu through
 * MenuUiGenerator and builds the CustomDialog, titled from the first HEAD_TITLE entry. It then
 * renders only the RADIO_GROUP_ITEM entries into the dialog's content view. initData needs the
 * generator created there to hook radio clicks. The negative button, cancelling, a radio click and
 * a configuration change all end in dismissAndFinish, and onResume shows the dialog again.
 */
package com.hihonor.productfeature.newear.evnedex;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;

import menu.ui.MenuUiGenerator;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.ui.dialog.CustomDialog;

/**
 * Dialog-styled activity that shows the radio items of a menu file.
 */
public class ClickDialogActivity extends BaseFeatureActivity {
    private static final String LOG_TAG = "ClickDialogActivity";

    private MenuDetailInfo headTitleInfo;

    private LinearLayout contentContainer;

    private MenuUiGenerator touchMenuView;

    private CustomDialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiger_dialog;
    }

    @Override
    protected void setupBlurPattern() {
        // A dim amount of zero keeps the window behind the dialog from darkening.
        getWindow().setDimAmount(0f);

        Intent intent = getIntent();
        // A missing intent, an empty extra or a menu that fails to load each end the activity
        // before any dialog is built.
        if (intent == null) {
            finish();
            return;
        }
        String menuFile = intent.getStringExtra("menu_file");
        if (TextUtils.isEmpty(menuFile)) {
            finish();
            return;
        }
        touchMenuView = new MenuUiGenerator(ClickDialogActivity.this);
        Optional<List<MenuDetailInfo>> menuList = touchMenuView.loadMenuList(menuFile);
        if (!menuList.isPresent()) {
            finish();
            return;
        }
        List<MenuDetailInfo> infos = menuList.get();
        Iterator<MenuDetailInfo> iterator = infos.iterator();
        // Keeps only the first HEAD_TITLE entry; if there is none, headTitleInfo stays null and
        // the title becomes an empty string.
        while (iterator.hasNext()) {
            MenuDetailInfo info = iterator.next();
            if ("HEAD_TITLE".equals(info.getMenuType())) {
                headTitleInfo = info;
                break;
            }
        }
        // Runs before the filter below, because that filter drops the HEAD_TITLE entry; the call
        // also sets contentContainer, which generateUi then fills.
        buildMenuDialog(headTitleInfo);
        // 移除非RADIO_GROUP_ITEM类型的子项
        infos.removeIf(info -> !"RADIO_GROUP_ITEM".equals(info.getMenuType()));
        // Renders into the container taken from the builder, so it has to come after
        // buildMenuDialog.
        touchMenuView.generateUi(infos, contentContainer, true);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Relies on touchMenuView created in setupBlurPattern; any radio selection closes the
        // dialog.
        touchMenuView.setRadioBtnClickListener(view -> onRadioButtonClicked(view));
    }

    private void buildMenuDialog(MenuDetailInfo mHeadTitleInfo) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setCancelable(true);
        builder.setStyle(CustomDialog.ContentStyle.BLANK_LAYOUT);
        String title = mHeadTitleInfo == null ? "" : touchMenuView.resolveText(mHeadTitleInfo.getTitle());
        builder.setTitle(title);
        builder.setNegativeButton(getResources().getString(R.string.base_cancel),
                (dialogInterface, i) -> onCancelClicked(dialogInterface, i));
        builder.setCustomView(contentContainer);
        dialog = builder.build();
        // Cancelling is enabled above, so a cancel also runs dismissAndFinish instead of leaving
        // an empty activity behind.
        dialog.setOnCancelListener(dialogInterface -> dismissAndFinish());
        CustomDialog.applyWindowLayout(dialog.getWindow(), this);
        // Read after build so that generateUi places the radio items inside the dialog's own
        // content area.
        contentContainer = builder.getContentView();
    }

    private void onCancelClicked(DialogInterface dialog, int witch) {
        dismissAndFinish();
    }

    private void onRadioButtonClicked(View view) {
        dismissAndFinish();
    }

    /**
     * Dismisses the dialog and finishes the activity.
     */
    public void dismissAndFinish() {
        // dialog is null when setupBlurPattern returned early, but the activity is still finished.
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    public void resumeDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change closes the dialog and activity rather than rebuilding them.
        dismissAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LogUtils.info(LOG_TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the built dialog again each time the activity resumes; does nothing if no dialog
        // was built.
        resumeDialog();
    }
}
