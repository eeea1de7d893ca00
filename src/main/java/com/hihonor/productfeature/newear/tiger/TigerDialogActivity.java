/*
 * Shows a noise-control mode picker as a radio-button dialog over an activity whose window dim is
 * set to zero. setupBlurPattern builds the four-row adapter and the dialog, initView creates a
 * DialogPresenter over a NoiseModel, and initData wires up row taps, dismissal and the back key.
 * On each resume the dialog is shown and the presenter started. A tap passes the row index to the
 * presenter as the mode, reports it, and closes both the dialog and the activity. refreshData and
 * setNoiseMode are public entry points for marking the selected row and for dispatching a mode
 * through IntObservable.
 */
package com.hihonor.productfeature.newear.tiger;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.bean.DialogListSwitchBean;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uilib.widget.dialog.adapter.DialogContentAdapter;

import noise.NoiseModel;
import observers.IntObservable;
import app.dialog.DialogPresenter;
import device.report.HiViewReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * TigerDialogActivity
 */
public class TigerDialogActivity extends BaseFeatureActivity {
    private static final String TAG = "TigerDialogActivity";

    private AlertDialog dialog;

    private DialogContentAdapter adapter;

    private DialogPresenter presenter;

    private void initAdapter() {
        List<DialogListSwitchBean> list = new ArrayList<DialogListSwitchBean>();

        // The two arrays are read in parallel by index, so they must keep the same length and
        // order. A row's index is what later becomes the mode passed to setMode.
        String[] main = {getResources().getString(R.string.intelligent_nosie_control),
            getResources().getString(R.string.comfortable_nosie_control),
            getResources().getString(R.string.moderate_nosie_control),
            getResources().getString(R.string.deeply_nosie_control)};

        String[] sub = {getResources().getString(R.string.base_noise_samrt_detail),
            getResources().getString(R.string.base_noise_comfortable_detail),
            getResources().getString(R.string.base_noise_balance_detail),
            getResources().getString(R.string.base_noise_depth_detail)};
        for (int i = 0; i < main.length; i++) {
            DialogListSwitchBean bean = new DialogListSwitchBean();
            bean.setPrimaryText(main[i]);
            bean.setSecondaryText(sub[i]);
            bean.setSwitchType(DialogListSwitchBean.SwitchStyle.RADIO_BUTTON);
            // Every row starts unchecked. The selection is set later through refreshData.
            bean.setSwitchState(false);
            list.add(bean);

        }

        adapter = new DialogContentAdapter(this, list);
    }

    /**
     * The RecyclerView is given the adapter field, so initAdapter must run before this.
     */
    private void buildDialog(DialogContentAdapter dialogContentAdapter) {
        int theme;
        // The theme is looked up by name at run time. If it is absent, getIdentifier returns 0 and
        // the builder falls back to its default alert theme.
        theme = getResources().getIdentifier("androidhnext:style/Theme.Magic.Dialog.Alert", null, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, theme);
        builder.setTitle(getResources().getString(R.string.base_noise_dialog_title))
                .setNegativeButton(getResources().getString(R.string.base_cancel), (dialog, which) -> {
                    onCancelClicked(dialog, which);
                });
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.base_view_dialog_rv_content, null);
        HwRecyclerView recyclerView = view.findViewById(R.id.dialog_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        builder.setView(view);

        // The dialog is only created here. It is shown from onResume.
        dialog = builder.create();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dismissAndFinish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiger_dialog;
    }

    @Override
    protected void initView() {
        // The presenter is stopped here and started in onResume, so the first launch runs stop
        // then start.
        presenter = new DialogPresenter(this, new NoiseModel());

        presenter.stopWork();
    }

    @Override
    protected void setupBlurPattern() {
        getWindow().setDimAmount(0.0f);
        initAdapter();
        buildDialog(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new DialogContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LogUtils.debug(TAG, "position == " + position);
                // The row position is used directly as the mode, 0 to 3 in the row order set in
                // initAdapter.
                presenter.setMode(position);
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("NoiseMode", "" + position);
                HiViewReporter.getInstance().reportHiviewInfo(992716106, eventMap,
                    AppContext.getInstance().getContext());
                // dismissAndFinish fires the dismiss listener below, which calls dismissAndFinish
                // again, so finish is reached twice on this path.
                dismissAndFinish();
            }
        });
        // Any dismissal of the dialog ends the activity, so the activity never stays open without
        // its dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismissAndFinish();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Null arguments are logged and the key is left unhandled.
                if (dialogInterface == null || keyEvent == null) {
                    LogUtils.error(TAG, "dialogInterface or keyEvent is null.");
                    return false;
                }

                // Only the first back event closes the picker, not auto-repeats. Returning false
                // still lets the dialog do its own back handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
                    dismissAndFinish();
                }

                return false;
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the picker and finishes the activity instead of
        // rebuilding the dialog.
        dismissAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(34209834, 0);
        HiViewReporter.getInstance().reportHiviewInfo(992716105, null, AppContext.getInstance().getContext());
    }

    @Override
    protected void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        super.onDestroy();
        // retry runs however the activity was closed, and it needs presenter to have been set by
        // initView.
        presenter.retry();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Showing the dialog on every resume reopens it when the activity returns to the
        // foreground.
        showDialog();

        presenter.startWork();

    }

    public void dismissAndFinish() {
        // The null check covers a call made before buildDialog has run.
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    public void refreshData(int position) {
        LogUtils.info(TAG, "refreshData()");
        // The adapter is created in setupBlurPattern, so this must not be called before then.
        adapter.setSelectedPosition(position);
    }

    public void setNoiseMode(int mode) {
        // Only dispatches the mode to IntObservable. Nothing in this class changes the dialog in
        // response.
        IntObservable.getInstance().dispatch(mode);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
