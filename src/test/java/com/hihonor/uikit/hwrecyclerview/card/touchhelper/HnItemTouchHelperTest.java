/*
 * Drives a drag on a real three-row list by setting the helper's fields and calling its methods
 * directly, with no touch events. Selecting a row and drawing with a vertical offset must move and
 * raise that row. Clearing the selection and letting a second of main-looper time pass must bring
 * both values back to zero.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HnItemTouchHelperTest {
    @Test
    public void draggedItemFollowsTheTouchAboveTheOthersAndSettlesBackWhenLetGo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HwRecyclerView list = new HwRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        // Idling lays the list out, so getChildAt(0) below returns the first bound row rather than
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        HnItemTouchHelper helper = new HnItemTouchHelper();
        helper.recyclerView = list;
        View row = list.getChildAt(0);

        helper.selectedFlags = 3;
        helper.selectViewHolder(list.getChildViewHolder(row), 2);
        // onDraw reads dY when it draws, so an offset of 50 set after selection shows up as a
        // translationY of exactly 50 on the selected row.
        helper.dY = 50f;
        helper.onDraw(new Canvas(), list, null);
        assertEquals(50f, row.getTranslationY(), 0f);
        assertEquals(1f, row.getElevation(), 0f);

        helper.selectViewHolder(null, 0);
        // One second of looper time lets the settle-back started by the null selection run to its
        // end before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, row.getTranslationY(), 0f);
        assertEquals(0f, row.getElevation(), 0f);
    }
}
