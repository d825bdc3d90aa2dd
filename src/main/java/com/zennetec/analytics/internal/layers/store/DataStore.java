package com.zennetec.analytics.internal.layers.store;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.SafeRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * The SDK's files for one app key, under the app's files directory: the settings, the recorded
 * sessions waiting for upload (*.session; *.partial while a session still runs), the SDK's own log
 * batches and the images of tagged views.
 */
public final class DataStore {

    static final String SESSION_SUFFIX = ".session";
    static final String PARTIAL_SUFFIX = ".partial";
    private static final String LOG_PREFIX = "log-";
    private static final String LOG_FILE = "log-0.txt";

    private final File directory;

    public DataStore(String appId) {
        File root = new File(ApplicationHolder.getApplication().getFilesDir(), "SNAnalytics");
        this.directory = appId == null || appId.isEmpty() ? root : new File(root, appId);
    }

    public File getFile(String name) {
        return new File(directory, name);
    }

    /** The file's text, or "" when it cannot be read. */
    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Moves the files of an older store into the current one; true if there was anything to move. */
    public static boolean migrate(DataStore from, DataStore to) throws IOException {
        if (from.directory.equals(to.directory)) {
            return false;
        }
        File[] files = from.directory.listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return false;
        }
        to.ensureDirectory();
        for (File file : files) {
            if (!file.renameTo(new File(to.directory, file.getName()))) {
                throw new IOException("Cannot move " + file);
            }
        }
        return true;
    }

    private void ensureDirectory() throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
    }

    public void writeFile(String name, byte[] data) throws IOException {
        ensureDirectory();
        try (OutputStream out = new FileOutputStream(getFile(name))) {
            out.write(data);
        }
    }

    /** Writes a session's payload; a partial one is replaced by the next write or the final one. */
    public File file(String payload, String sessionId, boolean partial) throws IOException {
        String name = sessionId + (partial ? PARTIAL_SUFFIX : SESSION_SUFFIX);
        writeFile(name, payload.getBytes(StandardCharsets.UTF_8));
        if (!partial) {
            getFile(sessionId + PARTIAL_SUFFIX).delete();
        }
        return getFile(name);
    }

    /** The finished sessions waiting for upload, oldest first. */
    public List<File> pendingSessions() {
        List<File> pending = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.endsWith(SESSION_SUFFIX));
        if (files != null) {
            for (File file : files) pending.add(file);
            pending.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        }
        return pending;
    }

    public void addLog(String line) throws IOException {
        ensureDirectory();
        try (OutputStream out = new FileOutputStream(getFile(LOG_FILE), true)) {
            out.write((line + '\n').getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Moves the queued log lines into the batch's file; returns the file's size. */
    public long sendBatch(Queue<LogRecord> records, String sessionId, long batch) throws IOException {
        ensureDirectory();
        File file = getFile(LOG_PREFIX + batch + ".txt");
        try (OutputStream out = new FileOutputStream(file, true)) {
            LogRecord record;
            while ((record = records.poll()) != null) {
                out.write((record.toLogLine(sessionId != null) + '\n').getBytes(StandardCharsets.UTF_8));
            }
        }
        return file.length();
    }

    public void saveBitmap(String name, Bitmap bitmap) throws IOException {
        ensureDirectory();
        try (OutputStream out = new FileOutputStream(getFile(name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Shows a short message to the user (used when a session is saved in debug mode). */
    public void showMessage(String message, Drawable icon) {
        HandlerUtils.postMain(new SafeRunnable() {
            @Override
            public void execute() {
                Toast.makeText(ApplicationHolder.getApplication(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Drops a session's files and, if asked, the log batches. */
    public void endSession(String sessionId, boolean removeSession, boolean removeLogs) {
        if (removeSession) {
            getFile(sessionId + PARTIAL_SUFFIX).delete();
            getFile(sessionId + SESSION_SUFFIX).delete();
        }
        if (removeLogs) {
            File[] logs = directory.listFiles((dir, name) -> name.startsWith(LOG_PREFIX));
            if (logs != null) {
                for (File log : logs) log.delete();
            }
        }
    }

    /** True when the store holds more than maxBytes. */
    public boolean exceedsLimit(long maxBytes) {
        long total = 0;
        File[] files = directory.listFiles(File::isFile);
        if (files != null) {
            for (File file : files) total += file.length();
        }
        return maxBytes > 0 && total > maxBytes;
    }

    /** Called when the user changes; a null user (its data deleted) drops the stored sessions and logs. */
    public void update(String userId) {
        if (userId == null) {
            File[] files = directory.listFiles((dir, name) -> name.endsWith(SESSION_SUFFIX)
                    || name.endsWith(PARTIAL_SUFFIX) || name.startsWith(LOG_PREFIX));
            if (files != null) {
                for (File file : files) file.delete();
            }
        }
    }
}
