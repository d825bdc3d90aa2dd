/*
 * Every public entry point funnels into emit, which drops lines below the current level, formats
 * the message with its arguments, and appends a stack trace when one is given. The finished line
 * is then written at once on the caller's thread, or posted to the logger handler once setHandler
 * or init has set one. The level, handler and external logger are volatile statics shared by all
 * threads, and each call reads them once into locals. write sends every line to logcat first and
 * then to the external logger, if one is set.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;
import android.util.Log;

import com.zennetec.analytics.ExternalLogger;

import java.util.IllegalFormatException;

/**
 * The analytics SDK's logger. Lines at or above the set level (an android.util.Log priority) go to
 * logcat and to the external logger, written on the logger thread once one is set.
 */
public final class Logger {

    private static final String TAG = "SNAnalytics";
    /**
     * Compared as a raw int with android.util.Log priorities (VERBOSE 2 to ASSERT 7), so setting a
     * value above ASSERT makes emit drop every standard priority.
     */
    private static volatile int level = Log.INFO;
    private static volatile Handler handler;
    private static volatile ExternalLogger externalLogger;

    private Logger() {
    }

    public static void setHandler(Handler loggerHandler) {
        handler = loggerHandler;
    }

    public static void init(Handler loggerHandler) {
        setHandler(loggerHandler);
    }

    public static void setLevel(int priority) {
        level = priority;
    }

    public static int getLevel() {
        return level;
    }

    public static void setExternalLogger(ExternalLogger logger) {
        externalLogger = logger;
    }

    public static void log(int priority, String message, Object... args) {
        emit(priority, TAG, message, args, null);
    }

    public static void log(String tag, String message, Object... args) {
        emit(Log.DEBUG, tag, message, args, null);
    }

    public static void logf(int priority, String format, Object... args) {
        emit(priority, TAG, format, args, null);
    }

    public static void logFormat(int priority, String format, Object... args) {
        emit(priority, TAG, format, args, null);
    }

    public static void logFormat(String tag, String format, Object... args) {
        emit(Log.DEBUG, tag, format, args, null);
    }

    public static void logFormatted(int priority, String format, Object... args) {
        emit(priority, TAG, format, args, null);
    }

    public static void logFormatted(Throwable error, String format, Object... args) {
        emit(Log.ERROR, TAG, format, args, error);
    }

    public static void logMessage(int priority, String message) {
        emit(priority, TAG, message, null, null);
    }

    public static void logSimple(int priority, String message) {
        emit(priority, TAG, message, null, null);
    }

    public static void logWithArgs(int priority, String format, Object... args) {
        emit(priority, TAG, format, args, null);
    }

    public static void debug(String tag, String message, Object... args) {
        emit(Log.DEBUG, tag, message, args, null);
    }

    public static void info(String tag, String message, Object... args) {
        emit(Log.INFO, tag, message, args, null);
    }

    public static void trace(String tag, String message, Object... args) {
        emit(Log.VERBOSE, tag, message, args, null);
    }

    public static void logTimed(String tag, String message, Object... args) {
        emit(Log.VERBOSE, tag, message, args, null);
    }

    public static void logTagged(String tag, String message, Object... args) {
        emit(Log.DEBUG, tag, message, args, null);
    }

    /**
     * The priority is raised to at least WARN: warn(Log.DEBUG, "x") logs at WARN (5), while
     * warn(Log.ERROR, "x") stays at ERROR (6).
     */
    public static void warn(int priority, String message) {
        emit(Math.max(priority, Log.WARN), TAG, message, null, null);
    }

    public static void warn(String tag, String message, Object... args) {
        emit(Log.WARN, tag, message, args, null);
    }

    public static void warnTag(String tag, String message) {
        emit(Log.WARN, tag, message, null, null);
    }

    public static void logWarning(String message) {
        emit(Log.WARN, TAG, message, null, null);
    }

    public static void logError(String tag, String message, Object... args) {
        emit(Log.ERROR, tag, message, args, null);
    }

    public static void logError(Throwable error, String message) {
        emit(Log.ERROR, TAG, message, null, error);
    }

    private static void emit(int priority, String tag, String message, Object[] args, Throwable error) {
        // Filtering before format means a suppressed line never pays for String.format or the
        // stack trace.
        if (priority < level) {
            return;
        }
        String text = format(message, args);
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        // Final copies are needed so the lambda below can capture them.
        final String line = text;
        // A null or empty tag falls back to "SNAnalytics".
        final String lineTag = tag == null || tag.isEmpty() ? TAG : tag;
        // The volatile is read once, so a concurrent setHandler(null) between the check and post
        // cannot cause a NullPointerException.
        Handler target = handler;
        if (target == null) {
            write(priority, lineTag, line);
        } else {
            // A posted line is written later, in the handler's queue order, with the priority and
            // text captured at call time.
            target.post(() -> write(priority, lineTag, line));
        }
    }

    private static void write(int priority, String tag, String line) {
        // Log.println gets the priority clamped to VERBOSE..ASSERT: 10 becomes 7 and 0 becomes 2,
        // but the external logger receives the unclamped value.
        Log.println(Math.max(Log.VERBOSE, Math.min(priority, Log.ASSERT)), tag, line);
        ExternalLogger logger = externalLogger;
        if (logger != null) {
            logger.log(priority, tag, line);
        }
    }

    private static String format(String message, Object[] args) {
        // A null message becomes "null".
        String text = String.valueOf(message);
        // Without args the message is returned untouched, so a literal '%' in a plain message is
        // never parsed as a format.
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(text);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
