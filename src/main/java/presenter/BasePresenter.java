package presenter;

import com.hihonor.mvp.view.MvpModel;

/**
 * Presenter base. It is either built with its view and model, or built empty (taking its model
 * from createModel) and bound to a view later through MvpViewDelegate. With no model of its own,
 * the bound view serves as the model.
 */
public abstract class BasePresenter implements MvpPresenter, PresenterView {
    protected Object view;

    protected Object model;

    /**
     * The model under the name the settings presenters use.
     */
    protected Object setting;

    private Object subPresenter;

    public BasePresenter() {
        model = createModel();
        setting = model;
    }

    public BasePresenter(Object view, Object model) {
        this.view = view;
        this.model = model;
        this.setting = model;
        onBind();
    }

    /**
     * The model a presenter built empty uses; null lets the bound view serve as the model.
     */
    public Object createModel() {
        return null;
    }

    /**
     * The helper getSubPresenter hands out, made on first use.
     */
    public Object createSubPresenter() {
        return null;
    }

    public Object getSubPresenter() {
        if (subPresenter == null) {
            subPresenter = createSubPresenter();
        }
        return subPresenter;
    }

    /**
     * Runs once a view is bound.
     */
    protected void onBind() {
    }

    /**
     * Runs when the subclass or its view asks for the state to be loaded again.
     */
    protected void initialize() {
    }

    public void bindView(MvpModel mvpView) {
        view = mvpView;
        onBind();
    }

    /**
     * MvpViewDelegate attaches the screen here; the view is kept even where a subclass's bindView
     * does not pass it on.
     */
    @Override
    public void setModel(MvpModel mvpModel) {
        view = mvpModel;
        bindView(mvpModel);
    }

    @Override
    public void releaseModel(MvpModel mvpModel) {
        if (view == mvpModel) {
            view = null;
        }
    }

    @Override
    public Object getView() {
        return view;
    }

    public Object getModel() {
        return model != null ? model : view;
    }

    public boolean isDetached() {
        return view == null;
    }
}
