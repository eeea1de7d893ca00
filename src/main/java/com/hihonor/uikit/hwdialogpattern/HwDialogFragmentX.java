/*
 * The androidx counterpart of the anchor handling. Both show overloads search the activity's view
 * tree for a tagged anchor and write its id and follow-hand flag into the arguments. For an
 * AlertDialog, onStart passes these to DialogEx through reflection. onStart can also pass a View
 * anchor, either on its own or with an x/y offset, and picks the overload by whether both offsets
 * still hold -1. Each reflective call is skipped when its class or method is not found.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;

import com.hihonor.commonutils.ReflectUtils;

/**
 * custom default implements of Dialog.
 */
public class HwDialogFragmentX extends DialogFragment {
    /**
     * Gives the resources and decor window used for the search. While it is null, nothing is
     * searched.
     */
    private Activity activity;

    /**
     * When offsetX and offsetY are both -1, the two-argument setAnchorView is used. Any other
     * pair, including one where only a single offset is -1, goes to the offset overload.
     */
    private int offsetX = -1;

    private int offsetY = -1;

    /**
     * When this is false, onStart on an AlertDialog calls onStop and returns before any anchor
     * step and before super.onStart.
     */
    private boolean followHandEnabled = true;

    /**
     * handle anchor view
     */
    private View anchorView;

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
     * Resolves both tag keys by resource name and walks from the decor view, but only when the
     * activity has a window.
     */
    private void setupAnchorView() {
        if (activity == null) {
            return;
        }
        if (activity.getWindow() != null) {
            int anchorViewId = activity.getResources().getIdentifier("magic_dialog_anchor_view_id",
                    "id", "androidhnext");
            int isFollowHand = activity.getResources().getIdentifier("magic_dialog_enable_follow_hand",
                    "id", "androidhnext");
            bindAnchorView(activity.getWindow().getDecorView(), anchorViewId, isFollowHand);
        }
    }

    /**
     * Pre-order, depth-first search that stops at the first view carrying the anchor tag. Its
     * Integer value and optional Boolean follow-hand value are written into the arguments, which
     * are created if missing.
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
        // -1 stands for no tagged anchor, and in that case the id-based call is skipped.
        int anchorViewId = getArguments() != null ? bundle.getInt("anchor_view_id", -1) : -1;
        if (anchorViewId != -1) {
            // set the anchor view id for extend alertDialog
            Class[] cls = new Class[]{Dialog.class, int.class, boolean.class};
            // Reflective lookup of setAnchorViewInfo(Dialog, int, boolean), invoked with a null
            // receiver. The follow-hand flag defaults to false.
            Method setAnchorViewInfo = ReflectUtils
                    .getMethod(ReflectUtils.loadClass("com.hihonor.android.widget.DialogEx"), "setAnchorViewInfo", cls);
            if (setAnchorViewInfo != null) {
                ReflectUtils.invokeMethod(null, setAnchorViewInfo, new Object[] {
                        dialog, anchorViewId, bundle.getBoolean("enable_follow_hand", false) });
            }
        }
        // This runs separately from the tagged-anchor step, so both can apply to the same dialog,
        // with the id first. For example, offsetX = 12 and offsetY = -1 is not the default pair,
        // so the four-argument overload receives (dialog, anchorView, 12, -1).
        if (anchorView != null) {
            if (offsetX == -1 && offsetY == -1) {
                Class[] cls = new Class[]{Dialog.class, View.class};
                Method setAnchorView = ReflectUtils
                        .getMethod(ReflectUtils.loadClass("com.hihonor.android.widget.DialogEx"), "setAnchorView", cls);
                if (setAnchorView != null) {
                    ReflectUtils.invokeMethod(null, setAnchorView, new Object[] {dialog, anchorView});
                }
            } else {
                Class[] cls = new Class[]{Dialog.class, View.class, int.class, int.class};
                Method setAnchorView = ReflectUtils
                        .getMethod(ReflectUtils.loadClass("com.hihonor.android.widget.DialogEx"), "setAnchorView", cls);
                if (setAnchorView != null) {
                    ReflectUtils.invokeMethod(null, setAnchorView,
                            new Object[] {dialog, anchorView, offsetX, offsetY});
                }
            }
        }
        // The anchor calls come first, so they take effect before the dialog is started.
        super.onStart();
    }
}
