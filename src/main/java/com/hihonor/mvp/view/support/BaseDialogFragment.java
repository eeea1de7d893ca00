/*
 * AndroidX DialogFragment base that drives an MvpViewDelegate: create in onCreate, start in
 * onActivityCreated and destroy in onDestroyView.
 */
package com.hihonor.mvp.view.support;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import presenter.Presenter;

import com.hihonor.mvp.view.MvpModel;
import com.hihonor.mvp.view.MvpViewDelegate;
import com.hihonor.mvp.view.ViewDelegate;
import com.hihonor.mvp.view.MvpView;

/**
 * MvpDialogFragment
 *
 */
public abstract class BaseDialogFragment<P extends Presenter, U extends MvpModel> extends
    DialogFragment implements MvpView {
    protected ViewDelegate delegate;
    private Presenter presenter;

    protected BaseDialogFragment() {
        // getPresenter and getModel run inside the constructor, before subclass field
        // initializers, so their overrides must not read subclass fields.
        presenter = getPresenter();
        delegate = new MvpViewDelegate(presenter, getModel());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        // The model is released per view, so a recreated view gets it again through start when the
        // view is detached.
        delegate.destroy();
    }
}
