package presenter;

import com.hihonor.mvp.view.MvpModel;

/**
 * A presenter that MvpViewDelegate attaches to the screen's model (the screen itself in most
 * cases) and releases again when the screen goes.
 */
public interface PresenterView extends Presenter {
    void setModel(MvpModel model);

    Object getView();

    void releaseModel(MvpModel model);
}
