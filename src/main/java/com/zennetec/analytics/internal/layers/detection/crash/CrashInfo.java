package com.zennetec.analytics.internal.layers.detection.crash;

import android.util.Log;

import com.zennetec.analytics.internal.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is known of a crash: the native signal (0 for a Java exception), whether it happened on
 * the main thread, and the Java stack trace when there is one.
 */
public final class CrashInfo implements JsonSerializable {

    private final int signal;
    private final boolean mainThread;
    private final String stackTrace;

    public CrashInfo(int signal, boolean mainThread) {
        this(signal, mainThread, null);
    }

    public CrashInfo(Throwable error, boolean mainThread) {
        this(0, mainThread, Log.getStackTraceString(error));
    }

    private CrashInfo(int signal, boolean mainThread, String stackTrace) {
        this.signal = signal;
        this.mainThread = mainThread;
        this.stackTrace = stackTrace;
    }

    public int getSignal() {
        return signal;
    }

    public boolean isMainThread() {
        return mainThread;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("signal", signal);
        json.put("mainThread", mainThread);
        if (stackTrace != null) {
            json.put("stackTrace", stackTrace);
        }
        return json;
    }
}
