package com.hihonor.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.productfeature.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uilib.widget.PersonalHwSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetLayoutTest {
    @Test
    public void awarenessLayoutInflatesAndItsSeekBarSnapsToATouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_ai_awareness, null);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(root.findViewById(R.id.ai_awareness_toolbar) instanceof HwToolbar);
        assertTrue(root.findViewById(R.id.hn_blur_pattern) instanceof HnBlurBasePattern);
        assertTrue(root.findViewById(R.id.ai_awareness_scrollview) instanceof HwScrollView);
        assertTrue(root.findViewById(R.id.switch_button) instanceof HwSwitch);

        PersonalHwSeekBar seekBar = root.findViewById(R.id.AI_seekbar);
        List<Integer> told = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new PersonalHwSeekBar.PersonalSeekBarListener() {
            @Override
            public void onProgressChanged(PersonalHwSeekBar bar, int progress, boolean fromUser) {
                told.add(progress);
            }

            @Override
            public void onStartTracking(PersonalHwSeekBar bar) {
            }

            @Override
            public void onStopTracking(PersonalHwSeekBar bar) {
            }
        });

        long now = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        float end = seekBar.getWidth() - 1f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, end, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, end, y, 0));

        assertEquals(30, seekBar.getProgress());
        assertEquals(List.of(30), told);
    }
}
