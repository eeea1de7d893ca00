/*
 * AndroidX FragmentActivity base that builds an MvpViewDelegate in onCreate and calls its destroy
 * in onDestroy. start is never called, so only create pushes the model.
 */
package com.hihonor.mvp.view.support;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import presenter.Presenter;

import com.hihonor.mvp.view.MvpModel;
import com.hihonor.mvp.view.MvpViewDelegate;
import com.hihonor.mvp.view.ViewDelegate;
import com.hihonor.mvp.view.MvpView;

/**
 * MvpActivity
 *
 */
public abstract class BaseFragmentActivity<P extends Presenter, U extends MvpModel> extends
    FragmentActivity implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and model must be ready when onCreate runs, because the delegate keeps
        // only these references.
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
