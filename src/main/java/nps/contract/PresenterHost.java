package nps.contract;

import contract.LibraryCache;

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
    void setPresenter(LibraryCache presenter);

    /**
     * getPresenter 获取Presenter
     *
     * @return Presenter
     */
    LibraryCache getPresenter();
}
