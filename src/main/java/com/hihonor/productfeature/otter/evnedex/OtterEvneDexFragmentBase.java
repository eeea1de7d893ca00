/*
 * Shared base for the two touch-setting tabs. onCreate keeps the hosting activity as context and
 * creates the Handler, and initViews finds the animation views and loads the headset image from
 * assets when none is set. postDelayed lets subclasses run UI work 100 ms later on that handler,
 * and getPresenter reaches the presenter owned by OtterTouchSettingActivity. Subclasses must call
 * super.initViews before using imageAnim or animContainer, and postDelayed needs onCreate to have
 * run first.
 */
package com.hihonor.productfeature.otter.evnedex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.fragment.BaseFragment;
import com.hihonor.uilib.widget.ImageAnim;

import java.io.File;

public abstract class OtterEvneDexFragmentBase extends BaseFragment {
    private static final String logTag = OtterEvneDexFragmentBase.class.getSimpleName();

    protected Context context;

    protected RelativeLayout animContainer;

    protected ImageAnim imageAnim;

    private Handler handler;

    private boolean headsetLoaded = false;

    /**
     * Position 0 gives the double-click tab, 1 the long-press tab, and any other position null.
     */
    protected static OtterEvneDexFragmentBase createFragment(Context context, int pos) {
        switch (pos) {
            case 0:
                return new OtterDoubleClickSettingFragmentBase();
            case 1:
                return new OtterLongClickSettingFragmentBase();
            default:
                return null;
        }
    }

    private static void runIfNotNull(Runnable block) {
        if (block != null) {
            block.run();
        }
    }

    private void setHeadsetBitmap(Bitmap bitmap) {
        imageAnim.getHeadsetPic().setImageBitmap(bitmap);
    }

    /**
     * headsetLoaded is set just before the only call, so this loads only when the picture has no
     * drawable yet. An absent asset leaves the picture empty and hasHeadsetPic false.
     */
    private void loadHeadsetImage() {
        if (imageAnim != null) {
            Drawable drawable = imageAnim.getHeadsetPic().getDrawable();
            if (headsetLoaded && drawable == null) {
                LogUtils.debug(logTag, " --- loadImg() --- ");
                ResourceUtils.getImageFromAssets(context,
                                "ZA08" + File.separator
                                        + getString(R.string.quick_setting_icon))
                        .ifPresent(this::setHeadsetBitmap);
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        // A null root leaves the animation fields null, which the later null checks allow for.
        if (rootView == null) {
            return;
        }
        headsetLoaded = true;
        imageAnim = rootView.findViewById(R.id.image_anim);
        animContainer = rootView.findViewById(R.id.rl_anim_view);
        loadHeadsetImage();
    }

    void postDelayed(Runnable r) {
        // runIfNotNull drops a null Runnable without error.
        handler.postDelayed(() -> runIfNotNull(r), 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The no-argument Handler binds to the looper of the thread running onCreate, so posted
        // work runs on that thread.
        handler = new Handler();
    }

    /**
     * getPresenter
     * @return EvneDexPresenter
     */
    public EvneDexPresenter getPresenter() {
        // Returns null when the host is another activity or before onCreate sets context; callers
        // return early in that case.
        if (context instanceof OtterTouchSettingActivity) {
            return ((OtterTouchSettingActivity) context).getPresenter();
        }
        return null;
    }

    /**
     * True only after initViews found imageAnim and its picture holds a drawable.
     */
    boolean hasHeadsetPic() {
        return imageAnim != null
                && imageAnim.getHeadsetPic().getDrawable() != null;
    }

    void showAnimContainer() {
        if (animContainer != null) {
            animContainer.setVisibility(View.VISIBLE);
        }
    }
}
