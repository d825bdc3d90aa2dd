package app.download;

import com.zennetec.sdk.rest.models.general.UrlModel;

/**
 * Downloads a media cell's file into the file vault under the file name given, and tells the
 * callback once it is stored or failed.
 */
public interface Downloader {

    void download(UrlModel urlModel, String fileName, DownloadCallback callback);
}
