package model;

/**
 * Model of a choice dialog whose current option lives on the headset: it reads the option, sets a
 * new one and tells the presenter through its Callback.
 */
public abstract class DialogModel {
    protected Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Asks the headset for the current option; called each time the dialog shows.
     */
    public abstract void start();

    /**
     * Called once as the dialog is made, before the first start.
     */
    public abstract void stop();

    public abstract void setMode(int mode);

    /**
     * Called as the dialog goes away.
     */
    public abstract void retry();

    public interface Callback {
        /**
         * The headset's answer can't be shown: the dialog closes.
         */
        void close();

        /**
         * The headset's current option, as a row of the dialog.
         */
        void showState(int state);

        /**
         * The headset took this option.
         */
        void onOption(int option);
    }
}
