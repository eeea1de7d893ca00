package nps.contract;

/**
 * 绑定
 *
 */
public interface PresenterHost {
    /**
     * setPresenter 设置Presenter
     *
     * @param presenter 要绑定的Presenter
     */
    void setPresenter(Presenter presenter);

    /**
     * getPresenter 获取Presenter
     *
     * @return Presenter
     */
    Presenter getPresenter();
}
