package ui;

/**
 * A screen driven by a presenter.
 */
public interface BaseView {
}
