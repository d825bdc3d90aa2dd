/*
 * Uploads files as raw binary request bodies through the gotev upload service, which the
 * constructor configures for the whole process. uploadFile starts an upload in the background and
 * returns its id. reportError later takes that id to stop one upload, while onComplete stops every
 * upload.
 */
package app.upload;

import android.content.Context;
import android.net.Uri;

import app.accessibility4.UploadNotifications;

import com.zennetec.sdk.rest.models.general.UrlModel;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.logger.UploadServiceLogger;
import net.gotev.uploadservice.okhttp.OkHttpStack;
import net.gotev.uploadservice.protocols.binary.BinaryUploadRequest;
import okhttp3.OkHttpClient;
import timber.log.Timber;

public class FileUploader implements AttachmentUploader {

    private final Context context;

    public FileUploader(Context context, OkHttpClient httpClient) {
        this.context = context;
        configureUploadService(httpClient);
    }

    /**
     * UploadServiceConfig is global, so the FileUploader built last sets the HTTP client and pool
     * for all uploads; with one core and one maximum thread, uploads run one at a time and the
     * rest wait in the unbounded queue.
     */
    private void configureUploadService(OkHttpClient httpClient) {
        UploadServiceConfig.setHttpStack(new OkHttpStack(httpClient));
        UploadServiceConfig.setThreadPool(new ThreadPoolExecutor(
                1,                        // Core pool size
                1,             // Max pool size.
                5L,                       // Keep-alive time for idle threads
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()));

        UploadServiceLogger.setLogLevel(UploadServiceLogger.LogLevel.Off);
    }

    @Override
    public String uploadFile(final UrlModel url, final File file, final String fileName,
                             final String contentType, final String uploadId) throws Exception {
        // The file name is added as one more query parameter after "&", so getFullUrl must already
        // carry a query string; e.g. "my report.pdf" is sent as file_name=my%20report.pdf.
        final BinaryUploadRequest request = new BinaryUploadRequest(context,
                String.format("%s&file_name=%s", url.getFullUrl(), Uri.encode(fileName)));


        // A null or empty uploadId gets a random UUID, and either way this id is returned so that
        // the caller can later pass it to reportError.
        String notificationId = uploadId == null || uploadId.isEmpty() ? UUID.randomUUID().toString() : uploadId;

        // startUpload only queues the work, so the method returns before any bytes are sent;
        // failures during the transfer are not thrown from here.
        request.setFileToUpload(file.getAbsolutePath())
               .setUploadID(notificationId)
               .setNotificationConfig(UploadNotifications.Companion::createConfig)
               .addHeader("X-WantSessionNotificationMessages", "true")
               .addHeader("Content-Type", contentType)
               .startUpload();

        return notificationId;
    }

    @Override
    public void reportError(String uploadId) {
        // Stops only the upload whose id uploadFile returned, logging the attempt at error level
        // first.
        Timber.e("Attempt to cancel upload %s", uploadId);
        UploadService.stopUpload(uploadId);
    }

    @Override
    public void onComplete() {
        // Stops every upload, running or queued, in the upload service, including ones started by
        // other callers.
        Timber.e("Attempt to cancel all of the uploads");
        UploadService.stopAllUploads();
    }
}
