/*
 * Hosts the noise-mode picker as an AlertDialog over an undimmed activity. initView creates the
 * presenter pair and starts listening for mode notifications, and setupBlurPattern builds four
 * radio rows and then the dialog around them. initData wires item clicks, dismissal, cancel and
 * the back key. onResume shows the dialog and queries the mode, and device notifications select
 * the matching row through refreshData. Picking a row, cancel, back, dismissal and a configuration
 * change all go through dismissDialog, which also finishes the activity; onDestroy releases the
 * listener.
 */
package com.hihonor.productfeature.basefeature.syvaro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.bean.DialogListSwitchBean;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uilib.widget.dialog.adapter.DialogContentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import device.report.HiViewReporter;

@SuppressWarnings("ALL")
public class TigerDialogActivity extends BaseFeatureActivity {
    private static final String TAG = "TigerDialogActivity";
    private AlertDialog dialog;
    private DialogContentAdapter adapter;
    private SyvaRoDialogPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiger_dialog;
    }

    @Override
    protected void initView() {
        presenter = new SyvaRoDialogPresenter(this,
            new SyvaRoPresenter(this));
        presenter.registerModeListener();
    }

    @Override
    protected void setupBlurPattern() {
        // A dim amount of 0 leaves the screen behind this window undarkened.
        getWindow().setDimAmount(0.0f);
        // buildItems must run first because it creates the adapter that buildDialog attaches to
        // the list.
        buildItems();
        buildDialog(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(
                new DialogContentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        LogUtils.debug(TAG, "position == " + position);
                        // The row index is the mode passed on; for example, row 1 sends device
                        // byte 1 and row 0 sends 3.
                        presenter.setAncMode(position);
                        HashMap<String, String> map = new HashMap<>();
                        // The chosen row is reported as a string under the NoiseMode key.
                        map.put("NoiseMode", "" + position);
                        HiViewReporter.getInstance()
                            .reportHiviewInfo(992716106, map,
                                AppContext.getInstance().getContext());
                        // Closes and finishes right after sending the request, without waiting for
                        // the device's reply.
                        dismissDialog();
                    }
                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface en) {
                // A dismissal by any path also ends the activity, so the bare window does not
                // remain once the dialog is gone.
                dismissDialog();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int key, KeyEvent keyEvent) {
                if (dialogInterface == null || keyEvent == null) {
                    LogUtils.error(TAG, "dialogInterface or keyEvent is null.");
                    return false;
                }
                // Acts only on the first back event and ignores repeats from a held key; returning
                // false leaves the event to the dialog's default handling.
                if (key == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    dismissDialog();
                }
                return false;
            }
        });
    }

    /**
     * Called from several listeners, including the dismiss listener, so it can run more than once
     * for one exit; dismiss is skipped if the dialog was never built.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    /**
     * position comes from mapModeFromDevice, so it is -1 when the device reports an unknown mode;
     * it arrives on the UI thread through SyvaRoDialogPresenter.updateMode.
     */
    public void refreshData(int position) {
        LogUtils.info(TAG, "refreshData()");
        adapter.setSelectedPosition(position);
    }

    /**
     * Closes the dialog when the configuration changes.
     *
     * @param configuration configuration
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Instead of rebuilding the dialog for the new configuration, the picker closes.
        dismissDialog();
    }

    private void buildDialog(DialogContentAdapter adapter) {
        // Looks up the theme by name at run time; if it is absent, getIdentifier returns 0 and the
        // builder uses the context's default alert-dialog theme.
        int styleId = getResources().getIdentifier("androidhnext:style/Theme.Magic.Dialog.Alert", null, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, styleId).setTitle(
            getResources().getString(R.string.base_noise_dialog_title)).setNegativeButton(
            getResources().getString(R.string.base_cancel),
            (dialog, which) -> onCancelClicked(dialog, which));
        View customView = getLayoutInflater().inflate(
            R.layout.base_view_dialog_rv_content, null);
        HwRecyclerView recyclerView = customView.findViewById(R.id.dialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses the adapter field set by buildItems; when called from setupBlurPattern, the
        // parameter is the same object.
        recyclerView.setAdapter(this.adapter);
        builder.setView(customView);
        dialog = builder.create();
    }

    private void buildItems() {
        List<DialogListSwitchBean> listData = new ArrayList<>();
        // title and detail are paired by index, and that index is the row number sent to
        // setAncMode, so their order must match the mode mapping in SyvaRoPresenter.
        String[] title = {
            getResources().getString(R.string.base_noise_samrt_title),
            getResources().getString(R.string.base_noise_comfortable_title),
            getResources().getString(R.string.base_noise_balance_title),
            getResources().getString(R.string.base_noise_depth_title)
        };
        String[] detail = {
            getResources().getString(R.string.base_noise_samrt_detail),
            getResources().getString(R.string.base_noise_comfortable_detail),
            getResources().getString(R.string.base_noise_balance_detail),
            getResources().getString(R.string.base_noise_depth_detail)
        };
        // The bound 4 matches the length of both arrays; all rows start unchecked until a mode
        // notification selects one.
        for (int i = 0; i < 4; i++) {
            DialogListSwitchBean syvaRoBean = new DialogListSwitchBean();
            syvaRoBean.setPrimaryText(title[i]);
            syvaRoBean.setSecondaryText(detail[i]);
            syvaRoBean.setSwitchType(DialogListSwitchBean.SwitchStyle.RADIO_BUTTON);
            syvaRoBean.setSwitchState(false);
            listData.add(syvaRoBean);
        }
        adapter = new DialogContentAdapter(this, listData);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument 0 means no exit animation for the previous screen.
        overridePendingTransition(34209834, 0);
        HiViewReporter.getInstance().reportHiviewInfo(992716105, null, AppContext.getInstance().getContext());
    }

    @Override
    protected void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        super.onDestroy();
        // Removes the mode listener so notifications stop reaching this destroyed activity.
        presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        presenter.queryAncMode();
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
