/*
 * Downloads a URL on the IO scheduler with the given OkHttp client, can stream the body into the
 * vault, and returns the response headers. fetch wraps execute in a Single and delivers the
 * headers or the error to the callback on the Android main thread. While bytes are written, copy
 * posts whole-percent progress to that same thread.
 */
package uo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import app.rest.RestCallback;
import app.storage.FileVault;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a URL of the instance with the session's HTTP client; the body goes into the file vault
 * under the key given (none: only the headers are wanted). The callback hears the progress, then the
 * response headers or the error, on the main thread.
 */
public class Service {
    private final OkHttpClient client;
    private final FileVault vault;

    public Service(OkHttpClient client, FileVault vault) {
        this.client = client;
        this.vault = vault;
    }

    public Disposable fetch(String url, String[] key, RestCallback<Map<String, String>> callback) {
        // A Throwable that isn't an Exception is wrapped, since onError takes an Exception.
        return Single.fromCallable(() -> execute(url, key, callback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, error -> callback.onError(
                        error instanceof Exception ? (Exception) error : new Exception(error)));
    }

    private Map<String, String> execute(String url, String[] key, RestCallback<Map<String, String>> callback) throws IOException {
        // try-with-resources closes the response, and its body with it, after the copy and the
        // header reads.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status fails the Single with a message such as "HTTP 404 for" plus the
                // URL, and nothing is written to the vault.
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            if (key != null && body != null) {
                copy(body, vault.openOutputStream(key), callback);
            }
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                // header(name) gives one value per name, so a repeated header keeps only its last
                // value.
                headers.put(name, response.header(name));
            }
            return headers;
        }
    }

    private static void copy(ResponseBody body, OutputStream out, RestCallback<Map<String, String>> callback) throws IOException {
        long length = body.contentLength();
        long done = 0;
        int reported = -1;
        byte[] buffer = new byte[8192];
        // Binding out to sink closes the vault's stream together with the input, also when a read
        // or a write throws.
        try (InputStream in = body.byteStream(); OutputStream sink = out) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, n);
                done += n;
                // Long arithmetic keeps done * 100 from overflowing. An unknown or zero length
                // gives 0. For example, 20000 bytes read in 8192-byte chunks give 40, 81, then
                // 100.
                int percent = length > 0 ? (int) (done * 100 / length) : 0;
                // Progress is posted only when the whole percent changes, so an unknown length
                // posts a single 0.
                if (percent != reported) {
                    reported = percent;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onProgress(percent));
                }
            }
        }
    }
}
