package callback;

/**
 * Told that the user pressed the survey's submit button.
 */
public interface SubmitListener {
    void onSubmit();
}
