package app.rest;

/**
 * Reports the progress and the outcome of one request of the rest client.
 */
public interface RestCallback<T> {
    void onProgress(int progress);

    void onSuccess(T result);

    void onError(Exception exception);
}
