/*
 * Shared base for the three touch-setting tab fragments. createFragment maps a type code to a
 * concrete subclass and stores its title and type as arguments. initViews loads the product's
 * headset picture into the animation view, then sets up the blur header over the scroll view.
 * Subclasses start their animation through postRunnable on the Handler made in onCreate. onDestroy
 * clears that Handler, so a delayed animation does not run after destruction.
 */
package com.hihonor.productfeature.mermaid.evnedex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.fragment.BaseFragment;
import com.hihonor.uikit.hnblurbasepattern.widget.BlurPatternHelper;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uilib.widget.ImageAnim;

import app.ui.ImageLoader;

/**
 * MermaidEvneDexFragmentBase
 */
public abstract class MermaidEvneDexFragmentBase extends BaseFragment {
    ImageAnim imageAnim;
    RelativeLayout animRootLayout;
    protected HnBlurBasePattern blurPattern;
    protected HwScrollView scrollView;
    private Handler handler;

    /**
     * Binds only when both views exist and this page is visible and not hidden. It is called from
     * initViews2 and again on every menu-visibility change, so a page built offscreen is bound
     * once it is selected.
     */
    private void updateBlurPattern() {
        if (blurPattern != null && scrollView != null && !isHidden() && isMenuVisible()) {
            BlurPatternHelper.bindScrollView(scrollView, blurPattern);
        }
    }

    /**
     * Type 0 gives light hold, 1 long hold and 3 slide; any other value, including 2, returns
     * null. Example: createFragment(ctx, 1) returns a MermaidEvneDexFragmentLongHold whose
     * arguments hold the pressed-title string under ARGUMENT_TITLE and 1 under ARGUMENT_TYPE.
     */
    static MermaidEvneDexFragmentBase createFragment(Context context, int fragmentType) {
        MermaidEvneDexFragmentBase fragment = null;
        String title = "";

        switch (fragmentType) {
            case 0:
                fragment = new MermaidEvneDexFragmentLightHold();
                title = context.getString(R.string.m1_touch_settings_light_title);
                break;
            case 1:
                fragment = new MermaidEvneDexFragmentLongHold();
                title = context.getString(R.string.m1_touch_settings_pressed_title);
                break;
            case 3:
                fragment = new MermaidEvneDexFragmentSlide();
                title = context.getString(R.string.base_touch_setting_slide_title);
                break;
            default:
                title = "";
                break;
        }

        if (fragment == null) {
            return fragment;
        }

        Bundle args = new Bundle();
        args.putString("ARGUMENT_TITLE", title);
        args.putInt("ARGUMENT_TYPE", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    protected void initViews(View view) {
        if (view == null) {
            LogUtils.error("MermaidEvneDexFragmentBase", "view is null.");
            return;
        }
        // The inflated view must contain image_anim; if it is missing, the display call below
        // throws a NullPointerException.
        imageAnim = view.findViewById(R.id.image_anim);
        animRootLayout = view.findViewById(R.id.rl_anim_view);
        // The picture is looked up by product id and the file name
        // "mermaid_evnedex_main.png".
        ImageLoader.getInstance().display(imageAnim.getHeadsetPic(), DeviceInfoHolder.getInstance().getDeviceProductId(),
                "mermaid_evnedex_main".concat(".png"));

        initViews2(view);
    }

    void postRunnable(final Runnable runnable) {
        // The runnable runs 100 ms later on the handler's thread. If the headset picture is still
        // not loaded then, the subclasses' start methods return without animating, and nothing
        // retries. onCreate must have created the handler before this is called.
        handler.postDelayed(() -> MermaidEvneDexFragmentBase.runIfNotNull(runnable), 100L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message, including runnables still
            // waiting out postRunnable's delay.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    boolean isHeadsetPicLoaded() {
        return imageAnim != null && imageAnim.getHeadsetPic().getDrawable() != null;
    }

    public void initViews2(View view) {
        // rootView is a base-class field, separate from the view argument: the blur pattern is
        // looked up under rootView, the scroll view under view.
        if (rootView == null) {
            LogUtils.info("MermaidEvneDexFragmentBase", "return because mRootView is null");
            return;
        }
        View blur = rootView.findViewById(R.id.hn_blur_pattern);
        if (blur instanceof HnBlurBasePattern) {
            blurPattern = (HnBlurBasePattern) blur;
        }
        scrollView = view.findViewById(R.id.fragment_scrollview);
        if (null != blurPattern) {
            blurPattern.setPaddingForView(scrollView);
        }
        updateBlurPattern();
    }

    void showAnimView() {
        if (animRootLayout != null) {
            animRootLayout.setVisibility(View.VISIBLE);
            ResourceUtils.setViewHeight(animRootLayout, getContext());
        }
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        updateBlurPattern();
    }

    void stopAnim() {
        if (imageAnim != null) {
            imageAnim.clearAnimations();
        }
    }
}
