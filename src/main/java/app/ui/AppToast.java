/*
 * Shows toasts built from an inflated custom layout and tracks the most recently created one in
 * currentToast. Each public show call first cancels the tracked toast. On the main thread it then
 * builds and shows the new toast at once; from another thread it posts the text to a main-looper
 * handler, which builds the toast there. The handler also runs a show/cancel pair: a show message
 * re-posts itself every 3 seconds while a cancel message is pending, so a resource toast stays
 * visible for a chosen time. Calls made with an Activity that is finishing or destroyed are
 * dropped.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/*
 * It's a self-encapsulated class for android.widget.Toast,
 *  you should use 'AppToast.showxxx' instead of 'Toast.showxxx' to
 *  show the message in safe mode.
 *
 */
public abstract class AppToast extends Toast {
    /**
     * Internal codes for the timed show/cancel cycle; the handler passes every other code to
     * dispatchMessage.
     */
    private static final int WHAT_CANCEL_CURRENT_TOAST = 1;
    private static final int WHAT_SHOW_CURRENT_TOAST = 2;
    /**
     * Request codes for building a toast on the main thread. Only WHAT_SHOW_LONG gets
     * Toast.LENGTH_LONG, and WHAT_SHOW_RES carries a string resource id instead of text.
     */
    private static final int WHAT_SHOW_LONG = 4080;
    private static final int WHAT_SHOW_SHORT = 4081;
    private static final int WHAT_SHOW_TEXT = 4082;
    private static final int WHAT_SHOW_RES = 4083;
    private static final int WHAT_SHOW_SHORT_IN_CENTER = 4084;
    private static final String TAG = "ToastUtil";

    /**
     * Shared by callers and the main-thread handler; volatile so each thread reads the latest
     * toast reference.
     */
    private static volatile Toast currentToast;

    /**
     * Bound to the main looper, so toasts are created and shown on the UI thread whichever thread
     * posted the message.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                LogUtils.debug(TAG, "msg == null");
                return;
            }
            super.handleMessage(msg);
            int what = msg.what;
            if (what == WHAT_CANCEL_CURRENT_TOAST) {
                if (currentToast != null) {
                    currentToast.cancel();
                    currentToast = null;
                }
                // Dropping queued show messages stops the 3-second re-show loop, so the cancelled
                // toast is not shown again.
                if (hasMessages(WHAT_SHOW_CURRENT_TOAST)) {
                    removeMessages(WHAT_SHOW_CURRENT_TOAST);
                }
                return;
            } else if (what == WHAT_SHOW_CURRENT_TOAST) {
                if (currentToast != null) {
                    currentToast.show();
                }
                // While a cancel is still queued, another show is scheduled 3000 ms later. Once
                // the cancel has run or been removed, no further show is posted and the loop ends.
                if (hasMessages(WHAT_CANCEL_CURRENT_TOAST)) {
                    sendEmptyMessageDelayed(WHAT_SHOW_CURRENT_TOAST, 3000);
                }
                return;
            } else {
                AppToast.dispatchMessage(msg, what);
            }
        }
    };

    /**
     * Hides and forgets the tracked toast and drops any queued timed cancel. A pending show
     * message then finds currentToast null, sees no cancel queued, and stops re-posting.
     */
    public static void cancelCurrent() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        if (handler.hasMessages(WHAT_CANCEL_CURRENT_TOAST)) {
            handler.removeMessages(WHAT_CANCEL_CURRENT_TOAST);
        }
    }

    private static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Builds a LENGTH_LONG toast from the resource id in msg.obj, shows it at once and queues its
     * cancel after msg.arg1 ms. For example, with arg1 = 7000 the toast is shown at 0, 3000 and
     * 6000 ms, and the cancel at 7000 ms removes the show queued for 9000 ms.
     */
    private static void showResIdToast(Message msg) {
        Integer resId = (Integer) AppEnvUtils.safeCast(msg.obj, Integer.class);
        if (resId == null) {
            LogUtils.debug(TAG, "resId is null.");
            return;
        }
        try {
            currentToast = Toast.makeText(AppContext.getInstance().getContext(),
                    resId.intValue(), Toast.LENGTH_LONG);
            handler.sendEmptyMessage(WHAT_SHOW_CURRENT_TOAST);
            handler.sendEmptyMessageDelayed(WHAT_CANCEL_CURRENT_TOAST, msg.arg1);
        } catch (NumberFormatException e) {
            LogUtils.debug(TAG, "makeText NumberFormatException");
        }
    }

    private static void dispatchMessage(Message msg, int what) {
        if (msg == null) {
            LogUtils.debug(TAG, "msg == null");
            return;
        }
        switch (what) {
            case (WHAT_SHOW_RES):
                if (msg.obj instanceof Integer) {
                    showResIdToast(msg);
                }
                break;
            case (WHAT_SHOW_LONG):
            case (WHAT_SHOW_SHORT):
            case (WHAT_SHOW_TEXT):
            case (WHAT_SHOW_SHORT_IN_CENTER):
                if (!(msg.obj instanceof CharSequence)) {
                    return;
                }
                CharSequence sequence = (CharSequence)
                        AppEnvUtils.safeCast(msg.obj, CharSequence.class);
                if (sequence == null) {
                    return;
                }
                // Long duration is used only for WHAT_SHOW_LONG; the short, text and centered
                // codes all use Toast.LENGTH_SHORT.
                int duration = Toast.LENGTH_LONG;
                if (what != WHAT_SHOW_LONG) {
                    duration = Toast.LENGTH_SHORT;
                }
                currentToast = makeToast(AppContext.getInstance().getContext(),
                        sequence, duration);
                if (currentToast == null) {
                    return;
                }
                // makeToast bottom-aligns the toast, so the centered variant overrides the gravity
                // after building.
                if (what == WHAT_SHOW_SHORT_IN_CENTER) {
                    currentToast.setGravity(Gravity.CENTER, 0, 0);
                }
                currentToast.show();
                break;
            default:
                LogUtils.info(TAG, "handleMessage other");
                break;
        }
    }

    /**
     * Only an Activity context can count as gone; an application or other context always passes.
     */
    private static boolean isActivityGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * Inflates the toast layout, then sizes and fills its message view and returns the toast. If
     * no inflater service is found, or the layout's message view is not an HwTextView, the bare
     * Toast is returned early without the custom view or duration.
     */
    private static Toast makeToast(Context context, CharSequence sequence, int duration) {
        Toast toast = new Toast(context);
        Object service = context.getSystemService("layout_inflater");
        LayoutInflater inflate = (service instanceof LayoutInflater
                ? (LayoutInflater) service : null);
        if (inflate == null) {
            return toast;
        }
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        View v = inflate.inflate(R.layout.toast_hub, null);
        if (!(v.findViewById(R.id.message) instanceof HwTextView)) {
            return toast;
        }
        HwTextView textView = (HwTextView) v.findViewById(R.id.message);
        applyLayoutMargins(context, textView);
        textView.setText(sequence);
        // In dark mode the text gets the primary text color from resources; otherwise the layout's
        // own color stays.
        if (AppEnvUtils.isDarkMode()) {
            textView.setTextColor(context.getResources()
                    .getColor(R.color.magic_color_text_primary));
        }
        toast.setView(v);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Clamps the text width to the bounds from ToastSizing. When the view sits in a LinearLayout,
     * its bottom margin is set to the sum of two dimension resources.
     */
    private static void applyLayoutMargins(Context context, HwTextView textView) {
        int[] bounds = ToastSizing.getWidthBounds(context);
        int minWidth = bounds[0];
        int maxWidth = bounds[1];
        textView.setMinWidth(minWidth);
        textView.setMaxWidth(maxWidth);
        ViewGroup.LayoutParams layout = textView.getLayoutParams();
        if (layout instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout;
            params.bottomMargin = context.getResources().getDimensionPixelSize(
                    R.dimen.magic_master_display_5)
                    + context.getResources().getDimensionPixelSize(R.dimen.margin_s);
        }
    }

    public static void setCurrentToast(Toast toast) {
        currentToast = toast;
    }

    /**
     * Resolves the string with the app-wide context and shows it long; with no app context nothing
     * happens.
     */
    public static void showLongRes(int resId) {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return;
        }

        AppToast.showLong(context, AppContext.getInstance().getContext().getString(resId));
    }

    public static void showLong(Context context, CharSequence sequence) {
        if (context == null) {
            return;
        }
        if (isActivityGone(context)) {
            return;
        }
        // Cancelling before branching hides the previous toast even when the new one is built
        // later on the handler.
        cancelCurrent();
        if (isOnMainThread()) {
            // The passed context builds the toast here, while the posted path builds it with the
            // app-wide context instead.
            Toast toast = makeToast(context, sequence,
                    Toast.LENGTH_LONG);
            setCurrentToast(toast);
            if (toast == null) {
                return;
            }
            toast.show();
        } else {
            // Only the text travels in the message; the handler rebuilds the toast on the main
            // thread.
            Message msg = handler.obtainMessage(WHAT_SHOW_LONG);
            msg.obj = sequence;
            msg.sendToTarget();
        }
    }

    public static void showShortRes(int resId) {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return;
        }

        AppToast.showShort(context, AppContext.getInstance().getContext().getString(resId));
    }

    public static void showShort(Context context, CharSequence sequence) {
        if (context == null) {
            return;
        }
        if (isActivityGone(context)) {
            return;
        }
        cancelCurrent();
        if (isOnMainThread()) {
            Toast toast = makeToast(context, sequence,
                    Toast.LENGTH_SHORT);
            setCurrentToast(toast);
            if (toast == null) {
                return;
            }
            toast.show();
        } else {
            Message msg = handler.obtainMessage(WHAT_SHOW_SHORT);
            msg.obj = sequence;
            msg.sendToTarget();
        }
    }

    /**
     * Uses the app-wide context, so a null app context makes this a no-op.
     */
    public static void showShortText(String text) {
        AppToast.showShort(AppContext.getInstance().getContext(), text);
    }

    /**
     * Passes a null context to Toast. The class is abstract and its members are static, so this
     * constructor is reached only through a subclass.
     */
    protected AppToast() {
        super(null);
    }
}
