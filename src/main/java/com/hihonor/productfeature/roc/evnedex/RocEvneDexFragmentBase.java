/*
 * Builds the tab fragments of the touch-setting screen and gives them shared image, animation and
 * delayed-callback support. createFragment maps a function id to a concrete subclass and stores
 * its title and id in the fragment's arguments. initViews binds the animation container and image
 * widget, then tries to load the headset image. The load is tried again on every visibility-hint
 * change, but it only happens once the views exist and the image still has no drawable. A Handler
 * created in onCreate runs the subclasses' delayed callbacks, and onDestroy drops any that are
 * still pending.
 */
package com.hihonor.productfeature.roc.evnedex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.fragment.BaseFragment;
import com.hihonor.productfeature.roc.evnedex.anc.RocEvneDexFragmentAnc;
import com.hihonor.uilib.widget.ImageAnim;

import app.ui.ImageLoader;

public abstract class RocEvneDexFragmentBase extends BaseFragment {
    private static final String TAG = RocEvneDexFragmentBase.class.getSimpleName();

    protected Handler handler;

    protected RelativeLayout animContainer;

    protected ImageAnim imageAnim;

    /**
     * Set true only in initViews, so a visibility-hint call that comes before the views exist
     * loads nothing.
     */
    private boolean viewCreated = false;

    /**
     * Stays null unless a subclass calls setImageName before initViews, in which case loadImage
     * uses the default image name.
     */
    private String imageName;

    private Context context;

    /**
     * Null-tolerant wrapper, so postDelayed may be given a null runnable without failing when the
     * callback fires.
     */
    private static void runSafely(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Ids 0, 1, 2 and 4 give double-click, long-press, slide and noise-control fragments. Any
     * other id, for example 3, returns null before a Bundle is built. Callers must pass a Context
     * that can resolve the title strings.
     */
    static RocEvneDexFragmentBase createFragment(Context context, int funId) {
        RocEvneDexFragmentBase bf = null;
        String title = "";
        switch (funId) {
            case 0:
                bf = new RocEvneDexFragmentDoubleClick();
                title = context.getString(R.string.roc_touch_settings_double_click_title);
                break;
            case 1:
                bf = new RocEvneDexFragmentLongPress();
                title = context.getString(R.string.roc_touch_settings_press_title);
                break;
            case 2:
                bf = new RocEvneDexFragmentSlide();
                title = context.getString(R.string.base_touch_setting_slide_title);
                break;
            case 4:
                bf = new RocEvneDexFragmentAnc();
                title = context.getString(R.string.anc_title);
                break;
            default:
                break;
        }
        if (bf == null) {
            return null;
        }
        Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_TITLE", title);
        arguments.putInt("ARGUMENT_TYPE", funId);
        bf.setArguments(arguments);
        return bf;
    }

    @Override
    protected void initViews(View view) {
        if (view == null) {
            LogUtils.error(TAG, "view is null.");
            return;
        }
        // Must be set before loadImage below, which checks it.
        viewCreated = true;
        animContainer = view.findViewById(R.id.rl_anim_view);
        imageAnim = view.findViewById(R.id.image_anim);
        loadImage(imageName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The no-argument Handler binds to the Looper of the calling thread, the main thread in
        // onCreate, so posted callbacks touch views on the UI thread.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, so a delayed animation
            // cannot run against a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    protected void setImageName(String imageName) {
        this.imageName = imageName;
    }

    private void loadImage(String imageNameFile) {
        // An empty name falls back to the default image roc_evnedex_main.png.
        if (StringUtils.isEmpty(imageNameFile)) {
            imageNameFile = "roc_evnedex_main";
        }
        // Skipping the load when a drawable is already present stops repeated setUserVisibleHint
        // calls from reloading the image. The file is looked up by device product id and the name
        // plus ".png", e.g. "roc_evnedex_main.png" for the default.
        if (imageAnim != null) {
            Drawable imageDrawable = imageAnim.getHeadsetPic().getDrawable();
            if (viewCreated && imageDrawable == null) {
                LogUtils.debug(TAG, " --- loadImg() --- ");
                ImageLoader.getInstance()
                        .display(
                                imageAnim.getHeadsetPic(),
                                DeviceInfoHolder.getInstance().getDeviceProductId(),
                                imageNameFile + ".png");
            }
        }
    }

    /**
     * Fixed 100 ms delay. onCreate must have run first, because handler is created there.
     */
    protected void postDelayed(Runnable runnable) {
        handler.postDelayed(() -> runSafely(runnable), 100L);
    }

    /**
     * Subclasses animate only once this is true, which means the headset image has finished
     * displaying.
     */
    protected boolean hasImage() {
        return imageAnim != null && imageAnim.getHeadsetPic().getDrawable() != null;
    }

    protected void stopAnim() {
        if (imageAnim != null) {
            imageAnim.clearAnimations();
        }
    }

    protected void showAnimContainer() {
        if (animContainer != null) {
            animContainer.setVisibility(View.VISIBLE);
            ResourceUtils.setViewHeight(animContainer, getContext());
        }
    }

    /**
     * The pager may call this before onCreate or initViews, and the null and viewCreated checks in
     * loadImage make such early calls do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.debug(TAG, " --- setUserVisibleHint() ---");
        loadImage(imageName);
    }
}
