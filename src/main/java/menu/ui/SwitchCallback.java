/*
 * Settles a switch after the set<key> write that SwitchClickListener starts, posting each view
 * change to the listener's view group. A true result keeps the shown state, sends the SmartConnect
 * value to the host callback when one is set, and reports the change. A false result or a failure
 * flips the switch, and a non-Boolean result changes nothing.
 */
package menu.ui;

import android.text.TextUtils;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.menu.widget.HonorSwitch;

import callback.InvokeCallback;

class SwitchCallback implements InvokeCallback {

    final SwitchClickListener owner;

    SwitchCallback(SwitchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        LogUtils.debug(MenuUiGenerator.TAG, "handleSwitchClick handleGetMethodAsync onSuccess ");
        if (!(obj instanceof Boolean)) {
            return;
        }
        boolean code = (Boolean) obj;
        LogUtils.info(MenuUiGenerator.TAG, "honorSwitch onSuccess: code = " + code);
        if (code) {
            // code is always true on this branch, so reportSwitchEvent goes on to report the key.
            owner.group.post(() -> notifySwitchChanged(owner.info, owner.switchView, code));
        } else {
            owner.group.post(() -> restoreSwitch(owner.switchView));
        }
    }

    @Override
    public void onFailed(int code) {
        LogUtils.error(MenuUiGenerator.TAG, "honorSwitch onFailed: object = " + code);
        owner.group.post(() -> invertSwitch(owner.switchView));
    }

    private static void invertSwitch(HonorSwitch view) {
        view.setChecked(!view.isChecked());
    }

    private void notifySwitchChanged(MenuDetailInfo menu, HonorSwitch view, boolean code) {
        if (TextUtils.equals("SmartConnect", menu.getKey())
                && owner.generator.menuCallback != null) {
            // Runs after the write is confirmed. It sends 1 when the switch now shows checked and
            // 0 when it shows unchecked.
            owner.generator.menuCallback.setSwitchValue(100, view.isChecked() ? 1 : 0);
        }
        owner.generator.reportSwitchEvent(menu.getKey(), code);
    }

    /**
     * Flips back the state that SwitchClickListener changed before the write.
     */
    private static void restoreSwitch(HonorSwitch view) {
        view.setChecked(!view.isChecked());
    }
}
