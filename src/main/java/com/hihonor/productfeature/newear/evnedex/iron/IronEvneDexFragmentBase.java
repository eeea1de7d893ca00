/*
 * Shared base for the gesture setting tabs, handling the blur header, the gesture animation and a
 * "know how" card. initViews binds the animation, scroll and card views and hooks the blur pattern
 * to the scroll view when the page is visible. loadAnimation asks for a remote animation URL and
 * plays it on the UI thread; any Lottie load failure falls back to local assets. onResume shows
 * the card only when the home app is installed and lists this model in its metadata. Subclasses
 * call super.initViews first and then loadAnimation.
 */
package com.hihonor.productfeature.newear.evnedex.iron;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.fragment.BaseFragment;
import com.hihonor.uikit.hnblurbasepattern.widget.BlurPatternHelper;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwadvancedcardview.widget.HwAdvancedCardView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import resource.ResourceUrlHelper;

public abstract class IronEvneDexFragmentBase extends BaseFragment {

    private static final String TAG = IronEvneDexFragmentBase.class.getSimpleName();
    protected HnBlurBasePattern blurPattern;
    protected HwScrollView scrollView;
    protected LottieAnimationView animationView;
    private Context mcontext;
    private RelativeLayout animationContainer;
    private HwTextView learningGuideText;
    private HwAdvancedCardView knowHowCard;
    private Handler mhandler;

    private boolean viewInitialized = false;

    /**
     * Maps the tab position to a subclass: 0 is double click, 1 is long click and 2 is slide. Any
     * other position returns null.
     */
    protected static IronEvneDexFragmentBase createFragment(int position) {
        IronEvneDexFragmentBase fragmentBase;
        switch (position) {
            case 0:
                fragmentBase = new IronDoubleClickSettingFragmentBase();
                break;
            case 1:
                fragmentBase = new IronLongClickSettingFragmentBase();
                break;
            case 2:
                fragmentBase = new IronSlideSettingFragmentBase();
                break;
            default:
                fragmentBase = null;
                break;
        }
        return fragmentBase;
    }

    /**
     * The blur view comes from rootView (the fragment root), while the scroll view comes from the
     * passed view. With no rootView, nothing here is set up.
     */
    private void setupScrollView(View view) {
        if (rootView == null) {
            return;
        }
        View blurView = rootView.findViewById(R.id.hn_blur_pattern);
        // instanceof also rejects a null lookup, leaving blurPattern null so that padding and
        // binding are skipped.
        if (blurView instanceof HnBlurBasePattern) {
            blurPattern = (HnBlurBasePattern) blurView;
        }
        scrollView = view.findViewById(R.id.iron_fragment_scrollview);
        if (blurPattern != null) {
            blurPattern.setPaddingForView(scrollView);
        }
        refreshBlurPattern();
    }

    /**
     * Reads the metadata string under metaDataKey from the given package and checks it with a
     * substring test. For example, metadata "X10,Y20" with model id "Y2" returns true. An empty
     * package or model id, a null context, missing metadata or an uninstalled package
     * (NameNotFoundException) all return false.
     */
    private static boolean isSupportedDevice(String packageName, String productModelId, String metaDataKey,
            Context context) {
        boolean addressContainsId = false;
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(productModelId) && context != null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (appInfo == null || appInfo.metaData == null) {
                    return false;
                }
                LogUtils.info(TAG, "appInfo is:" + appInfo);
                String supportedDevice = appInfo.metaData.getString(metaDataKey);
                LogUtils.info(TAG, " metaData is " + supportedDevice);
                if (supportedDevice != null && supportedDevice.contains(productModelId)) {
                    addressContainsId = true;
                    LogUtils.info(TAG, "support device");
                    return addressContainsId;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.error(TAG, "NameNotFoundException");
            }
            LogUtils.info(TAG, "not support device");
            return addressContainsId;
        }
        return false;
    }

    /**
     * Opens the home app's device page in a new task. DEVICE_ADDRESS carries the MAC that
     * DeviceInfoHolder holds as its firmware version, and the same value is used for the alias
     * lookup. A missing target activity is only logged.
     */
    private void guideToDeviceConfig(View view) {
        Intent connectIntent = new Intent();
        connectIntent.setPackage("com.hihonor.magichome");
        connectIntent.setAction("com.hihonor.iconnect.action.DEVICE_TO_HOME");
        String address = DeviceInfoHolder.getInstance().getFirmwareVersion();
        connectIntent.putExtra("DEVICE_TYPE", DeviceInfoHolder.getInstance().getSupportLevel());
        connectIntent.putExtra("DEVICE_ADDRESS", address);
        connectIntent.putExtra("DEVICE_SUB_MODULE_ID", DeviceInfoHolder.getInstance().getDeviceSubModelId());
        connectIntent.putExtra("DEVICE_MODULE_ID", DeviceInfoHolder.getInstance().getDeviceModelId());
        connectIntent.putExtra("DEVICE_NAME", BluetoothUtils.getDeviceAlias(address));
        connectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(connectIntent);
        } catch (ActivityNotFoundException exception) {
            LogUtils.error(TAG, "guideToDeviceConfigView, activity not found.");
        }
    }

    /**
     * Uses the device-specific local icon folder for Lottie image assets, then loads the local
     * animation JSON named by jsonUrl.
     */
    private void setIronImage(String localIconPath, String jsonUrl) {
        String iconPath = ResourceUtils.getDeviceResourcePath(localIconPath);
        animationView.setImageAssetsFolder(iconPath);
        // 本地的lottie动画
        animationView.setAnimation(jsonUrl);
    }

    /**
     * This is the Lottie failure listener; the error itself is ignored. It skips the fallback when
     * the fragment is detached or the activity is destroyed, and otherwise posts the local asset
     * load to the UI thread.
     */
    private void onLottieResult(String localIconPath, String jsonUrl, Throwable error) {
        LogUtils.info(TAG, "double Lottie onResult");
        if (getContext() == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> setIronImage(localIconPath, jsonUrl));
    }

    /**
     * A null view returns before any field is bound, so animationView stays null and start and
     * stop do nothing.
     */
    @Override
    protected void initViews(View view) {
        if (view == null) {
            return;
        }
        viewInitialized = true;
        animationView = view.findViewById(R.id.lottie_likeanim);
        animationContainer = view.findViewById(R.id.rl_anim_view);
        learningGuideText = view.findViewById(R.id.text_learning_guide);
        knowHowCard = view.findViewById(R.id.know_how);
        // The card stays hidden until onResume decides whether the home app supports this device.
        knowHowCard.setVisibility(View.GONE);
        setupScrollView(view);
        // Tapping the learning guide text opens the home app's device page through
        // guideToDeviceConfig.
        learningGuideText.setOnClickListener(this::guideToDeviceConfig);
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        LogUtils.info(TAG, "onCreate");
        mcontext = getActivity();
        mhandler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mhandler != null) {
            // Passing null removes every pending callback and message on this handler.
            mhandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String modelId = DeviceInfoHolder.getInstance().getDeviceModelId();
        LogUtils.info(TAG, "modelId is:" + modelId);
        boolean isHomeInstalled =
                AppEnvUtils.isPackageInstalled(getContext(), "com.hihonor.magichome");
        boolean isSupportHome = isSupportedDevice("com.hihonor.magichome", modelId,
                "com.hihonor.iconnect.supporteddevice_type", getContext());
        LogUtils.info(TAG,
                "is packageSupport is:" + isHomeInstalled + ", is Support device is:" + isSupportHome);
        // The card is visible only when the app is installed and this model is supported; either
        // check failing hides it.
        knowHowCard.setVisibility(!isHomeInstalled || !isSupportHome ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds the blur header to the scroll view only for the visible page, so hidden or non-current
     * tabs do not bind. It runs from setupScrollView and again whenever the pager changes menu
     * visibility.
     */
    public void refreshBlurPattern() {
        if (blurPattern == null || scrollView == null) {
            return;
        }
        if (isHidden() || !isMenuVisible()) {
            return;
        }
        BlurPatternHelper.bindScrollView(scrollView, blurPattern);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        refreshBlurPattern();
    }

    /**
     * 加载动画
     */
    public void loadAnimation(String localIconPath, String jsonUrl, String downloadUrl) {
        // The container is made visible and sized through ResourceUtils before the animation
        // loads.
        if (animationContainer != null) {
            animationContainer.setVisibility(View.VISIBLE);
            ResourceUtils.setViewHeight(animationContainer, getContext());
        }
        // The listener is registered before the remote load, so a failed URL load falls back to
        // the local assets.
        animationView.setFailureListener(error -> onLottieResult(localIconPath, jsonUrl, error));

        // Both callbacks check that the activity is still alive and then switch to the UI thread
        // before touching animationView.
        ResourceUrlHelper.queryResourceUrl(getContext(), downloadUrl, false, new IQueryUrlCallBack() {
            @Override
            public void onCallBackSuccess(String zipUrl) {
                Activity activity = getActivity();
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(() -> onAnimationSucceeded(zipUrl));
            }

            private void onAnimationSucceeded(String zipUrl) {
                LogUtils.info(TAG, "double setIronImage onSuccess url");

                animationView.setAnimationFromUrl(zipUrl);
                startAnimation();
            }

            @Override
            public void onCallBackFail(int i) {
                Activity activity = getActivity();
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(() -> onAnimationFailed());
            }

            private void onAnimationFailed() {
                LogUtils.info(TAG, "double setIronImage onFail");
                animationView.setAnimationFromUrl("");
                startAnimation();
            }
        });
    }

    /**
     * Rewinds to frame 0 before playing, so every resume restarts the animation from the
     * beginning.
     */
    protected void startAnimation() {
        if (animationView != null) {
            LogUtils.info(TAG, "startAnimation");
            animationView.setFrame(0);
            animationView.playAnimation();
        }
    }

    /**
     * Resets to frame 0 and then cancels, so the next start plays from the beginning.
     */
    protected void stopAnimation() {
        if (animationView != null) {
            LogUtils.info(TAG, "stopAnimation");
            animationView.setFrame(0);
            animationView.cancelAnimation();
        }
    }
}
