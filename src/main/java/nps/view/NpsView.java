package nps.view;

import ui.BaseView;

/**
 * NPS界面逻辑封装
 *
 */
public interface NpsView extends BaseView {
}
