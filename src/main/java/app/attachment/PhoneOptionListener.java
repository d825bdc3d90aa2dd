package app.attachment;

/**
 * Receives the errors of the screen's phone and link actions.
 */
public interface PhoneOptionListener {
    void onError(Throwable error);
}
