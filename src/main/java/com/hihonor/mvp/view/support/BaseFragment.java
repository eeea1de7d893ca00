/*
 * AndroidX Fragment base with the same delegate calls: create on onCreate, start in
 * onActivityCreated and destroy in onDestroyView.
 */
package com.hihonor.mvp.view.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import presenter.Presenter;

import com.hihonor.mvp.view.MvpModel;
import com.hihonor.mvp.view.MvpViewDelegate;
import com.hihonor.mvp.view.ViewDelegate;
import com.hihonor.mvp.view.MvpView;

/**
 * MvpFragment
 *
 */
public abstract class BaseFragment<P extends Presenter, U extends MvpModel> extends Fragment
    implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    protected BaseFragment() {
        // Both calls happen during construction, so subclass overrides still see their own fields
        // unset.
        presenter = getPresenter();
        delegate = new MvpViewDelegate(presenter, getModel());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // start re-sets the model only if isViewDetached holds, so an attached view keeps the
        // model it got in create.
        delegate.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate.destroy();
    }
}
