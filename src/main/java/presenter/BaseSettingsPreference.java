package presenter;

/**
 * Presenter base of the settings screens: it keeps the screen and its model, then runs initData
 * and start. Subclasses read the screen as view, activity or context, and the model as model,
 * device or presenter.
 *
 * @param <V> the screen
 * @param <M> the model
 */
public abstract class BaseSettingsPreference<V, M> {
    protected V view;

    protected V activity;

    protected V context;

    protected M model;

    protected M device;

    protected M presenter;

    public BaseSettingsPreference(V view, M model) {
        this.view = view;
        this.activity = view;
        this.context = view;
        this.model = model;
        this.device = model;
        this.presenter = model;
        initData();
        start();
    }

    protected void initData() {
    }

    protected void start() {
    }
}
