/*
 * AppCompat activity base that builds and runs an MvpViewDelegate. It also registers itself with
 * ActivityStackManager on create, removes itself on destroy, and makes the status bar transparent
 * according to dark mode. getPresenter creates the presenter lazily from createPresenter and holds
 * it in one field.
 */
package com.hihonor.mvp.view.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import presenter.Presenter;

import com.hihonor.commonutils.ActivityStackManager;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.WindowUtils;
import com.hihonor.mvp.view.MvpModel;
import com.hihonor.mvp.view.MvpViewDelegate;
import com.hihonor.mvp.view.ViewDelegate;
import com.hihonor.mvp.view.MvpView;

public abstract class BaseAppCompatActivity<P extends Presenter, U extends MvpModel> extends
    AppCompatActivity implements MvpView {
    protected ViewDelegate delegate;

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is held here so the delegate and the later accessors share one instance.
        presenter = getPresenter();
        delegate = new MvpViewDelegate(presenter, getModel());
        delegate.create();
        ActivityStackManager.getInstance().pushActivity(this);
        WindowUtils.setStatusBarTransparent(this, AppEnvUtils.isDarkMode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // delegate stays null if onCreate did not reach its construction, so this check keeps
        // destroy from failing in that case.
        if (delegate != null) {
            delegate.destroy();
        }
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * The presenter a screen makes for itself; getPresenter makes it once.
     */
    public P createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        // With the default createPresenter returning null, the field stays null and
        // createPresenter is tried again on every call.
        if (presenter == null) {
            presenter = createPresenter();
        }
        return (P) presenter;
    }

    /**
     * The presenter bound in onCreate, even where a screen's getPresenter makes a new one each call.
     */
    @SuppressWarnings("unchecked")
    public P getPresenterInstance() {
        return (P) presenter;
    }

    public Presenter getCurrentPresenter() {
        return presenter;
    }
}
