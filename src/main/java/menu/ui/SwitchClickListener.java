/*
 * Handles a click on a menu switch. It reads the clicked switch's checked state, flips the row's
 * shown state, and writes the negated value through set<key> on the entry's class, with
 * SwitchCallback settling the result. For SmartConnect with an unchecked clicked state, the phone
 * state permission is checked first. Without the permission the write stops here, and
 * onPermissionResult later writes through a separate path.
 */
package menu.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.menu.widget.HonorSwitch;
import com.hihonor.uilib.widget.MultiLayerTextView;

import app.config.ReflectCallHelper;

class SwitchClickListener implements MultiLayerTextView.OnCheckedClickListener {
	final HonorSwitch switchView;

	final MenuDetailInfo info;

	final ViewGroup group;

	final MenuUiGenerator generator;

	SwitchClickListener(
			MenuUiGenerator generator,
			HonorSwitch switchView,
			MenuDetailInfo info,
			ViewGroup group) {
		this.generator = generator;
		this.switchView = switchView;
		this.info = info;
		this.group = group;
	}

	@Override
	public void onCheckedClick(View view) {
		LogUtils.info(MenuUiGenerator.TAG, "honorSwitch isPressed");
		// A clicked view that is not an HwSwitch counts as unchecked, so the value written is
		// true.
		boolean isChecked = view instanceof HwSwitch ? ((HwSwitch) view).isChecked() : false;
		LogUtils.info(MenuUiGenerator.TAG, "honorSwitch isPressed isChecked = " + isChecked);
		switchView.setChecked(!switchView.isChecked());
		// Turning on smart connect waits for the phone state permission
		if (TextUtils.equals("SmartConnect", info.getKey()) && !isChecked) {
			boolean granted = generator.checkPhoneStatePermission();
			if (!granted) {
				return;
			}
		}
		ReflectCallHelper.invokeSetBoolAsync(
				info.getRefectClass(),
				"set" + info.getKey(),
				new SwitchCallback(this),
				!isChecked);
	}
}
