/*
 * Reacts to a user choice in a radio group by reporting the tap event for the entry key and then
 * writing the chosen value through set<key>Focus on the entry's class. A RadioCallback that reads
 * this listener's fields handles the result.
 */
package menu.ui;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.menu.widget.HonorRadioGroup;

import app.config.ReflectCallHelper;

import callback.CheckedChangeListener;

class RadioCheckedListener implements CheckedChangeListener {
	final MenuDetailInfo info;

	final ViewGroup group;

	final HonorRadioGroup radioGroup;

	final MenuUiGenerator generator;

	RadioCheckedListener(
			MenuUiGenerator generator,
			MenuDetailInfo info,
			ViewGroup group,
			HonorRadioGroup radioGroup) {
		this.generator = generator;
		this.info = info;
		this.group = group;
		this.radioGroup = radioGroup;
	}

	@Override
	public void onCheckedChanged(View view, int checkedId) {
		LogUtils.info(MenuUiGenerator.TAG, "addRadioGroup onCheckedChanged: checkedId = " + checkedId);
		// The report goes out before the write result is known.
		generator.reportDoubleTapEvent(info.getKey(), checkedId);
		ReflectCallHelper.invokeSetIntAsync(
				info.getRefectClass(),
				"set" + info.getKey() + "Focus",
				new RadioCallback(this, checkedId),
				checkedId);
	}
}
