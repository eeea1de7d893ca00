/*
 * Base fragment for MVP screens: onCreateView inflates the subclass layout, and onViewCreated then
 * calls initViews, initData and initListeners in that order on the new view.
 */
package com.hihonor.productfeature.base.basemvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import presenter.MvpPresenter;

import com.hihonor.mvp.view.MvpModel;
import com.hihonor.mvp.view.support.BaseFragment;

/**
 * 继承BaseFragment的Fragment基类
 */
public abstract class MyBaseFragment<P extends MvpPresenter, U extends MvpModel>
        extends BaseFragment<P, U> {
    /**
     * 在onCreateView中inflate Fragment布局
     *
     * @param layoutInflater layoutInflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * Fragment布局的id
     *
     * @return int
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化视图
     */
    protected abstract void initViews(View view);

    /**
     * 初始化数据
     */
    protected void initData() {}

    /**
     * 初始化监听器
     */
    protected void initListeners() {}

    /**
     * Only delegates to the superclass; initialisation happens in onViewCreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // getView returns the view from onCreateView once this callback runs, so initViews
        // receives the same view as the parameter; data and listeners are set up after it.
        super.onViewCreated(view, savedInstanceState);

        // 初始化视图
        initViews(getView());

        // 初始化数据
        initData();

        // 初始化监听器
        initListeners();
    }
}
