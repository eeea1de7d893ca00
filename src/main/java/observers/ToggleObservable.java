package observers;

import java.util.Observable;

/**
 * Observable to send boolean value to all registered observers.
 *
 */
public class ToggleObservable extends Observable {
    private abstract static class SingletonHolder {
        private static final ToggleObservable INSTANCE = new ToggleObservable();
    }

    public static ToggleObservable getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set changed boolean value to all the observers.
     *
     * @param isChecked boolean value
     */
    public void dispatch(boolean isChecked) {
        // setChanged must come first or notifyObservers reaches no observer. The value arrives
        // boxed as Boolean.
        this.setChanged();
        this.notifyObservers(isChecked);
    }
}
