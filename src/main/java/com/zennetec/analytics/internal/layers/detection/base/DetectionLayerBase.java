package com.zennetec.analytics.internal.layers.detection.base;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.observables.ObservableUtils;
import com.zennetec.analytics.internal.utils.observables.ObservableValue;

/**
 * A detection layer: while started it keeps its window/lifecycle hooks (its registrables)
 * registered and its subscriptions on the bus, and publishes what it detects.
 */
public abstract class DetectionLayerBase extends BroadcastHost {

    private Registrable[] registrables;
    private boolean started;

    protected DetectionLayerBase(EventBus bus) {
        super(bus, null);
    }

    /** Stands in for a decoder of the SDK's hidden strings: the argument comes back unchanged. */
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    /** Stands in for a decoder of the SDK's hidden strings: the argument comes back unchanged. */
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }

    /** The hooks this layer keeps registered while it is started. */
    public Registrable[] createRegistrables() {
        return new Registrable[0];
    }

    /** Subscribes the layer to the events it needs; called on each start. */
    protected void registerListeners() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    public final synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            registerListeners();
            registrables = createRegistrables();
            for (Registrable registrable : registrables) {
                registrable.register();
            }
            onStart();
        } catch (Exception e) {
            ErrorLogger.logError(e, "Detection layer failed to start");
        }
    }

    public final synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        try {
            if (registrables != null) {
                for (Registrable registrable : registrables) {
                    registrable.unregister();
                }
                registrables = null;
            }
            bus.unregisterOwner(this);
            onStop();
        } catch (Exception e) {
            ErrorLogger.logError(e, "Detection layer failed to stop");
        }
    }

    public final synchronized boolean isStarted() {
        return started;
    }

    /** Starts the layer while the flag is true and stops it while it is false. */
    public void observe(ObservableValue<Boolean> flag, Handler handler) {
        ObservableUtils.addEqualityObserver(flag, Boolean.TRUE, this::start, handler, this);
        ObservableUtils.addEqualityObserver(flag, Boolean.FALSE, this::stop, handler, this);
    }

    public void publish(Event2 event) {
        bus.post(event);
    }

    public void postWithCompletion(Event2 event, CompletionCallback completion) {
        bus.postWithCompletion(event, completion);
    }
}
