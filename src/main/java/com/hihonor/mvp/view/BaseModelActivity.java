/*
 * Activity base that builds an MvpViewDelegate in onCreate and destroys it in onDestroy. start is
 * never called from here, so only create pushes the model.
 */
package com.hihonor.mvp.view;

import android.app.Activity;
import android.os.Bundle;

import presenter.Presenter;

/**
 * MvpModelActivity
 *
 */
public abstract class BaseModelActivity<P extends Presenter, U extends MvpModel> extends Activity
    implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        delegate = new MvpViewDelegate(presenter, getModel());
        delegate.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.destroy();
    }
}
