/*
 * Opens WidgetExampleActivity before every test and drains the main looper. Each test then checks
 * one widget of the screen through its views, drawables, shadows and hand-built touch events.
 * Tests that rely on animation or delayed work advance the main looper by a fixed duration before
 * asserting. The activity field is the only state the tests share.
 */
package com.hihonor.uikit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.hwoverscrolllayout.widget.HwOverScrollLayout;
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwAlphaIndexerRecyclerMainAdapter;
import com.hihonor.uikit.hwrecyclerview.widget.HwAlphaIndexerRecyclerView;
import com.hihonor.uikit.hwseekbar.widget.HwSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import overscroll.OverScrollListener;

@RunWith(RobolectricTestRunner.class)
public class WidgetExampleTest {
    private WidgetExampleActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(WidgetExampleActivity.class).setup().get();
        // Runs posted layout and adapter work, so list children and sizes exist when the tests
        // read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardPreferencesTakeTheShapeOfTheirPlaceInTheirCategory() {
        RecyclerView cards = activity.findViewById(R.id.example_cards);
        // 16 dp in pixels. GradientDrawable radii come in eight values, an x and a y for each
        // corner: top-left, top-right, bottom-right, bottom-left. The first four are therefore the
        // top corners.
        float r = 16f * activity.getResources().getDisplayMetrics().density;
        // the category heads the card, its first child sits in the middle, its last closes it
        assertArrayEquals(new float[] {r, r, r, r, 0, 0, 0, 0}, corners(cards.getChildAt(0)), 0f);
        // A new float[8] is all zeros, so the middle row is expected to have square corners.
        assertArrayEquals(new float[8], corners(cards.getChildAt(1)), 0f);
        assertArrayEquals(new float[] {0, 0, 0, 0, r, r, r, r}, corners(cards.getChildAt(2)), 0f);
    }

    @Test
    public void alphabetListWrapsItsAdapterAndShiftsMovesPastItsHeadersAsARange() {
        HwAlphaIndexerRecyclerView list = activity.findViewById(R.id.example_alpha_list);
        TextView label = list.getChildAt(1).findViewById(R.id.familyname_list_item);
        assertEquals("Bob", label.getText().toString());

        HwAlphaIndexerRecyclerMainAdapter inner = new HwAlphaIndexerRecyclerMainAdapter(
            new ArrayList<>(Arrays.asList("A", "B", "C", "D")), R.layout.familyname_list_item,
            R.id.familyname_list_item);
        // setAdapter wraps the given adapter, so the observer goes on the wrapper that getAdapter
        // returns, and it sees what inner notifies.
        list.setAdapter(inner);
        List<int[]> changed = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(new int[] {positionStart, itemCount});
            }
        });
        // Moving 3 to 1 touches positions 1 through 3. The wrapper is expected to report them as
        // one range change, start 1 and count 3.
        inner.notifyItemMoved(3, 1);
        assertArrayEquals(new int[] {1, 3}, changed.get(0));
    }

    @Test
    public void alphabetBarDrawsItsSelectedLetterWhenNoIndexListenerIsSet() {
        HwAlphaIndexerRecyclerView list = activity.findViewById(R.id.example_alpha_list);
        // With no index listener, the bar draws its own selected letter. The test has no assertion
        // and fails only if draw throws.
        list.setOverLayIndexerListener(null);
        // the bar is an item decoration drawn over the list, the first letter selected
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void bottomBarTakesTheToolbarColourOnceItHoldsContent() {
        // Assumes the pattern's second child is the bottom container; the cast fails otherwise.
        ViewGroup pattern = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        HnBlurBottomContainer bottom = (HnBlurBottomContainer) pattern.getChildAt(1);
        assertEquals(activity.getColor(R.color.magic_toolbar_bg), ((ColorDrawable) bottom.getBackground()).getColor());
    }

    @Test
    public void capsuleOpensToAllItsRowsOnATapOfItsHotArea() {
        ViewGroup capsule = activity.findViewById(R.id.example_capsule);
        // Height before the tap. After one second, the arrow should be turned 180 degrees and the
        // layout height should differ.
        int collapsed = capsule.getHeight();
        activity.findViewById(R.id.expand_hot_area).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View arrow = activity.findViewById(R.id.expand_btn);
        assertEquals(180f, arrow.getRotation(), 0f);
        assertNotEquals(collapsed, capsule.getLayoutParams().height);
    }

    @Test
    public void seekBarTipShowsTheGivenTextWhileTouched() {
        HwSeekBar bar = activity.findViewById(R.id.example_seek_bar);
        // DOWN at the middle, then a MOVE to the last pixel, is expected to show a popup whose
        // text is exactly what was set.
        bar.setTipText("6 s");
        float y = bar.getHeight() / 2f;
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() - 1f, y, 0));
        PopupWindow tip = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("6 s", ((TextView) tip.getContentView()).getText().toString());
    }

    @Test
    public void radioButtonCheckedInItsLayoutTakesTheCheckedFont() {
        // Checked is true, the base font is sans-serif and the checked font is serif. A view
        // created checked is expected to use serif at NORMAL style.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.checked, "true")
                .addAttribute(android.R.attr.fontFamily, "sans-serif")
                .addAttribute(com.hihonor.uikit.hwradiobutton.R.attr.hnCheckedFontFamily, "serif").build();
        assertEquals(Typeface.create("serif", Typeface.NORMAL), new HwRadioButton(activity, attrs).getTypeface());
    }

    @Test
    public void seekBarKeepsItsProgressWhenCentreModeIsTurnedOff() {
        HwSeekBar bar = activity.findViewById(R.id.example_seek_bar);
        bar.setCenterModeEnable(false);
        // Turning centre mode off is expected to leave the bar's progress at 40.
        assertEquals(40, bar.getProgress());
    }

    @Test
    public void pullingPastTheTopStretchesTheListAndLettingGoSpringsItBack() {
        HwOverScrollLayout layout = (HwOverScrollLayout) activity.findViewById(R.id.example_scroll).getParent();
        List<Integer> top = new ArrayList<>();
        layout.setOnHwOverScrollListener(new OverScrollListener() {
            @Override
            public void onLeftOverScroll(int distance) {
            }

            @Override
            public void onRightOverScroll(int distance) {
            }

            @Override
            public void onTopOverScroll(int distance) {
                top.add(distance);
            }

            @Override
            public void onBottomOverScroll(int distance) {
            }
        });
        // DOWN at y 100, then ten moves each 20 px lower, reaching y 300 at 100 ms. A negative
        // scrollY means the content moved down, and the last top distance is expected to be
        // positive.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 100, 100 + 20 * i, 0));
        }
        assertTrue(layout.getScrollY() < 0);
        assertTrue(top.get(top.size() - 1) > 0);
        // After UP, two seconds cover the spring-back, and computeScroll applies the final
        // position before scrollY is read.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // as the next frame's drawing does
        layout.computeScroll();
        assertEquals(0, layout.getScrollY());
    }

    /**
     * Each row passed in must have a GradientDrawable background for this cast.
     */
    private static float[] corners(View row) {
        return ((GradientDrawable) row.getBackground()).getCornerRadii();
    }
}
