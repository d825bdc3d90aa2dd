package download;

import java.util.Map;

import app.rest.RestCallback;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import com.zennetec.sdk.rest.models.general.UrlModel;

/**
 * Downloads an attachment of the instance through the session's rest client into the file vault,
 * under the file name given. The callback hears the progress, then the stored file (its vault key)
 * with the type the instance answered, or the error.
 */
public class Downloader {
    private final ServiceNowManager serviceNowManager;

    public Downloader(ServiceNowManager serviceNowManager) {
        this.serviceNowManager = serviceNowManager;
    }

    public void download(String url, String fileName, RestCallback<DownloadResult> callback) {
        RestClient restClient = serviceNowManager.getSyncComponent();
        // Without a session there is no client to fetch with.
        if (restClient == null) {
            callback.onError(new IllegalStateException("No session to download " + url));
            return;
        }
        restClient.download(false, new UrlModel(url), new RestCallback<Map<String, String>>() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(Map<String, String> headers) {
                callback.onSuccess(new DownloadResult(fileName, contentType(headers)));
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }
        }, fileName);
    }

    private static String contentType(Map<String, String> headers) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                return header.getValue();
            }
        }
        return null;
    }

    /** The downloaded file: its path in the file vault and its MIME type. */
    public static class DownloadResult {
        public final String filePath;
        public final String mimeType;

        public DownloadResult(String filePath, String mimeType) {
            this.filePath = filePath;
            this.mimeType = mimeType;
        }
    }
}
