/*
 * Touch-setting screen for a connected device, with four gesture tabs and a lock and unlock flow.
 * initView resolves the device from the intent, connects to it, creates the presenter and asks it
 * to load the touch state. initData binds views, builds the lock confirmation dialog and adds the
 * double-click, long-press, slide and noise-control tabs in that order. initListeners wires back,
 * the more menu, its lock item and the unlock button. Locking goes through the confirmation
 * dialog, while unlocking calls the presenter directly. The public show methods switch between a
 * locked panel and the tab UI.
 */
package com.hihonor.productfeature.roc.evnedex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureFragmentActivity;
import com.hihonor.uikit.hwimagebutton.widget.HwImageButton;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwsubtab.widget.SubTabPagerAdapter;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;

import app.ui.dialog.CustomDialog;
import device.report.HiViewReporter;

import touch.MoreMenuHelper;
import touch.TouchSettingModel;
import touch.TouchSettingPresenter;

public class RocTouchSettingActivity extends BaseFeatureFragmentActivity {
    private TouchSettingPresenter touchSettingPresenter;

    private SubTabPagerAdapter subTabController;

    /**
     * Filled with one fragment per tab, but read only for its size, 4, which becomes the pager's
     * offscreen page limit. The pages themselves are fresh instances made for each addSubTab call.
     */
    private ArrayList fragments;

    private RelativeLayout backLayout;

    private HwSubTabWidget subTabWidget;

    private HwViewPager viewPager;

    private MoreMenuHelper moreMenuHelper;

    private HwImageButton moreButton;

    private LinearLayout closeLayout;

    private HwButton unlockButton;

    private CustomDialog.Builder dialogBuilder;

    private CustomDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a usage event once per activity creation.
        HiViewReporter.getInstance()
                .reportHiviewInfo(
                        992716024,
                        null,
                        AppContext.getInstance().getContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.roc_view_touchsetting;
    }

    @Override
    protected void initView() {
        initDeviceFromIntent();
        connectCurrentDevice();
        // The presenter must exist before either dialog button is pressed or unlock is clicked,
        // and both rely on this field.
        touchSettingPresenter = new TouchSettingPresenter(this, new TouchSettingModel());
        touchSettingPresenter.loadTouchState();
    }

    @Override
    protected void initData() {
        backLayout = findViewById(R.id.back_layout);
        subTabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        moreMenuHelper = new MoreMenuHelper(this);
        moreButton = findViewById(R.id.menuMore);
        closeLayout = findViewById(R.id.touchClose);
        unlockButton = findViewById(R.id.roc_unlock);
        initDialog();
        fragments = new ArrayList();
        fragments.add(RocEvneDexFragmentBase.createFragment(this, 0));
        fragments.add(RocEvneDexFragmentBase.createFragment(this, 1));
        fragments.add(RocEvneDexFragmentBase.createFragment(this, 2));
        fragments.add(RocEvneDexFragmentBase.createFragment(this, 4));
        subTabController = new SubTabPagerAdapter(this, viewPager, subTabWidget);
        // A limit equal to the page count, 4, asks the pager to keep every tab's fragment loaded
        // rather than recreating it on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The final flag is true only for this first, double-click tab. Tab titles use the same
        // string resources that createFragment puts in each fragment's arguments.
        subTabController.addSubTab(
                subTabWidget.newSubTab(getString(R.string.roc_touch_settings_double_click_title)),
                RocEvneDexFragmentBase.createFragment(this, 0),
                null,
                true);
        subTabController.addSubTab(
                subTabWidget.newSubTab(getString(R.string.roc_touch_settings_press_title)),
                RocEvneDexFragmentBase.createFragment(this, 1),
                null,
                false);
        subTabController.addSubTab(
                subTabWidget.newSubTab(getString(R.string.base_touch_setting_slide_title)),
                RocEvneDexFragmentBase.createFragment(this, 2),
                null,
                false);
        subTabController.addSubTab(
                subTabWidget.newSubTab(getString(R.string.anc_title)),
                RocEvneDexFragmentBase.createFragment(this, 4),
                null,
                false);
    }

    @Override
    protected void initListeners() {
        // Every field used here is assigned in initData, so that method must run first.
        backLayout.setOnClickListener(this::onBackClick);
        moreButton.setOnClickListener(this::onMoreClick);
        moreMenuHelper.setListener(this::onTouchLockClick);
        unlockButton.setOnClickListener(this::onUnlockClick);
    }

    /**
     * Builds the dialog once, in initData, and reuses an existing builder if one is present.
     * setCancelable(false) means only the two buttons close it. Confirm dismisses first and then
     * asks the presenter to lock touch. Cancel only dismisses.
     */
    private void initDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = new CustomDialog.Builder(this);
        }
        dialogBuilder.setStyle(CustomDialog.ContentStyle.NORMAL).setCancelable(false);
        String cancelText = getString(R.string.base_cancel);
        dialogBuilder.setNegativeButton(
                cancelText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        dismissDialog();
                    }
                });
        String confirmText = getString(R.string.roc_touch_look_dialog_confirm);
        dialogBuilder.setPositiveButton(
                confirmText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        dismissDialog();
                        touchSettingPresenter.lockTouch();
                    }
                });
        // The text color comes from a red resource and is applied to the builder before the dialog
        // is built.
        dialogBuilder.setTextColor(getResources().getColor(R.color.magic_functional_red));
        String dialogTitle = getString(R.string.roc_touch_look_dialog_title);
        String dialogMessage = getString(R.string.roc_touch_look_dialog_msg);
        dialogBuilder.setTitle(dialogTitle);
        dialogBuilder.setMessage(dialogMessage);
        confirmDialog = dialogBuilder.build();
    }

    private void dismissDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View view) {
        moreMenuHelper.showMenu(moreButton);
    }

    /**
     * The menu helper passes the clicked item's view, and only the touch-lock item acts. It
     * toggles the dialog: a showing dialog is dismissed, a hidden one is shown. The report is sent
     * on both branches, but not when the dialog was never built.
     */
    private void onTouchLockClick(View v) {
        if (v.getId() == R.id.tvTouchLock) {
            if (confirmDialog == null) {
                return;
            }
            if (confirmDialog.isShowing()) {
                dismissDialog();
            } else {
                confirmDialog.show();
            }
            HiViewReporter.getInstance()
                    .reportHiviewInfo(
                            992716037,
                            null,
                            this);
        }
    }

    private void onUnlockClick(View view) {
        // Unlocking is immediate, with no confirmation, and the report follows the presenter call.
        touchSettingPresenter.unlockTouch();
        HiViewReporter.getInstance()
                .reportHiviewInfo(
                        992716038,
                        null,
                        this);
    }

    /**
     * Locked state: the close panel is shown, and the tabs, pager and more button are hidden so no
     * setting can be changed. showUnlockedView reverses each of these four visibilities.
     */
    public void showLockedView() {
        closeLayout.setVisibility(View.VISIBLE);
        subTabWidget.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
    }

    public void showUnlockedView() {
        closeLayout.setVisibility(View.GONE);
        subTabWidget.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
    }
}
