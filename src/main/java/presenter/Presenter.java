package presenter;

/**
 * Anything a screen hands to its MVP delegate as its presenter.
 */
public interface Presenter {
}
