/*
 * Platform DialogFragment base that drives an MvpViewDelegate: create in onCreate, start in
 * onActivityCreated and destroy in onDestroyView.
 */
package com.hihonor.mvp.view;

import android.app.DialogFragment;
import android.os.Bundle;

import presenter.Presenter;

public abstract class BaseDialogFragment<P extends Presenter, U extends MvpModel> extends
    DialogFragment implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    protected BaseDialogFragment() {
        // This runs from the constructor, before any subclass field initializer, so a subclass's
        // getPresenter and getModel must not depend on its own fields.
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
        delegate.destroy();
    }
}
