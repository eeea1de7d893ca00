/*
 * Platform Fragment base with the same delegate calls as the dialog variant: create on onCreate,
 * start once the activity exists, and destroy when the view goes.
 */
package com.hihonor.mvp.view;

import android.app.Fragment;
import android.os.Bundle;

import presenter.Presenter;

public abstract class BaseFragment<P extends Presenter, U extends MvpModel> extends
    Fragment implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    protected BaseFragment() {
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
        // Destroy is tied to the view rather than the fragment, so a later view runs start again,
        // which re-sets the model when the view is detached.
        delegate.destroy();
    }
}
