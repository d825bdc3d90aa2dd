package com.zennetec.analytics.internal.utils;

import android.util.Log;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;

public final class ErrorLogger {

    public static SdkSession sdkContext;

    public static void logInternal(Throwable tr, String msg, boolean collectLog) {
        if (msg == null) {
            msg = tr.getMessage() == null? "" : tr.getMessage();
        }

        if (tr != null) {
            msg = String.format(com.zennetec.analytics.BuildInfo.decode(""), msg, Log.getStackTraceString(tr));
        }

        Logger.log(2, msg);

        if (!collectLog) {
            return;
        }

        reportRemote(msg, CollectionUtils.decodeString(""));
    }

    public static void logFormatted(Throwable ex, String msgFormat, Object... args) {
        logInternal(ex, String.format(msgFormat, args), false);
    }

    public static void failWith(String errorMessage) throws Exception {
        logError(null, errorMessage);
        throw new Exception(String.format(CollectionUtils.decodeString(""), errorMessage));
    }

    public static void logWarning(String warningMessage) {
        Logger.logSimple(2, warningMessage);
        reportRemote(warningMessage, com.zennetec.analytics.BuildInfo.decode(""));
    }

    private static void reportRemote(String message, String format) {
        try {
            if (com.zennetec.analytics.internal.configs.AnalyticsConfig.getInstance().getSamplingPolicy() != SamplingPolicy.OFF) {
                sdkContext.getStore().addLog(String.format(format, message));
            }
        }  catch(Exception e) {
            Logger.logFormatted(3, CollectionUtils.decodeString(""), Log.getStackTraceString(e));
        }
    }

    public static void logError(Throwable ex, String errMessage) {
        logInternal(ex, errMessage, false);
    }
}
