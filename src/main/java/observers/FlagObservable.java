package observers;

import java.util.Observable;

/**
 * Observable to send boolean flag to all registered observers.
 *
 */
public class FlagObservable extends Observable {
    private abstract static class SingletonHolder {
        private static final FlagObservable INSTANCE = new FlagObservable();
    }

    public static FlagObservable getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set changed boolean flag to all the observers.
     *
     * @param flag boolean flag
     */
    public void dispatch(boolean flag) {
        // notifyObservers skips every observer unless setChanged is called first. Observers
        // receive the flag boxed as Boolean.
        this.setChanged();
        this.notifyObservers(flag);
    }
}
