package app.camera;

/**
 * Callback with separate entry points for a failure and for a result.
 */
public interface ResultCallback {
    void onError(Exception exc);

    void onSuccess(v9.q cameraResult);
}
