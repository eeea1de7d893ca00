package presenter;

/**
 * A presenter of the feature screens built on MyBaseAppCompatActivity and MyBaseFragment.
 */
public interface MvpPresenter extends Presenter {
}
