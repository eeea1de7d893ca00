/*
 * Base for MVP screens that also reports visits through HiViewReporter. onCreate removes the title
 * bar, registers the activity with ActivityStackManager and applies display mode and a status bar
 * matching dark mode. It then sets the layout, records the creation time, binds blur, and calls
 * initViews and initData before reporting entry. onDestroy unregisters it and reports exit with
 * the time spent; onResume reapplies the window setup when dark mode changed.
 */
package com.hihonor.productfeature.base.basemvp;

import android.os.Bundle;
import android.view.Window;

import presenter.MvpPresenter;

import com.hihonor.commonutils.ActivityStackManager;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.WindowUtils;
import com.hihonor.mvp.view.MvpModel;
import com.hihonor.mvp.view.support.BaseAppCompatActivity;
import com.hihonor.productfeature.R;
import com.hihonor.uikit.hnblurbasepattern.widget.BlurPatternHelper;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;

import device.report.HiViewReporter;

/**
 * HiView上报Activity
 *
 */
public abstract class MyBaseAppCompatActivity<P extends MvpPresenter, U extends MvpModel>
        extends BaseAppCompatActivity<P, U>
{
    /**
     * Activity创建时间
     */
    private long createTime;

    /**
     * 绑定模糊Pattern和ScrollView控件
     */
    private void bindBlurPattern() {

        // Both ids must be present in the layout, or findViewById yields null; subclasses whose
        // layout lacks them override setupBlurPattern.
        HwScrollView scrollView = findViewById(R.id.feature_scrollview);
        HnBlurBasePattern hnBlurBasePattern = findViewById(R.id.hn_blur_pattern);
        BlurPatternHelper.bindScrollView(scrollView, hnBlurBasePattern);
    }

    /**
     * 夜间模式
     */
    protected boolean isNightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, since window features can't be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // 加入Activity统一管理
        ActivityStackManager.getInstance().pushActivity(this);
        // 初始化显示模式
        WindowUtils.initDisplayMode(getWindow());
        // 记录当前是否为夜间模式
        isNightMode = AppEnvUtils.isDarkMode();
        // translucent status bar
        WindowUtils.setStatusBarTransparent(this, isNightMode);
        setContentView(getLayoutResId());
        // Taken after setContentView, so the reported duration excludes window setup and layout
        // inflation.
        createTime = System.currentTimeMillis();
        // 设置模糊和滚动容器绑定
        setupBlurPattern();
        // 初始化子View
        initViews();
        // 初始化数据
        initData();

        // Reported last, after subclass initialisation, using the simple class name as the screen
        // key.
        HiViewReporter.getInstance().reportEnterActivity(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // 从Activity堆栈管理中移除
        ActivityStackManager.getInstance().removeActivity(this);
        // Duration is sent as a millisecond string: created at 1000 and destroyed at 4500 gives
        // "3500".
        HiViewReporter.getInstance().reportLeaveActivity(getClass().getSimpleName(),
                String.valueOf(System.currentTimeMillis() - createTime));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When dark mode differs from the mode recorded at creation, the window setup runs again
        // so the status bar and isNightMode follow the new mode.
        if (AppEnvUtils.isDarkMode() != isNightMode) {
            WindowUtils.initDisplayMode(getWindow());
            isNightMode = AppEnvUtils.isDarkMode();
            WindowUtils.setStatusBarTransparent(this, isNightMode);
        }
    }

    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化子View
     */
    protected void initViews() {}

    /**
     * 设置模糊效果和滚动容器绑定
     * 默认绑定模糊Pattern和ScrollView，子类可重写此方法
     */
    protected void setupBlurPattern() {
        bindBlurPattern();
    }

    /**
     * 初始化数据
     */
    protected void initData() {}

}
