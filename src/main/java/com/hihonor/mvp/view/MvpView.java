/*
 * Contract the base screens call to get the presenter and model they hand to MvpViewDelegate.
 */
package com.hihonor.mvp.view;

import presenter.Presenter;

public interface MvpView {
    Presenter getPresenter();
    MvpModel getModel();
}
