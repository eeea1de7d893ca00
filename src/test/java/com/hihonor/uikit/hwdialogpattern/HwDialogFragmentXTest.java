/*
 * Checks that a dialog fragment given an anchor view id still shows its dialog. The fragment is
 * added to a newly set-up activity's fragment manager, and the main looper is run so the
 * transaction and dialog creation take place before the dialog's state is read.
 */
package com.hihonor.uikit.hwdialogpattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HwDialogFragmentXTest {
    /**
     * Public and static with the implicit no-argument constructor, because the fragment manager
     * has to be able to recreate a fragment class.
     */
    public static class Picker extends HwDialogFragmentX {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity()).setMessage("pick").create();
        }
    }

    @Test
    public void anchoredDialogShowsWhereTheSystemHasNoAnchorSupport() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Picker picker = new Picker();
        Bundle arguments = new Bundle();
        arguments.putInt("anchor_view_id", 7);
        picker.setArguments(arguments);
        picker.show(activity.getSupportFragmentManager(), "picker");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.getDialog().isShowing());
    }
}
