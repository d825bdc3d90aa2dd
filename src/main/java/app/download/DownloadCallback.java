package app.download;

/**
 * Hears how a download started through a Downloader ends: stored under the file name asked for, or
 * failed.
 */
public interface DownloadCallback {

    void onError(Throwable error);

    void onSuccess();
}
