/*
 * Covers two kinds of settings rows. A row inflated from the more-settings layout must report a
 * checked state that flips once it is grayed out. A radio-button dialog list is given two
 * selections, with the looper run between them. It must then show one check mark per row, with
 * only the last chosen row checked and that row's divider hidden.
 */
package com.hihonor.uilib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.commonutils.bean.DialogListSwitchBean;
import com.hihonor.uilib.R;
import com.hihonor.uilib.widget.dialog.adapter.DialogContentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void imageRowKeepsACheckedStateLikeTheOtherRows() {
        // Inflated with no parent, so the row is read without being attached to any window.
        View settings = LayoutInflater.from(activity)
            .inflate(com.hihonor.productfeature.R.layout.base_view_moresettings, null);
        MultiLayerTextView deviceInfo = settings.findViewById(com.hihonor.productfeature.R.id.deviceInfo);
        assertFalse(deviceInfo.getCheckedState());
        deviceInfo.setGrayAndUnClickable(true);
        assertTrue(deviceInfo.getCheckedState());
    }

    @Test
    public void dialogRowsKeepOneCheckMarkEachAcrossSelections() {
        List<DialogListSwitchBean> beans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DialogListSwitchBean bean = new DialogListSwitchBean();
            bean.setPrimaryText("mode " + i);
            bean.setSwitchType(DialogListSwitchBean.SwitchStyle.RADIO_BUTTON);
            beans.add(bean);
        }
        DialogContentAdapter adapter = new DialogContentAdapter(activity, beans);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // An idle follows each selection so the adapter's rebind runs. Selecting twice checks that
        // the first choice's mark is cleared and not left beside the new one.
        adapter.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.setSelectedPosition(2);
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 3; i++) {
            ViewGroup marks = list.getChildAt(i).findViewById(R.id.checkoutTextView_RelativeLayout);
            // A count of 1 catches a check mark being added again on every rebind instead of
            // reused.
            assertEquals(1, marks.getChildCount());
            assertEquals(i == 2, ((CheckedTextView) marks.findViewById(R.id.checked_TextView)).isChecked());
        }
        // Only the last row's divider is asserted: index 2 of the 3 rows must have it GONE.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.divider_line).getVisibility());
    }
}
