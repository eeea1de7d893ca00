/*
 * Shows a floating capsule overlay at the top of the screen when a Bluetooth audio device reports
 * a preemption or a wear change, and routes all other device commands to registered handlers.
 * onStartCommand checks the intent, stores the device address and wraps the bytes in a
 * PayloadPacket. Preemption runs startPreempt, queryDeviceBusiness and an asynchronous config
 * query, then posts to the main handler to build the view, add the window and animate it in. An
 * auto-hide timer or an upward swipe animates it out and removes the window. mCapsuleView,
 * mIsCapsuleAdd and mSlideAnimator are shared, and the PackageStateStore flag "IS_CAPSULE_SHOW"
 * allows one wear capsule per screen-on period.
 */
package com.hihonor.productfeature.capsule;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.android.bluetooth.BluetoothDeviceEx;
import com.hihonor.android.util.HwNotchSizeUtil;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productconnect.bluetoothlib.MbbApi;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.connectservice.command.CommandHandler;
import com.hihonor.productfeature.basefeature.connectservice.command.CommandRegistry;
import com.hihonor.productfeature.shared.SelnoNorReceiver;
import com.hihonor.productfeature.shared.task.SharedTask;
import com.hihonor.uikit.hweffect.engine.HnShadowLayout;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import selnonor.SelnoNorManager;
import animation.SpringInterpolator;
import audio.ProfileConnector;
import app.bluetooth.BluetoothStateManager;
import app.bluetooth.StateListener;
import callback.InvokeCallback;
import app.iconnect.IConnectStateHub;
import iconnect.IConnectManager;
import entity.DeviceConfig;
import entity.TextInfo;
import entity.ThresholdInfo;
import app.model.AppInfo;
import protocol.frame.PayloadPacket;
import protocol.PacketCodec;
import device.report.DeviceInfo2;
import device.report.HiViewReporter;
import callback.RequestCallback;
import shadow.ShadowHeightHelper;

/**
 * The type Capsule service.
 */
public class CapsuleService extends Service implements BluetoothSppManager.StateChangeListener, Observer, SharedTask.CapsuleCallback,
        StateListener {

    private static final String TAG = CapsuleService.class.getSimpleName();

    /**
     * Delay in milliseconds before the capsule hides itself when no back icon is shown; addWindow
     * arms it.
     */
    private static final long AUTO_DISMISS_TIME = 5000;

    /**
     * Longer auto-hide delay used when the back icon is shown.
     */
    private static final long AUTO_DISMISS_SWITCH_TIME = 10000;

    /**
     * Reported as "errcode" when initCapsuleView or addWindow finds the window already added.
     */
    private static final int ERROR_CODE_SUCC = 1;

    /**
     * Reported as "errcode" when addWindow cannot get a WindowManager.
     */
    private static final int ERROR_CODE_FAILED = 2;

    /**
     * Stored in mType and sent as "status" when the preempt config's device key differs from the
     * packet's, so the capsule shows the transfer text.
     */
    private static final int SWITCH = 0;

    /**
     * Stored in mType and sent as "status" when both device keys match, so the capsule shows only
     * the connected text.
     */
    private static final int NO_SWITCH = 1;

    /**
     * Guards creation and cancelling of mSlideAnimator in startHideAnimation and stopAnimation.
     * removeCapsuleView and addWindow instead lock on the service instance.
     */
    private static final Object LOCK = new Object();

    /**
     * Built with no looper argument, so it binds to the thread that creates the service, which is
     * the main thread. Every window and view change is posted here.
     */
    private final Handler mHandler = new Handler();

    /**
     * Kept as one instance so the delayed auto-hide posted in addWindow can be removed with the
     * other pending callbacks.
     */
    private final Runnable mHideRunnable = this::startHideAnimation;

    /**
     * Non-null once registered, which keeps registerScreenReceiver from registering twice.
     */
    private ScreenStateReceiver mScreenReceiver;

    private Context mContext;

    /**
     * Stream types copied from the last TextInfo in canPreempt. They stay -1 until then and are
     * sent in reports and in the resume request.
     */
    private int mPreStreamType = -1;

    private int mCurStreamType = -1;

    /**
     * -1 until a preempt capsule is shown, then SWITCH or NO_SWITCH. Read by reportAddResult.
     */
    private int mType = -1;

    /**
     * Root of the inflated capsule. It becomes null again only after removeViewImmediate succeeds
     * in removeCapsuleView.
     */
    private View mCapsuleView;

    private HnShadowLayout mShadowLayout;

    /**
     * Window offsets copied into the layout params in addWindow. They are relative to the
     * top-centre gravity from createWindowParams.
     */
    private int mWindowX;

    private int mWindowY;

    /**
     * Raw screen coordinates saved on ACTION_DOWN, so ACTION_UP can tell which way the finger
     * moved.
     */
    private int mDownX;

    private int mDownY;

    /**
     * Resting Y of the shadow layout once shown. It is set per orientation in initCapsuleView.
     */
    private float mShownTranslationY;

    /**
     * Distance the capsule starts above and returns above its resting place. Animations use it
     * negated.
     */
    private float mHiddenTranslationY;

    /**
     * Latest show or hide animator. It is volatile because stopAnimation reads it before taking
     * LOCK.
     */
    private volatile ObjectAnimator mSlideAnimator;

    /**
     * True from a successful addView until removeViewImmediate. It stops a second window from
     * being added.
     */
    private volatile boolean mIsCapsuleAdd;

    private PayloadPacket mPendingPreempt;

    /**
     * Address from the latest valid start intent. Reporting, resume, device type lookup and
     * reconnect replay all use it.
     */
    private String mDeviceAddress;

    private MbbApi mMbbApi = new MbbApi();

    /**
     * Builds the registry key from the first two bytes only and passes the whole array to the
     * handler. Each byte is read unsigned and formatted with at least two digits. For example,
     * bytes 0x2B and 0x03 give 43 and 3, so the key is "43"+"03" = "4303". A byte of 0xFF gives
     * "255", so a key can be longer than four characters.
     */
    private void dispatchCommand(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            LogUtils.error(TAG, "command bytes illegal");
            return;
        }
        NumberFormat nf = new DecimalFormat("00");
        // Masking turns the signed byte into 0..255; for example (byte) 0xF0 is -16 before masking
        // and 240 after.
        int first = bytes[0] & 0xFF;
        int second = bytes[1] & 0xFF;
        String bytesToCommand = nf.format(first) + nf.format(second);
        LogUtils.debug(TAG, "bytesToCommand=" + bytesToCommand);
        if (StringUtils.isEmpty(bytesToCommand)) {
            return;
        }
        // An unknown key only logs; the command is dropped.
        CommandHandler commandHandler = CommandRegistry.getInstance().getCommand(bytesToCommand);
        if (commandHandler != null) {
            commandHandler.execute(bytes);
        } else {
            LogUtils.debug(TAG, "command null");
        }
    }

    /**
     * The packet is kept until onDeviceInfoReady clears it, so a reconnect in
     * onStateChanged can replay this preemption if the query never answers.
     */
    private void startPreempt(String deviceMac, PayloadPacket payloadPacket) {
        TextInfo textInfo = PacketCodec.parseTextInfo(payloadPacket.getPayload());
        String deviceBtName = BluetoothUtils.getDeviceAlias(deviceMac);
        LogUtils.info(TAG, "preempt start");
        mPendingPreempt = payloadPacket;
        startPreemptCheck(textInfo, deviceMac, deviceBtName);
    }

    /**
     * Returns nothing to the touch system; the listener in initCapsuleView returns false, so
     * children such as the back icon still get their clicks.
     */
    private void onCapsuleTouch(View view, MotionEvent event) {
        int moveX = (int) event.getRawX();
        int moveY = (int) event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = moveX;
            mDownY = moveY;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any release above the press point closes the capsule. For example, down at y=300 and
            // up at y=250 gives -50 and starts the hide animation, while a release below or level
            // does nothing.
            int deltaY = moveY - mDownY;
            if (deltaY < 0) {
                startHideAnimation();
            }
        }
    }

    /**
     * Shows a capsule only when an earbud newly reports state 1 and neither side was 1 before. A
     * state of -1 means no report and keeps the stored value. For example, stored left 0 and right
     * 0 with new left 1 shows the capsule. Stored left 1 with new right 1 does not.
     */
    private void handleWearMessage(String deviceMac, PayloadPacket payloadPacket) {
        LogUtils.info(TAG, "handleWearMsg");
        String btName = BluetoothUtils.getDeviceAlias(deviceMac);
        DeviceConfig deviceConfig = PacketCodec.parseDeviceConfig(payloadPacket.getPayload());

        if (deviceConfig == null) {
            LogUtils.info(TAG, "wearDetectionStatus is null");
            return;
        }
        boolean isShowCapsuleThisTime = (boolean) PackageStateStore.get("IS_CAPSULE_SHOW", false);
        int lastTimeLeftState = (int) PackageStateStore.get("LAST_LEFT_STATE", 0);
        int lastTimeRightState = (int) PackageStateStore.get("LAST_RIGHT_STATE", 0);
        // addWindow sets this flag and a screen-off broadcast clears it. While it is set, only the
        // stored states are updated, so the capsule appears at most once per screen-on period.
        if (isShowCapsuleThisTime) {
            LogUtils.info(TAG, "this time the bright screen has popped up");
            PackageStateStore.put("LAST_LEFT_STATE",
                    deviceConfig.getLeftState() != -1 ? deviceConfig.getLeftState() : lastTimeLeftState);
            PackageStateStore.put("LAST_RIGHT_STATE",
                    deviceConfig.getRightState() != -1 ? deviceConfig.getRightState() : lastTimeRightState);
            return;
        }
        if ((deviceConfig.getLeftState() == 1 || deviceConfig.getRightState() == 1)
                && lastTimeLeftState != 1
                && lastTimeRightState != 1) {
            // The view and window are built on the main handler, because this method is reached
            // from onStartCommand and not from a UI callback.
            mHandler.post(() -> showCapsule(btName));
        }
        PackageStateStore.put("LAST_LEFT_STATE",
                deviceConfig.getLeftState() != -1 ? deviceConfig.getLeftState() : lastTimeLeftState);
        PackageStateStore.put("LAST_RIGHT_STATE",
                deviceConfig.getRightState() != -1 ? deviceConfig.getRightState() : lastTimeRightState);
    }

    private void initCapsuleView(
            String btName, String businessTitle, boolean isCapsuleSwitch, boolean isBackIconShow) {
        // stopAnimation cancels any animator and removes the old window before a new one is built.
        // It does nothing when no animator was ever created.
        if (mCapsuleView != null) {
            LogUtils.info(TAG, "initView mCapsuleView had showed, remove old view :stopAnimation");
            stopAnimation();
        }

        // The view is still set here only when the stop step did not remove it. If the window is
        // still marked added, the existing capsule is kept and success is reported, with no second
        // window.
        if (mIsCapsuleAdd && mCapsuleView != null) {
            LogUtils.info(TAG, "initView mIsCapsuleAdd true");
            reportAddResult(ERROR_CODE_SUCC);
            return;
        }
        // The shell layout is inflated first, and the preempt content is then added inside its
        // pattern_root_view container.
        mCapsuleView = View.inflate(mContext, R.layout.view_capsule_window, null);
        ViewGroup viewGroup = mCapsuleView.findViewById(R.id.pattern_root_view);
        viewGroup.addView(View.inflate(mContext, R.layout.layout_capsule_preempt, null));

        Configuration configuration = getResources().getConfiguration();
        // In portrait the capsule rests below the taller of the notch and the status bar, since
        // the window may extend into the cutout area. Landscape uses a fixed margin.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mShownTranslationY = Math.max(getNotchHeight(), getStatusBarHeight());
        } else {
            mShownTranslationY = mContext.getResources().getDimension(com.hihonor.uilib.R.dimen.margin_m);
        }
        mHiddenTranslationY = mContext.getResources().getDimension(com.hihonor.uilib.R.dimen.magic_text_size_headline4);
        // Every touch on the capsule goes through onCapsuleTouch so an upward swipe can close it.
        mCapsuleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                onCapsuleTouch(view, event);
                return false;
            }
        });
        mShadowLayout = mCapsuleView.findViewById(R.id.sl_capsule_view);
        // Content is filled before addWindow, so the sizes set on the icon and capsule apply at
        // the window's first layout.
        fillCapsuleContent(btName, businessTitle, isCapsuleSwitch, isBackIconShow);
        mHiddenTranslationY = mContext.getResources().getDimension(com.hihonor.uilib.R.dimen.magic_text_size_headline4);
        addWindow(isBackIconShow);
    }

    private void onWindowShown() {
        startShowAnimation();
    }

    /**
     * Runs on a pool thread through scheduleSmartConnect. Any success result enables the receiver
     * whatever the Boolean holds, and a failure is ignored.
     */
    private void querySmartConnect() {
        MbbApi mbbApi = new MbbApi();
        mbbApi.getSmartConnect(new InvokeCallback() {
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onSuccess(Object object) {
                onResult((Boolean) object);
            }

            public void onResult(Boolean aBoolean) {
                app.headset.SelnoNorManager.getInstance().enableSelnoNorReceiver(
                        getApplicationContext());
            }
        });
    }

    private void cancelAnimation() {
        stopAnimation();
    }

    /**
     * Used by the wear path: no title, no switch text and no back icon, so the capsule says
     * connected and hides after the short delay.
     */
    private void showCapsule(String btName) {
        initCapsuleView(btName, "", false, false);
    }

    /**
     * Does the same registration as update() once the SDK reports ready. A false state changes
     * nothing.
     */
    private void onSdkStateChanged(boolean state) {
        LogUtils.info(TAG, "iConnect SDK state: " + state);
        if (!state) {
            return;
        }
        BluetoothSppManager.getInstance().addFeedbackListener(CapsuleService.this);
        scheduleSmartConnect();
        registerScreenReceiver();
    }

    /**
     * mType is set before initCapsuleView so that any reportAddResult inside it sends the right
     * type. The timed report pairs with the "audio_preempt" start mark set in onStartCommand.
     */
    private void showPreemptNoSwitch(LinkedHashMap<String, String> map, String btName) {
        mType = NO_SWITCH;
        map.put("status", String.valueOf(NO_SWITCH));
        initCapsuleView(btName, "", false, false);
        HiViewReporter.getInstance().reportHiviewInfoWithTiming(991946004,
                "audio_preempt", mDeviceAddress, map, this);
    }

    /**
     * Shows the transfer text with the device title and, when allowed, the back icon that triggers
     * a resume. The report uses the same timing key as the no-switch path.
     */
    private void showPreemptWithSwitch(LinkedHashMap<String, String> map,
                                       String btName, TextInfo deviceBusinessListInfo, boolean isBackIconShow) {
        mType = SWITCH;
        map.put("status", String.valueOf(SWITCH));
        initCapsuleView(btName, deviceBusinessListInfo.getTitle(), true, isBackIconShow);
        HiViewReporter.getInstance().reportHiviewInfoWithTiming(991946004,
                "audio_preempt", mDeviceAddress, map, this);
    }

    /**
     * Callback of the asynchronous preempt config query. It can run off the main thread, so the
     * capsule is only posted to mHandler. The pending packet is cleared before the null check, so
     * even an empty answer stops a reconnect replay.
     */
    private void onDeviceInfoReady(TextInfo deviceBusinessListInfo, String btName,
                                   boolean isBackIconShow, final ThresholdInfo bluetoothPreemptConfigInfo) {
        mPendingPreempt = null;
        if (bluetoothPreemptConfigInfo == null) {
            return;
        }
        LinkedHashMap<String, String> mInfo = new LinkedHashMap<>();
        mInfo.put("preStreamType", String.valueOf(mPreStreamType));
        mInfo.put("curStreamType", String.valueOf(mCurStreamType));
        mInfo.put("tasktype", String.valueOf(1));
        // Compares array contents, not references. Matching keys mean the audio is already on the
        // reported device and no switch text is needed.
        if (Arrays.equals(bluetoothPreemptConfigInfo.getDeviceKey(), deviceBusinessListInfo.getDeviceKey())) {
            mHandler.post(() -> showPreemptNoSwitch(mInfo, btName));
        } else {
            mHandler.post(() -> showPreemptWithSwitch(mInfo, btName, deviceBusinessListInfo, isBackIconShow));
        }
    }

    private void onResumeHide() {
        startHideAnimation();
    }

    /**
     * Decides whether the back icon is allowed, then asks the device's audio channel for its
     * preempt config. The answer continues in onDeviceInfoReady.
     */
    private void queryDeviceBusiness(TextInfo deviceBusinessListInfo,
                                     String deviceMac, String btName, boolean isHasAudio) {
        if (deviceBusinessListInfo == null) {
            LogUtils.info(TAG, "deviceBusinessListInfo is null");
            return;
        }
        // Because of the short-circuit, canPreempt, and with it the update of mPreStreamType and
        // mCurStreamType, runs only when audio is reported. Otherwise the stream fields keep their
        // earlier values.
        boolean isBackIconShow = isHasAudio && canPreempt(deviceBusinessListInfo);
        BluetoothSppManager.getInstance().getChannel(deviceMac).getAudioService().queryPreemptConfig(
                bluetoothPreemptConfigInfo -> onDeviceInfoReady(deviceBusinessListInfo,
                        btName, isBackIconShow, bluetoothPreemptConfigInfo));
    }

    /**
     * Safe to call repeatedly, since onSdkStateChanged and update() both call it. Only the first
     * call registers.
     */
    private void registerScreenReceiver() {
        if (mScreenReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenReceiver = new ScreenStateReceiver();
        registerReceiver(mScreenReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Locks on the service instance and cancels every pending handler callback, including the
     * auto-hide and any posted show animation. The view is hidden before the attach check, so an
     * unattached view ends up GONE but stays in mCapsuleView.
     */
    private synchronized void removeCapsuleView() {
        if (mCapsuleView == null) {
            LogUtils.info(TAG, "mCapsuleView == null");
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mCapsuleView.setVisibility(View.GONE);
        Object systemService = getSystemService(Context.WINDOW_SERVICE);
        ViewParent parent = mCapsuleView.getParent();
        LogUtils.info(TAG, "removeView parent==null？" + (parent == null) + " mIsCapsuleAdd = " + mIsCapsuleAdd);
        if (parent == null || !mIsCapsuleAdd) {
            return;
        }
        // removeViewImmediate detaches the view before returning, so the state can be cleared
        // right after.
        if (systemService instanceof WindowManager) {
            ((WindowManager) systemService).removeViewImmediate(mCapsuleView);
            mCapsuleView = null;
            mIsCapsuleAdd = false;
        }
    }

    /**
     * Sends the add outcome with the current stream types and mType; errcode is ERROR_CODE_SUCC or
     * ERROR_CODE_FAILED.
     */
    private void reportAddResult(int errcode) {
        LinkedHashMap<String, Object> mInfo = new LinkedHashMap<>();
        mInfo.put("preStreamType", mPreStreamType);
        mInfo.put("curStreamType", mCurStreamType);
        mInfo.put("type", mType);
        mInfo.put("errcode", errcode);
        HiViewReporter.getInstance().reportHiview(950022003, mInfo);
    }

    /**
     * Click handler of the back icon; the view parameter only fits the OnClickListener signature.
     * It reports the click, starts timing under "audio_manual_resume", clears the switch state,
     * hides the capsule and asks SharedTask to resume the previous stream with priority 30. Both
     * callbacks close the timing under that same key.
     */
    private void sendResumeEvent(View view) {
        LogUtils.info(TAG, "sendResumeEvent start");
        LinkedHashMap<String, Object> mapInfo = new LinkedHashMap<>();
        mapInfo.put("preStreamType", String.valueOf(mPreStreamType));
        mapInfo.put("curStreamType", String.valueOf(mCurStreamType));
        mapInfo.put("priority", String.valueOf(30));
        HiViewReporter.getInstance().reportHiviewInfo(991946003, mapInfo, this);
        HiViewReporter.getInstance().markStartTime("audio_manual_resume", mDeviceAddress, System.currentTimeMillis());

        SharedTask.StreamState curResumeState = new SharedTask.StreamState();
        curResumeState.setCurStreamType(mCurStreamType);
        curResumeState.setPreStreamType(mPreStreamType);
        curResumeState.setPriority(30);
        ProfileConnector.getInstance().resetBluetoothSwitch(mDeviceAddress);
        // Posted instead of called directly, so the hide starts after this click handler returns
        // on the main thread.
        mHandler.post(this::onResumeHide);
        SharedTask.getInstance().requestResume(mDeviceAddress, curResumeState, new SharedTask.ResumeCallback() {
            @Override
            public void onFailed(int code, SharedTask.StreamState stateInfo, int errCode) {
                LogUtils.info(TAG, "sendResumeEvent onFail");
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("preStreamType", stateInfo.getPreStreamType());
                map.put("curStreamType", stateInfo.getCurStreamType());
                map.put("priority", stateInfo.getPriority());
                map.put("errcode", errCode);
                HiViewReporter.getInstance().reportHiviewWithTiming(950022004, "audio_manual_resume", mDeviceAddress, map);
            }

            @Override
            public void onSucceeded(int code, SharedTask.StreamState stateInfo) {
                LogUtils.info(TAG, "sendResumeEvent success");
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                HiViewReporter.getInstance().reportHiviewInfoWithTiming(991946009, "audio_manual_resume", mDeviceAddress, map, mContext);
            }
        }, true);
    }

    /**
     * Fills name, icon and status text, then sizes the capsule from the measured text. The icon is
     * square: width and height are both the banner radius plus the icon radius in pixels. Its
     * params are changed in place, which is enough because the view is not attached yet.
     */
    private void fillCapsuleContent(
            String name,
            String businessTitle,
            boolean isCapsuleSwitch,
            boolean isBackIconShow) {
        HwTextView tvName = mCapsuleView.findViewById(R.id.tv_capsule_name);
        HnShadowLayout shadowLayout = mCapsuleView.findViewById(R.id.sl_capsule_view);
        shadowLayout.setShadowType(1);
        tvName.setText(name);
        HwImageView ivIcon = mCapsuleView.findViewById(R.id.iv_capsule_icon);
        String type = getDeviceType();
        // Only this device type string replaces the layout's default icon; any other value,
        // including the empty result of getDeviceType, keeps it.
        if (TextUtils.equals(type, "32770")) {
            ivIcon.setImageResource(R.drawable.ic_earphone_thor);
        }
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_banner)
                + getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_icon);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_banner)
                + getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_icon);

        HwTextView tvContent = mCapsuleView.findViewById(R.id.tv_capsule_content);
        LinearLayout linearLayout = mCapsuleView.findViewById(R.id.capsule_text_layout);
        HwImageView ivBackIcon = mCapsuleView.findViewById(R.id.iv_control_back_icon);
        adjustTextMargin(linearLayout, isCapsuleSwitch, isBackIconShow);
        tvName.setText(name);
        if (isBackIconShow) {
            ivBackIcon.setVisibility(View.VISIBLE);
        } else {
            ivBackIcon.setVisibility(View.GONE);
        }
        // Switch mode joins the transfer text and the business title directly; otherwise the fixed
        // connected text is used.
        if (isCapsuleSwitch) {
            tvContent.setText(getResources().getString(R.string.transfer_device) + businessTitle);
        } else {
            tvContent.setText(R.string.connected);
        }
        ivBackIcon.setOnClickListener(this::sendResumeEvent);
        // Widths come from each view's own paint, so they follow the font scale pinned by
        // getResources.
        float textSize1 = tvName.getPaint().measureText(tvName.getText().toString());
        float textSize2 = tvContent.getPaint().measureText(tvContent.getText().toString());
        adjustCapsuleWidth(textSize1, textSize2);
    }

    /**
     * Adds an icon allowance to the wider text and keeps the result between one capsule size and
     * three sizes plus two spaces. For example, with size 100 and space 8 the range is 100..316. A
     * total of 80 becomes 100 and 400 becomes 316, while 200 leaves the layout's own width.
     */
    private void adjustCapsuleWidth(float textSize1, float textSize2) {
        float flashBankCardIconWidth = mContext.getResources().getDimension(
                com.hihonor.uilib.R.dimen.magic_text_size_headline2);
        float textTotalWidth = Math.max(textSize1, textSize2) + flashBankCardIconWidth;
        ShadowHeightHelper shadowHeightHelper = new ShadowHeightHelper(CapsuleService.this, 1);
        float capsuleSinSize = shadowHeightHelper.getCapsuleSize();
        int capsuleSpace = shadowHeightHelper.getCapsuleSpace();
        // The capsule size is truncated to whole pixels before the bounds are worked out.
        int minCapsuleSize = (int) capsuleSinSize;
        int maxFont = 3;
        int maxCapsuleSize = maxFont * minCapsuleSize + capsuleSpace + capsuleSpace;
        if ((textTotalWidth < minCapsuleSize || textTotalWidth > maxCapsuleSize)) {
            RelativeLayout rlCapsule = mCapsuleView.findViewById(R.id.rl_capsule_view);
            ViewGroup.LayoutParams params = rlCapsule.getLayoutParams();
            // Clamp the capsule width between one and three capsule sizes
            params.width = textTotalWidth < minCapsuleSize ? minCapsuleSize : maxCapsuleSize;
            rlCapsule.setLayoutParams(params);
        } else {
            LogUtils.info(TAG, "not to set capsule view width");
        }
    }

    /**
     * Sets the text block's end margin: a smaller one when both switch text and back icon are
     * shown, so the icon has room, and a larger one otherwise. It only acts when the params are
     * LinearLayout params.
     */
    private void adjustTextMargin(LinearLayout tvLayout, boolean isCapsuleSwitch, boolean isBackIconShow) {
        // Upper-casing with Locale.ROOT keeps the comparison below independent of the device's own
        // locale rules.
        String language = getResources().getConfiguration().locale.getLanguage().toUpperCase(Locale.ROOT);
        ViewGroup.LayoutParams params = tvLayout.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
            if (isCapsuleSwitch && isBackIconShow) {
                linearLayoutParams.setMarginEnd((int) getResources().getDimension(
                        R.dimen.magic_dimens_element_vertical_middle_2));
            } else {
                linearLayoutParams.setMarginEnd((int) getResources().getDimension(
                        R.dimen.magic_dimens_element_vertical_large_2));
            }
            // Only this language code gets an extra bottom margin under the text.
            if (TextUtils.equals(language, "MY")) {
                linearLayoutParams.bottomMargin = (int) getResources().getDimension(
                        R.dimen.magic_horizontal_bolded_divider_height);
            }
        }
    }

    /**
     * Moves only the shadow layout, not the window, from above the top to its resting Y in 400 ms
     * with a spring curve. It does not take LOCK.
     */
    private void startShowAnimation() {
        mSlideAnimator = ObjectAnimator.ofFloat(mShadowLayout, "translationY", -mHiddenTranslationY,
                mShownTranslationY);
        mSlideAnimator.setDuration(400);
        SpringInterpolator springInterpolator = new SpringInterpolator(450, 33);
        mSlideAnimator.setInterpolator(springInterpolator);
        mSlideAnimator.start();
    }

    /**
     * Slides the capsule back up in 200 ms and removes the window when the animation ends.
     * Android's cancel() also delivers onAnimationEnd, so removeCapsuleView can run here and again
     * from stopAnimation. The second call returns at its null check once the view is gone.
     */
    private void startHideAnimation() {
        synchronized (LOCK) {
            LogUtils.info(TAG, "startDisappearAnimation");
            mSlideAnimator = ObjectAnimator.ofFloat(mShadowLayout, "translationY", mShownTranslationY,
                    -mHiddenTranslationY);
            mSlideAnimator.setDuration(200);
            mSlideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtils.info(TAG, "onAnimationEnd removeView");
                    removeCapsuleView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    LogUtils.info(TAG, "onAnimationCancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            mSlideAnimator.start();
        }
    }

    /**
     * The null check is made before taking LOCK. Inside the lock a running animator is cancelled,
     * then the window is removed whether or not anything was running.
     */
    private void stopAnimation() {
        LogUtils.info(TAG, "stopAnimation");
        if (mSlideAnimator == null) {
            return;
        }
        synchronized (LOCK) {
            if (mSlideAnimator.isRunning()) {
                mSlideAnimator.cancel();
            }
            removeCapsuleView();
        }
    }

    private void unregisterScreenReceiver() {
        if (mScreenReceiver != null) {
            unregisterReceiver(mScreenReceiver);
        }
    }

    /**
     * Locks on the service instance. A window already added is not added again and its auto-hide
     * timer is not re-armed.
     */
    private synchronized void addWindow(final boolean isBackIconShow) {
        if (mIsCapsuleAdd) {
            LogUtils.info(TAG, "addWindow mIsCapsuleAdd true");
            reportAddResult(ERROR_CODE_SUCC);
            return;
        }
        mCapsuleView.setVisibility(View.VISIBLE);
        mCapsuleView.setFocusable(false);
        LogUtils.info(TAG, "addWindow");
        WindowManager.LayoutParams windowParams = createWindowParams();
        // The type and flags set here replace those from createWindowParams. An overlay type needs
        // the draw-over-other-apps permission, and NOT_FOCUSABLE keeps key input with the app
        // below.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        windowParams.x = mWindowX;
        windowParams.y = mWindowY;
        windowParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        Object systemService = getSystemService(Context.WINDOW_SERVICE);
        if (!(systemService instanceof WindowManager) || systemService == null) {
            reportAddResult(ERROR_CODE_FAILED);
        } else {
            ((WindowManager) systemService).addView(mCapsuleView, windowParams);
            mIsCapsuleAdd = true;
            // handleWearMessage reads this flag to stop a second wear capsule until the screen
            // goes off.
            PackageStateStore.put("IS_CAPSULE_SHOW", true);
            // The auto-hide delay doubles to 10 seconds when the back icon is shown.
            mHandler.postDelayed(mHideRunnable, isBackIconShow
                    ? AUTO_DISMISS_SWITCH_TIME : AUTO_DISMISS_TIME);
        }
        // Posted, so the slide-in starts after this method returns and the window is attached.
        mHandler.post(this::onWindowShown);
    }

    /**
     * Saves both stream types and returns false only for the single pair previous 5 with current
     * 3. For example, previous 5 with current 1 returns true.
     */
    private boolean canPreempt(TextInfo deviceBusinessListInfo) {
        LogUtils.info(TAG, "canPreempt current stream type:" + deviceBusinessListInfo.getPreStreamType());
        mPreStreamType = deviceBusinessListInfo.getPreStreamType();
        mCurStreamType = deviceBusinessListInfo.getCurStreamType();
        if (deviceBusinessListInfo.getPreStreamType() != 5 || deviceBusinessListInfo.getCurStreamType() != 3) {
            return true;
        }
        return false;
    }

    /**
     * Moves the smart-connect query off the calling thread onto a shared pool.
     */
    private void scheduleSmartConnect() {
        ThreadPoolHolder.getPool5().execute(this::querySmartConnect);
    }

    private void startPreemptCheck(TextInfo deviceBusinessListInfo, String deviceMac, String btName) {
        // Audio counts as present when either stream type is not -1; the pair (-1, -1) gives false
        // and so no back icon.
        boolean isBleOrClassic = deviceBusinessListInfo.getPreStreamType() != -1
                || deviceBusinessListInfo.getCurStreamType() != -1;
        queryDeviceBusiness(deviceBusinessListInfo, deviceMac, btName, isBleOrClassic);
    }

    /**
     * Base parameters: wrap-content size, zero offsets, a translucent format and top-centre
     * gravity. Short-edge cutout mode lets the window reach into the notch area, which is why the
     * show offset allows for the notch height.
     */
    private WindowManager.LayoutParams createWindowParams() {
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0,
                0,
                PixelFormat.TRANSLUCENT);
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowParams.type = 2008;
        windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        windowParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return windowParams;
    }

    /**
     * Returns an empty string when there is no Bluetooth adapter or no stored address. Otherwise
     * it returns the extended device info for the stored address, not for any address passed in.
     */
    private String getDeviceType() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || TextUtils.isEmpty(mDeviceAddress)) {
            return "";
        }
        BluetoothDevice bleDevice = adapter.getRemoteDevice(mDeviceAddress);
        String result = BluetoothDeviceEx.getDeviceInfo(bleDevice, 19);
        LogUtils.info(TAG, "getDeviceType : " + result);
        return result;
    }

    /**
     * Uses element 1 of the returned array. It falls back to 0 when the array is null or has fewer
     * than two entries.
     */
    private int getNotchHeight() {
        int[] notchSize = HwNotchSizeUtil.getNotchSize();
        if (notchSize == null || notchSize.length < 2) {
            return 0;
        }
        return notchSize[1];
    }

    private int getStatusBarHeight() {
        Resources resources = getApplicationContext().getResources();
        // 获取状态栏高度的资源id
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform dimension does not exist, so the height falls
        // back to 0.
        if (resourceId > 0) {
            return getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Registers device details for reporting only once per address. The query goes to the current
     * channel, but the result is stored under deviceMac. A failure is only logged, so the next
     * call tries again.
     */
    public void initDataReport(String deviceMac) {
        if (HiViewReporter.getInstance().isDeviceRegistered(deviceMac)) {
            return;
        }
        BluetoothSppManager.getInstance().getCurrentChannel().getDeviceService().queryDeviceInfo(new RequestCallback() {
            @Override
            public void onFailure(int errCode) {
                LogUtils.debug(TAG, "get device info error");
            }

            @Override
            public void onSuccess(Object response) {
                onAppInfo((AppInfo) response);
            }

            public void onAppInfo(AppInfo info) {
                if (info == null) {
                    return;
                }
                LogUtils.info(TAG, "initDataReportUtil getSubModeId = " + info.getLevel());
                DeviceInfo2 deviceInfo = new DeviceInfo2();
                deviceInfo.setDeviceType(info.getPackageName());
                deviceInfo.setFirmwareVersion(info.getUrl());
                deviceInfo.setDeviceTag(info.getDescription());
                HiViewReporter.getInstance().putDeviceInfo(deviceMac, deviceInfo);
            }
        });
    }

    /**
     * Called by SharedTask and posted because the window must be changed on the main thread.
     */
    @Override
    public void onCapsuleStop() {
        mHandler.post(this::cancelAnimation);
    }

    /**
     * A disconnect does nothing. On connect, the smart-connect query runs again and any preemption
     * whose config never arrived is replayed for the stored address, not for deviceMac.
     */
    @Override
    public void onStateChanged(String deviceMac, boolean isConnected) {
        LogUtils.info(TAG, "stateChange");
        if (isConnected) {
            scheduleSmartConnect();
            if (!TextUtils.isEmpty(mDeviceAddress) && mPendingPreempt != null) {
                startPreempt(mDeviceAddress, mPendingPreempt);
            }
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.info(TAG, "onBind");
        return null;
    }

    /**
     * Hides the capsule on any configuration change, because the resting offset was computed for
     * the old orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        startHideAnimation();
    }

    /**
     * Registers this service with the connection hub, the SDK feedback listeners and SharedTask.
     * Channel listeners and the screen receiver are added later, in onSdkStateChanged or update(),
     * once the SDK reports ready.
     */
    @Override
    public void onCreate() {
        LogUtils.info(TAG, "onCreate");
        super.onCreate();
        mContext = this;
        SelnoNorManager.getInstance().queryBluetoothAddress();
        IConnectStateHub.getInstance().addObserver(this);
        IConnectManager.getInstance().addFeedbackListener(CapsuleService.this);
        SharedTask.getInstance().setCapsuleManager(this);
        IConnectManager.getInstance().setInitStateCallback(ok -> onSdkStateChanged(ok));
        BluetoothStateManager.getInstance().startListening(AppContext.getInstance().getContext());
        SelnoNorReceiver.getInstance().registerAwareness();
    }

    /**
     * The window is removed first, then the pending callbacks, the receiver and the listeners
     * added elsewhere are dropped.
     */
    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        super.onDestroy();
        removeCapsuleView();
        BluetoothSppManager.getInstance().removeFeedbackListener(this);
        mHandler.removeCallbacksAndMessages(null);
        unregisterScreenReceiver();
        IConnectStateHub.getInstance().deleteObserver(this);
        IConnectManager.getInstance().removeFeedbackListener(this);
    }

    /**
     * Pins the font scale to 1 so capsule text and measurements ignore the user's font size. The
     * shared configuration object itself is changed, so later calls find the scale already 1 and
     * return the base resources. For example, a scale of 1.3 becomes 1 and scaledDensity becomes
     * density × 1.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            DisplayMetrics metrics = res.getDisplayMetrics();
            if (config.fontScale != 1) {
                res.getConfiguration().fontScale = 1;
                Context newContext = createConfigurationContext(config);
                Resources newResources = newContext.getResources();
                metrics.scaledDensity = metrics.density * config.fontScale;
                return newResources;
            }
        }
        return res;
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not restart the service with a null
     * intent after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(TAG, "onStartCommand");
        if (intent == null) {
            LogUtils.error(TAG, "intent null");
            return START_NOT_STICKY;
        }
        byte[] appData = intent.getByteArrayExtra("data");
        String deviceMac = intent.getStringExtra("address");
        if (appData == null || appData.length < 2 || TextUtils.isEmpty(deviceMac)) {
            LogUtils.error(TAG, "appData illegal");
            return START_NOT_STICKY;
        }
        this.mDeviceAddress = deviceMac;
        HiViewReporter.getInstance().setCurrentMac(deviceMac);
        initDataReport(deviceMac);
        String modelId = IConnectManager.getInstance().getModelId(mDeviceAddress);
        // Stops when a model id is known and is either unsupported or matches the product-id
        // check. An empty model id goes on.
        if (!TextUtils.isEmpty(modelId) && (!SupportDeviceList.isSupportDevice(modelId)
                || SupportDeviceList.isProductIdSupported(modelId))) {
            LogUtils.error(TAG, "onStartCommand is hot honor device modelId = " + modelId);
            return START_NOT_STICKY;
        }
        // Wraps the raw bytes with a fixed leading byte so the service and command ids can be
        // read. Service 0x2B with command 0x3A is a preemption, with 0x03 it is a wear report, and
        // any other bytes go raw to dispatchCommand.
        PayloadPacket payloadPacket = new PayloadPacket((byte) 0x5A, appData);
        if (payloadPacket.getServiceId() == 0x2B && payloadPacket.getCommandId() == 0x3A) {
            // Starts the "audio_preempt" timing that showPreemptNoSwitch and showPreemptWithSwitch
            // later close.
            HiViewReporter.getInstance().markStartTime("audio_preempt", mDeviceAddress, System.currentTimeMillis());
            startPreempt(deviceMac, payloadPacket);
            SelnoNorReceiver.getInstance().registerAwareness();
        } else if (payloadPacket.getServiceId() == 0x2B && payloadPacket.getCommandId() == 0x03) {
            handleWearMessage(deviceMac, payloadPacket);
        } else {
            dispatchCommand(appData);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a true Boolean from IConnectStateHub registers listeners; other observables, values
        // and false are ignored.
        if (!(o instanceof IConnectStateHub && arg instanceof Boolean)) {
            return;
        }
        boolean value = (boolean) arg;
        if (!value) {
            return;
        }
        LogUtils.info(TAG, "register notify");
        BluetoothSppManager.getInstance().addFeedbackListener(CapsuleService.this);
        scheduleSmartConnect();
        registerScreenReceiver();
    }

    /**
     * Only state code 1 starts the device-info registration for reporting.
     */
    @Override
    public void stateChange(String deviceMac, int stateCode) {
        if (stateCode == 1) {
            initDataReport(deviceMac);
        }
    }

    /**
     * Clears the shown flag on screen off, so the next wear event after the screen comes back on
     * can show the capsule again. Screen on is only logged.
     */
    class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                LogUtils.info(TAG, "receiver ACTION_SCREEN_ON");
            }
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                LogUtils.info(TAG, "receiver ACTION_SCREEN_OFF");
                PackageStateStore.put("IS_CAPSULE_SHOW", false);
            }
        }
    }
}
