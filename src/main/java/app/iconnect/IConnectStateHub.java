package app.iconnect;

import java.util.Observable;

/**
 * Tells its observers each change of the iConnect SDK's ready state, as a Boolean.
 */
public class IConnectStateHub extends Observable {
    private static final IConnectStateHub INSTANCE = new IConnectStateHub();

    public static IConnectStateHub getInstance() {
        return INSTANCE;
    }

    public void onSdkStateChanged(boolean isReady) {
        setChanged();
        notifyObservers(isReady);
    }
}
