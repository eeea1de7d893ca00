/*
 * Builds and shows a styled dialog with a title, a message, up to two buttons and an optional
 * list. Builder setters only record values; build() creates the dialog, inflates the layout, binds
 * each view from those values and sizes the window, so setters called after build do not change
 * it. A button click becomes a message on a ButtonHandler, which first runs the matching
 * DialogInterface listener and then dismisses the dialog. The dialog can also close itself after a
 * Timer timeout, swallows window exceptions from show and dismiss, and on dismissal the builder
 * clears the custom view's parent and finishes an Activity context.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hihonor.commonutils.DeviceUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.WindowUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;
import com.hihonor.uilib.widget.dialog.adapter.DialogContentAdapter;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class CustomDialog extends Dialog {
    private static final String TAG = CustomDialog.class.getSimpleName();

    /**
     * Delay in milliseconds before show() dismisses the dialog automatically. Only values above
     * zero schedule a Timer, so the default -1 turns this off.
     */
    private int timeoutMillis = -1;
    private WindowFocusListener listener;
    /**
     * Timer created by show() when a timeout is set; dismiss() cancels it so the pending task no
     * longer fires after a manual close.
     */
    private Timer timer;

    /**
     * Chooses between the fully transparent style and the regular style. The constructor is
     * private, so instances come only from Builder.
     */
    private CustomDialog(Context context, boolean isTransparent) {
        super(context, isTransparent ? R.style.custom_dialog_all_transparent : R.style.custom_dialog);
    }

    /**
     * Sizes and positions the dialog window. Wide layouts (landscape, tablet or wide screen) get a
     * fixed width centered on screen; other screens get a bottom-anchored window spanning the
     * display width minus a margin on each side. A null window, context or attributes leaves the
     * window untouched.
     */
    public static void applyWindowLayout(Window window, Context context) {
        if (window == null || context == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return;
        }

        int landscape = 448;
        if (DeviceUtils.isLandscape(context)
                || DeviceUtils.isPad(context)
                || DeviceUtils.isWideScreen(context)) {
            LogUtils.info(TAG, "is landscape");
            params.width = DeviceUtils.dpToPx(context, landscape);
            params.gravity = Gravity.CENTER;
        } else {
            LogUtils.info(TAG, "is regular");
            DisplayMetrics dm = DeviceUtils.getDisplayMetrics(window);
            int regular = 16;
            int margin = (int) (context.getResources().getDimension(R.dimen.magic_dimens_default_start));
            // Example: a display 1080 px wide with a margin that resolves to 48 px gives a window
            // 1080 - 96 = 984 px wide.
            params.width = dm.widthPixels - margin * 2;
            params.gravity = Gravity.BOTTOM;
            // With bottom gravity, y lifts the window 16 dp above the bottom edge.
            params.y = DeviceUtils.dpToPx(context, regular);
        }

        if (WindowUtils.hasNotchInScreen()) {
            LogUtils.info(TAG, "It's NotchScreen device");
            // Short-edges mode lets the window extend into the display cutout area on notched
            // screens.
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Changes to the attributes take effect only once they are written back with
        // setAttributes.
        window.setAttributes(params);
    }

    private void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Cancels any timeout timer before closing. IllegalArgumentException and BadTokenException
     * from the window manager are logged and swallowed, so callers, including the timer task and
     * ButtonHandler, never see them.
     */
    @Override
    public void dismiss() {
        try {
            if (timer != null) {
                LogUtils.debug(TAG, " Timer cancel !");
                timer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException e) {
            LogUtils.error(TAG, "CustomDialog--dismiss--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.error(TAG, "CustomDialog--dismiss--WindowManager.BadTokenException");
        }
    }

    /**
     * Forwards focus changes to the optional WindowFocusListener; when none is set, the change is
     * only logged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtils.debug(TAG, "onWindowFocusChanged " + hasFocus);
        if (listener != null) {
            listener.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Shows the dialog and, when the timeout is above zero, starts a new Timer whose task
     * dismisses the dialog after timeoutMillis. Because super.show() runs first, a failure there
     * skips the timer. Window exceptions are logged and swallowed as in dismiss().
     */
    @Override
    public void show() {
        try {
            super.show();
            if (timeoutMillis > 0) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogUtils.debug(TAG, "Timeout !");
                        if (timer != null) {
                            dismiss();
                        }
                    }
                }, timeoutMillis);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.error(TAG, "CustomDialog--show--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.error(TAG, "CustomDialog--show--WindowManager.BadTokenException");
        }
    }

    /**
     * Delivers button clicks to their listeners and dismisses the dialog.
     */
    private static final class ButtonHandler extends Handler {
        private static final int MSG_DISMISS_DIALOG = 1;
        /**
         * The button codes equal DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
         * BUTTON_NEUTRAL (-1, -2, -3), so msg.what can be passed straight to
         * OnClickListener.onClick as its which argument.
         */
        private static final int MSG_POSITIVE = -1;
        private static final int MSG_NEGATIVE = -2;
        private static final int MSG_NEUTRAL = -3;

        /**
         * Weak reference so that queued messages do not keep a discarded dialog alive; once the
         * dialog is collected, every message is ignored.
         */
        private WeakReference<DialogInterface> dialogRef;

        private ButtonHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialogRef.get() == null) {
                return;
            }
            int what = msg.what;
            // Button codes go to the listener carried in msg.obj, and MSG_DISMISS_DIALOG closes
            // the dialog if it is still showing. Any other code is ignored.
            if (what != MSG_NEUTRAL && what != MSG_NEGATIVE && what != MSG_POSITIVE) {
                if (what == MSG_DISMISS_DIALOG) {
                    if (dialogRef.get() instanceof CustomDialog) {
                        CustomDialog dialog = (CustomDialog) dialogRef.get();
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                LogUtils.debug(TAG, "CustomDialog--ButtonHandler--IllegalArgumentException");
                            } catch (WindowManager.BadTokenException e) {
                                LogUtils.error(TAG, "CustomDialog--ButtonHandler--WindowManager.BadTokenException");
                            }
                        }
                    }
                    // Drops further queued dismiss messages, such as the delayed one from
                    // dismissDelayMillis, once this one has been handled.
                    if (hasMessages(MSG_DISMISS_DIALOG)) {
                        removeMessages(MSG_DISMISS_DIALOG);
                    }
                }
            } else {
                Object obj = msg.obj;
                if (obj instanceof DialogInterface.OnClickListener) {
                    ((DialogInterface.OnClickListener) obj).onClick(dialogRef.get(), msg.what);
                }
            }
        }
    }

    public static class Builder {
        /**
         * Shared by both buttons. Message.obtain(Message) sends a copy of the prepared template,
         * because a Message can be sent only once; the template therefore stays reusable for
         * repeated clicks. The dismissal is queued after the button message, whatever view was
         * clicked.
         */
        View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }
                Message msg = null;
                int id = view.getId();
                if (id == R.id.dialog_title_message_positive_button) {
                    msg = Message.obtain(positiveMessage);
                } else if (id == R.id.dialog_title_message_negative_button) {
                    msg = Message.obtain(negativeMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Post a message so we dismiss after the above handlers are executed
                handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG).sendToTarget();
            }
        };

        private Context context;
        private CustomDialog dialog;
        private DialogContentAdapter adapter;

        private boolean cancelable;
        private String title;
        private String message;
        private HwTextView negativeButton;
        private String negativeText;
        private HwTextView positiveButton;
        private String positiveText;
        private HwRecyclerView recyclerView;
        private LinearLayout contentView;
        private int textColor = -1;
        private ContentStyle style;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        /**
         * Null until createDialog creates a ButtonHandler. bindContent and bindButtons read it to
         * prepare button messages, so they must run after it is set.
         */
        private Handler handler = null;
        // Beneath are objects needed for Button click
        private Message positiveMessage;
        private Message negativeMessage;

        private RelativeLayout negativeContainer;
        private RelativeLayout positiveContainer;
        private View dividerView;

        private View rootView;
        private HwTextView titleView;
        private HwTextView messageView;
        private boolean transparent;
        private View customView;
        /**
         * Copied to the dialog only when above zero; -1 means no auto-dismiss.
         */
        private int timeoutMillis = -1;
        private Window window;
        private DialogInterface.OnCancelListener cancelListener;
        /**
         * When above zero, createDialog queues a delayed dismiss message, so the delay runs from
         * build(), not from show().
         */
        private long dismissDelayMillis;
        /**
         * Horizontal alignment applied to the message text only.
         */
        private int gravity = Gravity.START;

        /**
         * @param context The context used to create the dialog.
         */
        public Builder(Context context) {
            // Defaults: NORMAL style without the custom content area, cancelable, not transparent.
            this.context = context;
            this.style = ContentStyle.NORMAL;
            this.cancelable = true;
            transparent = false;
        }

        /**
         * Fills the title and the message, hiding each one when empty, then wires the positive
         * button. A positive button with text but no listener is shown but gets no click listener,
         * so tapping it neither calls anything nor dismisses the dialog.
         */
        private void bindContent(View rootView) {
            if (TextUtils.isEmpty(this.title)) {
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(this.title);
            }
            if (TextUtils.isEmpty(this.message)) {
                this.messageView.setVisibility(View.GONE);
            } else {
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(this.message);
                this.messageView.setGravity(gravity);
            }
            // Bind PositiveButton
            if (!TextUtils.isEmpty(this.positiveText)) {
                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setText(this.positiveText);
                if (textColor != -1) {
                    this.positiveButton.setTextColor(textColor);
                }
                LogUtils.debug(TAG, "-----------------", positiveText);
                if (positiveListener != null) {
                    positiveMessage = this.handler.obtainMessage(ButtonHandler.MSG_POSITIVE,
                            positiveListener);
                    this.positiveButton.setOnClickListener(buttonClickListener);
                }
            } else {
                // Without positive text, the positive container and the divider are hidden along
                // with the button.
                this.positiveContainer.setVisibility(View.GONE);
                this.dividerView.setVisibility(View.GONE);
                this.positiveButton.setVisibility(View.GONE);
            }

            bindButtons();
        }

        /**
         * Works like the positive branch of bindContent, but for the negative button. When there
         * is no negative button, the positive container's margins are zeroed so no spacing is left
         * around it. After that, the list is shown only when an adapter exists, and the custom
         * content area only for BLANK_LAYOUT.
         */
        private void bindButtons() {
            if (TextUtils.isEmpty(this.negativeText)) {
                this.negativeContainer.setVisibility(View.GONE);
                this.dividerView.setVisibility(View.GONE);

                this.negativeButton.setVisibility(View.GONE);
                if (this.positiveContainer.getVisibility() == View.VISIBLE
                        && (this.positiveContainer.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                    LinearLayout.LayoutParams otherParam =
                            (LinearLayout.LayoutParams) this.positiveContainer.getLayoutParams();
                    otherParam.setMargins(0, 0, 0, 0);
                    this.positiveContainer.setLayoutParams(otherParam);
                }
            } else {
                this.negativeButton.setVisibility(View.VISIBLE);
                this.negativeButton.setText(this.negativeText);
                if (this.negativeListener != null) {
                    negativeMessage = this.handler.obtainMessage(ButtonHandler.MSG_NEGATIVE,
                            this.negativeListener);
                    this.negativeButton.setOnClickListener(buttonClickListener);
                }
            }

            LinearLayoutManager layoutManager;
            if (adapter != null) {
                layoutManager = new LinearLayoutManager(context);
                this.recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
                this.recyclerView.setEnabled(true);
            } else {
                this.recyclerView.setVisibility(View.GONE);
            }

            this.contentView.setVisibility(
                    this.style == ContentStyle.BLANK_LAYOUT ? View.VISIBLE : View.GONE);
        }

        /**
         * Create a dialog
         */
        private CustomDialog createDialog() {
            // Each call makes a new dialog and handler. The handler has to exist before findViews
            // binds the buttons.
            dialog = new CustomDialog(context, transparent);
            //设置handler后,Button的点击将会发送消息到此handler
            handler = new ButtonHandler(dialog);
            findViews();
            dialog.addContentView(rootView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(rootView);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);

            //dialog延迟关闭
            if (dismissDelayMillis > 0) {
                Message msg = handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG);
                handler.sendMessageDelayed(msg, dismissDelayMillis);
            }

            //设置宽度和位置(是否横屏)
            window = dialog.getWindow();
            // applyWindowLayout returns early if getWindow() gives null.
            applyWindowLayout(window, context);

            if (timeoutMillis > 0) {
                dialog.setTimeoutMillis(timeoutMillis);
            }
            // onDismissed runs on every dismissal, whether it comes from a button, the timeout,
            // the delayed message or a cancel.
            dialog.setOnDismissListener(this::onDismissed);
            return dialog;
        }

        /**
         * Inflates the layout without a parent, looks up each view by id, then binds them. If an
         * id is missing from the layout, the bind steps fail on a null view.
         */
        private void findViews() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.rootView = inflater.inflate(R.layout.base_view_custom_dialog, null);
            this.titleView = this.rootView.findViewById(R.id.dialog_title);
            this.messageView = this.rootView.findViewById(R.id.dialog_content);
            this.positiveButton = this.rootView.findViewById(R.id.dialog_title_message_positive_button);
            this.negativeButton = this.rootView.findViewById(R.id.dialog_title_message_negative_button);
            this.recyclerView = this.rootView.findViewById(R.id.dialog_style_recyclerView);
            this.contentView = this.rootView.findViewById(R.id.dialog_content_view);
            this.negativeContainer = this.rootView.findViewById(R.id.negative_relativeLayout);
            this.positiveContainer = this.rootView.findViewById(R.id.positive_relativeLayout);
            this.dividerView = this.rootView.findViewById(R.id.dialog_button_dividing_line);
            bindContent(this.rootView);
        }

        /**
         * If a custom view was set and the dialog is no longer showing, every child of that view's
         * parent is removed and the reference is dropped. An Activity context is then finished, so
         * dismissing the dialog also closes the Activity that hosts it.
         */
        private void onDismissed(DialogInterface dialog) {
            LogUtils.info(TAG, "dialog OnDismiss");
            if (customView != null && !this.dialog.isShowing()) {
                ViewGroup parent = (LinearLayout) customView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                customView = null;
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        /**
         * Create the Dialog.
         * @return dialog
         */
        public CustomDialog build() {
            createDialog();
            return dialog;
        }

        /**
         * Null until build() has inflated the layout.
         */
        public LinearLayout getContentView() {
            return contentView;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         *
         * @param text     The text to display in the negative button if null, the negative button
         *                 will be hidden
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *                 This will be ignored if null.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // A null text keeps any earlier text, while the listener is always replaced, null
            // included. Without a listener, the button is shown but no click handler is attached.
            if (text != null) {
                this.negativeText = text.toString();
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         *
         * @param text     The text to display in the positive button if null, the positive button
         *                 will be hidden
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *                 This will be ignored if null
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Follows the same rules as setNegativeButton.
            if (text != null) {
                this.positiveText = text.toString();
            }
            this.positiveListener = listener;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setStyle(ContentStyle style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * build() does not add this view to the layout; onDismissed only uses it to clear its
         * parent's children.
         */
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }
    }

    /**
     * Selects whether bindButtons shows the blank content area returned by getContentView.
     */
    public enum ContentStyle {
        /**
         * The custom content area is hidden
         */
        NORMAL,
        /**
         * The custom content area is shown
         */
        BLANK_LAYOUT
    }

    /**
     * Told when the dialog's window gains or loses focus.
     */
    public interface WindowFocusListener {
        void onWindowFocusChanged(boolean hasFocus);
    }
}
