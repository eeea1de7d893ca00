/*
 * A platform DialogFragment that searches the host activity's view tree for a view tagged with an
 * anchor id before it shows. It stores that id and a follow-hand flag in the fragment arguments.
 * Later, onStart reads those arguments and, for an AlertDialog only, passes them to a
 * setAnchorViewInfo method of a DialogEx class found by reflection, then starts normally. Both
 * show overloads run the same search, so the arguments are filled before the framework starts the
 * dialog.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import com.hihonor.commonutils.ReflectUtils;

/**
 * custom default implements of Dialog.
 */
public class HwDialogFragment extends DialogFragment {
    /**
     * Used to resolve the tag keys and to reach the decor view. While it is null, setupAnchorView
     * returns at once and no anchor is recorded.
     */
    private Activity activity;

    /**
     * When this is false, onStart on an AlertDialog calls onStop and returns without calling
     * super.onStart.
     */
    private boolean followHandEnabled = true;

    @Override
    public void show(FragmentManager manager, String tag) {
        setupAnchorView();
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        setupAnchorView();
        return super.show(transaction, tag);
    }

    /**
     * Both tag keys are looked up by resource name. getIdentifier returns 0 for a missing name,
     * and a zero for either key ends the search.
     */
    private void setupAnchorView() {
        if (activity == null) {
            return;
        }
        if (activity.getWindow() == null) {
            return;
        }
        int anchorViewId = activity.getResources().
                getIdentifier("magic_dialog_anchor_view_id", "id", "androidhnext");
        int isFollowHand = activity.getResources().
                getIdentifier("magic_dialog_enable_follow_hand", "id", "androidhnext");
        if (anchorViewId == 0 || isFollowHand == 0) {
            return;
        }
        bindAnchorView(activity.getWindow().getDecorView(), anchorViewId, isFollowHand);
    }

    /**
     * Depth-first, pre-order walk: the first view, in child order, that has the anchor tag wins
     * and returns true, which stops the search. The anchor tag must hold an Integer, and the
     * follow-hand tag must hold a Boolean or be null, or the casts throw. For example, in decor
     * view, then content FrameLayout, then a tagged Button, the Button's value is stored and later
     * siblings are skipped.
     */
    private boolean bindAnchorView(View currentNode, int anchorViewId, int isFollowHand) {
        if (currentNode == null) {
            return false;
        }
        Object anchorViewTag = currentNode.getTag(anchorViewId);
        if (anchorViewTag != null) {
            int anchorViewResId = (Integer) anchorViewTag;
            Object isFollowHandTag = currentNode.getTag(isFollowHand);
            boolean isFollow = isFollowHandTag == null ? false : (Boolean) isFollowHandTag;
            // If arguments are missing they are created here; existing arguments keep their other
            // keys.
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                setArguments(arguments);
            }
            arguments.putInt("anchor_view_id", anchorViewResId);
            arguments.putBoolean("enable_follow_hand", isFollow);
            return true;
        }
        if (currentNode instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) currentNode).getChildCount(); index++) {
                View child = ((ViewGroup) currentNode).getChildAt(index);
                if (bindAnchorView(child, anchorViewId, isFollowHand)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (!(dialog instanceof AlertDialog)) {
            super.onStart();
            return;
        }
        if (!followHandEnabled) {
            onStop();
            return;
        }
        Bundle bundle = getArguments();
        // -1 means no anchor was found, so a stored id of -1 is also treated as absent.
        int anchorViewId = getArguments() != null ? bundle.getInt("anchor_view_id", -1) : -1;
        if (anchorViewId != -1) {
            // set the anchor view id for extend alertDialog
            Class[] cls = new Class[]{Dialog.class, int.class, boolean.class};
            // Looks up setAnchorViewInfo(Dialog, int, boolean) and calls it with a null receiver,
            // as for a static method. If the class or method is not found, the step is skipped.
            Method setAnchorViewInfo = ReflectUtils
                    .getMethod(ReflectUtils.loadClass("com.hihonor.android.widget.DialogEx"), "setAnchorViewInfo", cls);
            if (setAnchorViewInfo != null) {
                ReflectUtils.invokeMethod(null, setAnchorViewInfo, new Object[] {
                        dialog, anchorViewId, bundle.getBoolean("enable_follow_hand", false) });
            }
        }
        // The anchor info is set before super.onStart shows the dialog.
        super.onStart();
    }
}
