/*
 * Shares three pieces of state, each behind its own lock: the job list and completion action (the
 * instance), the config cache (the map) and the queue of session files (the list). collectPending
 * fills the queue from a DataStore; sendPending drains it with one POST per file, then schedules
 * completeIfIdle. completeIfIdle runs the action given to setOnComplete once the job list is
 * empty. fetchConfig caches each configuration it obtains under the session's key pair for
 * getCachedConfig. Every HTTP call goes through request, which sends the key pair as headers.
 */
package com.zennetec.analytics.internal.layers.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.store.DataStore;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the analytics back end at {@link SNAnalytics#BaseURL}: fetches the configuration that
 * lets a session start (POST /config), uploads the finished sessions (POST /sessions, one file
 * each, deleted once accepted) and deletes a user's data (DELETE /users/{id}). Uploads run one at
 * a time on its own executor. Broadcasts sent to its class name trigger an upload.
 */
public final class Networker extends BroadcastReceiver {

    private static final String TAG = "Networker";
    /**
     * Applied to both connect and read, so one request can block for up to about 30 seconds.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * A single thread, so the completeIfIdle checks submitted here run one at a time, in
     * submission order.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final List<UploadJob> uploadJobs = new ArrayList<>();
    /**
     * Keyed by the session's key pair, so sessions whose key pairs are equal share one cached
     * configuration.
     */
    private final Map<SdkKeyPair, AnalyticsConfig> configs = new HashMap<>();
    /**
     * Files in upload order; collectPending adds each file at most once.
     */
    private final LinkedList<File> pending = new LinkedList<>();
    /**
     * One-shot action, cleared by completeIfIdle before it runs.
     */
    private Runnable onComplete;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the SDK's current instance and does nothing while there is none; the upload is
        // requested with force set to true.
        SdkSession session = SNAnalytics.currInstanceContext;
        if (session != null) {
            upload(session, true, null);
        }
    }

    /** Queues an upload of the session's stored data unless one is already queued for it. */
    public void upload(SdkSession session, boolean force, String activeSessionId) {
        // The duplicate check and the add happen under the instance lock, so completeIfIdle never
        // sees the list between them.
        synchronized (this) {
            UploadJob job = new UploadJob(this, session, session.getCredentials().appId, force);
            if (uploadJobs.contains(job)) {
                job.cancel();
            }
            uploadJobs.add(job);
        }
    }

    /** Runs the action once the queued uploads are done. */
    public void setOnComplete(Runnable action) {
        synchronized (this) {
            onComplete = action;
        }
        // Stores the action, then schedules a check: if no jobs are queued, the action runs on the
        // executor thread; otherwise it waits for a later check, such as the one sendPending
        // submits.
        executor.submit(this::completeIfIdle);
    }

    private void completeIfIdle() {
        Runnable action;
        synchronized (this) {
            // A second setOnComplete before any check replaces the first action, which then never
            // runs.
            if (!uploadJobs.isEmpty() || onComplete == null) {
                return;
            }
            // Taken and cleared under the lock so it runs at most once, but run outside it so
            // other threads calling upload are not blocked meanwhile.
            action = onComplete;
            onComplete = null;
        }
        action.run();
    }

    void collectPending(String apiKey, DataStore store) {
        // pendingSessions returns the files oldest first, and the contains check means two calls
        // in a row queue each file only once.
        synchronized (pending) {
            for (File file : store.pendingSessions()) {
                if (!pending.contains(file)) {
                    pending.add(file);
                }
            }
        }
        Logger.debug(TAG, "%d session(s) of %s to upload", pending.size(), apiKey);
    }

    void sendPending(boolean force, SdkSession session) {
        while (true) {
            File file;
            synchronized (pending) {
                // Each file is taken under the lock, one at a time, so the HTTP request itself
                // runs without holding it.
                file = pending.poll();
            }
            if (file == null) {
                break;
            }
            try {
                byte[] body = Files.readAllBytes(file.toPath());
                int code = request("POST", "/sessions", session.getCredentials(), body, null);
                // Integer division accepts any 2xx: 200 and 204 give 2. Only an accepted file is
                // deleted from disk.
                if (code / 100 == 2) {
                    file.delete();
                } else if (!force) {
                    Logger.warn(TAG, "Upload of %s refused: %d", file.getName(), code);
                    break;
                }
            } catch (IOException e) {
                ErrorLogger.logError(e, "Session upload failed");
                break;
            }
        }
        // Runs after the loop however it ended, so a waiting completion action gets another chance
        // to run.
        executor.submit(this::completeIfIdle);
    }

    /** Asks the back end for the session configuration; null when it cannot be had. */
    public AnalyticsConfig fetchConfig(SdkSession session) {
        try {
            // The body has the shape {"appId": ..., "trackingId": ...}, encoded as UTF-8.
            JSONObject request = new JSONObject();
            request.put("appId", session.getCredentials().appId);
            request.put("trackingId", session.getTrackingId());
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            int code = request("POST", "/config", session.getCredentials(),
                    request.toString().getBytes(StandardCharsets.UTF_8), response);
            // A 3xx, 4xx or 5xx code returns null and leaves any cached configuration unchanged.
            if (code / 100 != 2) {
                Logger.warn(TAG, "Configuration refused: %d", code);
                return null;
            }
            AnalyticsConfig config = new AnalyticsConfig();
            // A malformed response throws here and lands in the catch below, so it also yields
            // null without touching the cache.
            config.loadConfig(new JSONObject(response.toString("UTF-8")));
            synchronized (configs) {
                configs.put(session.getCredentials(), config);
            }
            return config;
        } catch (Exception e) {
            ErrorLogger.logError(e, "Configuration fetch failed");
            return null;
        }
    }

    /** The configuration last fetched for the session's key. */
    public AnalyticsConfig getCachedConfig(SdkSession session) {
        synchronized (configs) {
            return configs.get(session.getCredentials());
        }
    }

    /** Asks the back end to delete what it holds for the user. */
    public void deleteUserData(SdkSession session, String userId) throws IOException {
        // A null or blank id sends no request and returns quietly.
        if (userId == null || userId.trim().isEmpty()) {
            return;
        }
        // The id is form-encoded so it fits in one path segment; "a b" becomes "a+b" and "a/b"
        // becomes "a%2Fb".
        int code = request("DELETE", "/users/" + URLEncoder.encode(userId, "UTF-8"),
                session.getCredentials(), null, null);
        if (code / 100 != 2) {
            throw new IOException("User data deletion refused: " + code);
        }
    }

    private static int request(String method, String path, SdkKeyPair credentials, byte[] body,
                               ByteArrayOutputStream response) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SNAnalytics.BaseURL + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Every request carries the app id and secret of the session's key pair.
            connection.setRequestProperty("X-SNAnalytics-Key", credentials.appId);
            connection.setRequestProperty("X-SNAnalytics-Secret", credentials.secret);
            // With no body, no Content-Type is set and nothing is written.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // The response body is read only on a 2xx code and only when a buffer was passed in;
            // otherwise only the code comes back.
            if (response != null && code / 100 == 2) {
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        response.write(buffer, 0, n);
                    }
                }
            }
            return code;
        } finally {
            // Disconnects in every case, including when writing the body or reading the response
            // throws.
            connection.disconnect();
        }
    }
}
