package observers;

import java.util.Observable;

/**
 * Observable to send int value to all registered observers.
 *
 */
public class IntObservable extends Observable {
    private abstract static class SingletonHolder {
        private static final IntObservable INSTANCE = new IntObservable();
    }

    public static IntObservable getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set changed int value to all the observers.
     *
     * @param value int value
     */
    public void dispatch(int value) {
        // notifyObservers does nothing unless setChanged runs first. Observers receive the value
        // boxed as Integer.
        this.setChanged();
        this.notifyObservers(value);
    }
}
