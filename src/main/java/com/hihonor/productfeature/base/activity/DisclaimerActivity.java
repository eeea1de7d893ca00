/*
 * Hosts the disclaimer as a system-alert AlertDialog with no layout of its own. Agreeing resets
 * the stored cancel counter, records agreement with DisclaimerManager and starts GRS setup.
 * Cancelling increments the counter and marks the disclaimer skipped. Both paths go through
 * finishActivity, which dismisses the dialog before finishing; onDestroy dismisses it again only
 * if it is still held.
 */
package com.hihonor.productfeature.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.hihonor.commonutils.DisclaimerManager;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.SpannableHelper;
import com.hihonor.productfeature.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 免责声明弹框
 */
public class DisclaimerActivity extends Activity {
    private static final String TAG = "DisclaimerActivity";

    /**
     * Set to this activity in onCreate; the listeners and buildAcceptText use it for
     * DisclaimerManager, GRS and color lookups.
     */
    private Context context;

    private AlertDialog dialog;

    /**
     * Private "disclaimer" preferences file holding the "cancel_time" counter.
     */
    private SharedPreferences sharedPreferences;

    /**
     * This activity only hosts the disclaimer dialog. Either button records the choice and
     * finishes it; back or a touch outside counts as cancel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = DisclaimerActivity.this;
        sharedPreferences =
                getSharedPreferences("disclaimer", Context.MODE_PRIVATE);
        // The dialog theme is resolved by name at runtime; getIdentifier returns 0 when no such
        // style exists on the device.
        int styleId =
                this.getResources().getIdentifier("androidhnext:style/Theme.Magic.Dialog.Alert", null, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, styleId);
        View layout = View.inflate(context, R.layout.activity_dailog_disclaimer, null);
        HwTextView tvDeclaimerAccept = layout.findViewById(R.id.tv_disclaimer_accept);
        tvDeclaimerAccept.setText(buildAcceptText());
        builder.setTitle(getResources().getString(R.string.enhance_detect_title));
        builder.setView(layout);
        builder.setNegativeButton(getResources().getString(R.string.base_cancel), new CancelClickListener());
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Delegates with BUTTON_NEGATIVE so the counter and skip state change exactly as
                // for the cancel button.
                new CancelClickListener().onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.base_agree), new AcceptClickListener());
        dialog = builder.create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private class AcceptClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            LogUtils.info(TAG, "user click accept");
            // Passing false resets cancel_time to 0, so earlier refusals stop counting once the
            // user agrees.
            updateCancelTime(false);
            DisclaimerManager.getInstance().agreeDisclaimer(context);
            // GRS setup starts only after agreement has been recorded.
            GrsUrlManager.getInstance().initGrs(context);
            finishActivity();
        }
    }

    private class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            LogUtils.info(TAG, "user click cancel");
            updateCancelTime(true);
            DisclaimerManager.getInstance().markSkipped();
            finishActivity();
        }
    }

    private void finishActivity() {
        LogUtils.info(TAG, "finishActivity");
        // Clears the field after dismissing, so onDestroy, which checks for null, does not dismiss
        // the same dialog twice.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        finish();
    }

    private SpannableStringBuilder buildAcceptText() {
        String bold = getResources().getString(R.string.enhance_detect_accept);
        // The text resource is wrapped with '[' and ']' as delimiters, and both spans below, the
        // medium font family and the primary color, are applied through the helper.
        SpannableHelper sh = new SpannableHelper(bold, '[', ']');
        sh.setStyle(new TypefaceSpan(getResources().getString(R.string.magic_text_font_family_medium)));
        sh.setStyle(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.magic_color_primary)));
        return sh.getSpannable();
    }

    /**
     * 记录Cancel事件
     *
     * @param isCancelled 是否取消弹框
     */
    private void updateCancelTime(boolean isCancelled) {
        if (sharedPreferences == null) {
            LogUtils.debug(TAG, "setDisclaimerCancelTime, sharedPreferences is null");
            return;
        }
        // Worked values: accept always writes 0; cancel with a stored 2 writes 3, and with a
        // stored -4 clamps to 0 first and writes 1.
        int cancelTime = 0;
        if (isCancelled) {
            cancelTime = sharedPreferences.getInt("cancel_time", 0);
            if (cancelTime < 0) {
                cancelTime = 0;
            }
            cancelTime = cancelTime + 1;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("cancel_time", cancelTime);
        // apply writes asynchronously, so the method returns before the value reaches disk.
        editor.apply();
    }
}
