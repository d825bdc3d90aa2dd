/*
 * While started, sets itself as the process's default uncaught exception handler and as
 * CallerInfo.crashReporter. Both paths end in report, which posts a CrashBroadcast on the bus.
 * onStart and onStop run inside DetectionLayerBase's start and stop, so these installs follow the
 * layer's started state.
 */
package com.zennetec.analytics.internal.layers.detection.crash;

import com.zennetec.analytics.CallerInfo;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * Detects crashes: while started it is the process's uncaught exception handler (passing the
 * exception on to the handler it replaced) and the reporter of the native signal handlers. Each
 * crash is posted as a {@link CrashBroadcast}.
 */
public final class CrashDetectionLayer extends DetectionLayerBase implements CrashReporter {

    /**
     * The default handler found at start. It gets every exception after the report is made, and it
     * is put back on stop.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    /**
     * A single fixed instance, so the identity checks in onStart and onStop can recognise it.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = this::onUncaughtException;

    public CrashDetectionLayer(EventBus bus) {
        super(bus);
    }

    @Override
    public void report(CrashInfo crash) {
        publish(new CrashBroadcast(crash));
    }

    private void onUncaughtException(Thread thread, Throwable error) {
        try {
            report(new CrashInfo(error, HandlerUtils.isMainThreadCurrent()));
        } catch (Throwable t) {
            ErrorLogger.logError(t, "Crash report failed");
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If this handler is already the default, previousHandler is left as it is. Saving this
        // handler there would make it call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != crashHandler) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        CallerInfo.crashReporter = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If another handler replaced this one after start, that handler is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        if (CallerInfo.crashReporter == this) {
            CallerInfo.crashReporter = null;
        }
    }
}
