/*
 * Base class for the touch settings tab fragments, and factory that maps page 0 to the
 * double-click tab and page 1 to the long-click tab. onCreate must run first, because it creates
 * the Handler that postToHandler uses and stores the activity context used to load the headset
 * icon. initViews finds the animation views, loads the headset picture from device assets and
 * binds the blur pattern to the scroll view. The binding is redone whenever menu visibility
 * changes, so only the visible tab binds. onDestroy drops any pending delayed work.
 */
package com.hihonor.productfeature.newear.evnedex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.fragment.BaseFragment;
import com.hihonor.uikit.hnblurbasepattern.widget.BlurPatternHelper;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uilib.widget.ImageAnim;

/**
 * 触控设置Fragment基类
 */

public abstract class NewEarEvneDexFragmentBase extends BaseFragment {
    private static final String LOG_TAG = NewEarEvneDexFragmentBase.class.getSimpleName();
    protected HnBlurBasePattern blurPattern;
    protected HwScrollView scrollView;
    protected ImageAnim animView;
    private RelativeLayout animContainer;
    private boolean viewReady = false;
    private Handler handler;
    private Context context;

    /**
     * Any page number other than 0 or 1 yields null.
     */
    protected static NewEarEvneDexFragmentBase createFragmentForPage(int pageNumber) {
        switch (pageNumber) {
            case 0:
                return new NewEarDoubleClickSettingFragmentBase();
            case 1:
                return new NewEarLongClickSettingFragmentBase();
            default:
                return null;
        }
    }

    private void bindViews(View view) {
        // rootView comes from BaseFragment; the blur pattern is searched there, while the scroll
        // view is searched in the page view.
        if (rootView == null) {
            return;
        }
        View blurView = rootView.findViewById(R.id.hn_blur_pattern);
        // The instanceof check leaves blurPattern null when the view is missing or of another
        // type, which later makes updateBlurPattern return early.
        if (blurView instanceof HnBlurBasePattern) {
            blurPattern = (HnBlurBasePattern)blurView;
        }
        scrollView = view.findViewById(R.id.new_ear_fragment_scrollview);
        if (blurPattern != null) {
            blurPattern.setPaddingForView(scrollView);
        }
        updateBlurPattern();
    }

    private void setHeadsetPicture(Bitmap bitmap) {
        animView.getHeadsetPic().setImageBitmap(bitmap);
    }

    private void loadHeadsetIcon() {
        // An empty device resource path means no icon is set, so hasHeadsetPicture stays false and
        // the subclasses show no animation.
        String tigerH100PicturePath = ResourceUtils.getDeviceResourcePath(getString(R.string.local_icon_path));
        if (TextUtils.isEmpty(tigerH100PicturePath)) {
            return;
        }
        // Full asset path is the device path followed by the icon file name; an empty Optional
        // leaves the picture unset.
        ResourceUtils.getImageFromAssets(context, tigerH100PicturePath
                + getString(R.string.quick_setting_icon)).ifPresent(it -> setHeadsetPicture(it));
    }

    @Override
    protected void initViews(View view) {
        if (view == null) {
            return;
        }
        viewReady = true;
        // animView is set before loadHeadsetIcon, which writes the bitmap into its headset image.
        animView = (ImageAnim)view.findViewById(R.id.image_anim);
        animContainer = view.findViewById(R.id.rl_anim_view);
        loadHeadsetIcon();
        bindViews(view);
    }

    public void updateBlurPattern() {
        // Binds only when both views exist and the fragment is neither hidden nor off-menu, so a
        // tab that is not shown does not take over the blur pattern.
        if (blurPattern == null || this.scrollView == null || isHidden() || !isMenuVisible()) {
            return;
        }
        BlurPatternHelper.bindScrollView(scrollView, blurPattern);
    }

    void postToHandler(Runnable runnable) {
        // Needs the handler created in onCreate; the runnable runs 100 ms later on the thread that
        // created it.
        handler.postDelayed(runnable, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.info(LOG_TAG, "onCreate");
        context = getActivity();
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback, including delayed animation setup
            // posted by subclasses.
            handler.removeCallbacksAndMessages(null);
        }
    }

    boolean hasHeadsetPicture() {
        // True only once a bitmap has actually been set on the headset image.
        return (animView != null) && (animView.getHeadsetPic().getDrawable() != null);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Re-checks the binding whenever the tab's visibility changes.
        updateBlurPattern();
    }

    void showAnimContainer() {
        if (animContainer != null) {
            animContainer.setVisibility(View.VISIBLE);
            // Makes the area visible and then sets its height through ResourceUtils.
            ResourceUtils.setViewHeight(animContainer, getContext());
        }
    }
}
