/*
 * Handles the result of a radio group's set<key>Focus write, which RadioCheckedListener starts. On
 * success it posts, on the listener's view group, a long-tap row update for the written value and
 * a notice to the generator's radio click listener. On failure it posts setChecked(-1) on the
 * group and the same notice.
 */
package menu.ui;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.menu.widget.HonorRadioGroup;

import callback.InvokeCallback;

class RadioCallback implements InvokeCallback {
	final RadioCheckedListener owner;

	/**
	 * The value that was written; on success it is compared with CHECKED_VALUES[0].
	 */
	final int checkedValue;

	RadioCallback(RadioCheckedListener owner, int checkedValue) {
		this.owner = owner;
		this.checkedValue = checkedValue;
	}

	@Override
	public void onSuccess(Object result) {
		LogUtils.debug(MenuUiGenerator.TAG, "addRadioGroup handleSetIntMethodAsync onSuccess ");
		owner.group.post(() -> applyRadioValue(
				owner.info,
				checkedValue,
				owner.radioGroup));
	}

	@Override
	public void onFailed(int code) {
		LogUtils.error(MenuUiGenerator.TAG, "addRadioGroup onFailed: handleSetMethodAsync " + code);
		owner.group.post(() -> uncheckGroup(owner.radioGroup));
	}

	private void uncheckGroup(HonorRadioGroup radioGroup) {
		radioGroup.setChecked(-1);
		if (owner.generator.radioClickListener != null) {
			owner.generator.radioClickListener.onClick(radioGroup);
		}
	}

	private void applyRadioValue(MenuDetailInfo info, int checkedValue, HonorRadioGroup radioGroup) {
		// Example: writing 10 for LongTapFunction shows the long-tap rows, and 255 hides them.
		owner.generator.updateLongTapDividers(info, checkedValue == MenuUiGenerator.CHECKED_VALUES[0]);
		if (owner.generator.radioClickListener != null) {
			owner.generator.radioClickListener.onClick(radioGroup);
		}
	}
}
