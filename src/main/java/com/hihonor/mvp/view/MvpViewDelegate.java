/*
 * Holds a presenter and a model and pushes the model to the presenter across a screen's lifecycle.
 * create stores the model through setModel and binds a cached value when the presenter is a
 * PresenterHost. start re-sets the model only while the view is detached, and destroy releases it.
 * A presenter that is neither a PresenterView nor a PresenterHost gets no calls at all.
 */
package com.hihonor.mvp.view;

import contract.LibraryCache;
import nps.contract.PresenterHost;
import presenter.Presenter;
import presenter.PresenterView;

public class MvpViewDelegate implements ViewDelegate {
    private Presenter presenter;
    private MvpModel model;

    private LibraryCache libraryCache;

    public MvpViewDelegate(Presenter presenter, MvpModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void create() {
        restoreModel();
        bindLibraryView();
    }

    @Override
    public void start() {
        onStartModel(model);
    }

    @Override
    public void destroy() {
        onDestroyModel(model);
    }

    public void bindLibraryView() {
        PresenterHost libraryView = getLibraryView();
        if (libraryView != null) {
            // Only the first call fetches the value. Later calls reuse it, so it survives repeated
            // create calls.
            if (libraryCache == null) {
                libraryCache = libraryView.getPresenter();
            }
            libraryView.setPresenter(libraryCache);
        }
    }

    public void restoreModel() {
        setModel(model);
    }

    public void setModel(MvpModel model) {
        // A null model is ignored, leaving the earlier one in place.
        if (model != null) {
            this.model = model;
            if (getMvpView() != null) {
                getMvpView().setModel(model);
            }
        }
    }

    public PresenterHost getLibraryView() {
        return presenter instanceof PresenterHost ? (PresenterHost) presenter : null;
    }

    public PresenterView getMvpView() {
        return presenter instanceof PresenterView ? (PresenterView) presenter : null;
    }

    public boolean isViewDetached() {
        return getMvpView() == null || getMvpView().getView() == null;
    }

    public void onStartModel(MvpModel model) {
        if (isViewDetached()) {
            setModel(model);
        }
    }

    public void onDestroyModel(MvpModel model) {
        // Because of the identity check, a model passed in here that differs from the stored one
        // is not released.
        if (model != null && model == this.model) {
            if (getMvpView() != null) {
                getMvpView().releaseModel(model);
            }
        }
    }
}
