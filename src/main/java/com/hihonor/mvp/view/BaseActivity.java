/*
 * Activity base that links its presenter and model through an MvpViewDelegate: onCreate builds the
 * delegate and calls create, and onDestroy calls destroy.
 */
package com.hihonor.mvp.view;

import android.app.Activity;
import android.os.Bundle;

import presenter.Presenter;

/**
 * MvpActivity
 *
 */
public abstract class BaseActivity<P extends Presenter, U extends MvpModel> extends
    Activity implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be fetched before the delegate is built, because the delegate keeps
        // only this reference.
        presenter = getPresenter();
        delegate = new MvpViewDelegate(presenter, getModel());
        delegate.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.destroy();
        }
    }
}
