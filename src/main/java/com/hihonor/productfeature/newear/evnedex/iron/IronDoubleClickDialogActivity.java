/*
 * Shows the double-click option list for one side of the device as a dialog over an undimmed
 * window, and closes the activity once the user picks, cancels or the configuration changes.
 * setupBlurPattern reads the "isNoiseLeft" extra (default true) to pick the left or right menu
 * JSON. It takes the first HEAD_TITLE entry as the dialog title, builds the dialog, and then
 * renders only the RADIO_GROUP_ITEM entries into the dialog's container. initData needs
 * menuHelper, which setupBlurPattern creates, so it must run afterwards. onResume then shows
 * whatever dialog was built.
 */
package com.hihonor.productfeature.newear.evnedex.iron;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;

import menu.ui.MenuUiGenerator;

import java.util.List;
import java.util.Optional;

public class IronDoubleClickDialogActivity extends BaseFeatureActivity {
    private static final String TAG = IronDoubleClickDialogActivity.class.getSimpleName();
    private LinearLayout dynamicContainer;
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    private MenuUiGenerator menuHelper;
    private MenuDetailInfo headTitleInfo;

    /**
     * The builder is made only on the first call, so the title, buttons and dynamicContainer are
     * fixed then; later calls just create a fresh dialog from it. A null headTitleInfo gives an
     * empty title.
     */
    private void buildDialog(MenuDetailInfo headTitleInfo) {
        if (dialogBuilder == null) {
            // The theme is looked up by name at runtime. If it is not found, getIdentifier returns
            // 0 and the builder uses the default alert dialog theme.
            final int style = getResources().getIdentifier("androidhnext:style/Theme.Magic.Dialog.Alert", null, null);
            dialogBuilder = new AlertDialog.Builder(this, style);
            dialogBuilder.setTitle(headTitleInfo == null ? "" : menuHelper.resolveText(headTitleInfo.getTitle()));
            dialogBuilder.setNegativeButton(getResources().getString(R.string.base_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissAndFinish();
                }
            });
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dismissAndFinish();
                }
            });
            // The inflated view has no parent; dynamicContainer is the view that generateUi later
            // fills with radio items.
            View contentView = getLayoutInflater().inflate(R.layout.base_view_dialog_linear_layout, null);
            dynamicContainer = contentView.findViewById(R.id.dialog_content_dynamic);
            dialogBuilder.setView(contentView);
        }
        dialog = dialogBuilder.create();
    }

    /**
     * Used as the removeIf predicate, so every entry whose menu type is not RADIO_GROUP_ITEM is
     * dropped before rendering.
     */
    private static boolean isNotRadioGroupItem(MenuDetailInfo info) {
        return !"RADIO_GROUP_ITEM".equals(info.getMenuType());
    }

    /**
     * The clicked view is not inspected; closing the dialog is the only action taken here.
     */
    private void onRadioBtnClick(View view) {
        dismissAndFinish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiger_dialog;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setupBlurPattern() {
        // A dim amount of 0 keeps the screen behind the dialog activity undimmed.
        getWindow().setDimAmount(0);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        boolean isNoiseLeft = intent.getBooleanExtra("isNoiseLeft", true);
        menuHelper = new MenuUiGenerator(this);
        // When the list is empty no dialog is built, so showDialog in onResume shows nothing.
        Optional<List<MenuDetailInfo>> infoOp = menuHelper.loadMenuList(isNoiseLeft ? "touch_settings_double_click_left.json" : "touch_settings_double_click_right.json");
        if (!infoOp.isPresent()) {
            return;
        }
        List<MenuDetailInfo> infoList = infoOp.get();

        // Only the first HEAD_TITLE entry is used. If there is none, headTitleInfo stays null and
        // the title is empty.
        for (MenuDetailInfo info : infoList) {
            if ("HEAD_TITLE".equals(info.getMenuType())) {
                headTitleInfo = info;
                break;
            }
        }
        buildDialog(headTitleInfo);

        // This runs after the title search, so the HEAD_TITLE entry is gone from what gets
        // rendered. It changes the loaded list in place, so that list must be mutable.
        infoList.removeIf(IronDoubleClickDialogActivity::isNotRadioGroupItem);
        menuHelper.generateUi(infoList, dynamicContainer, true);
    }

    @Override
    protected void initData() {
        menuHelper.setRadioBtnClickListener(this::onRadioBtnClick);
    }

    /**
     * Every exit path routes here: the cancel button, a dialog cancel, a radio click and a
     * configuration change. The dialog is dismissed before finishing so it is not left attached to
     * a finished activity.
     */
    public void dismissAndFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
