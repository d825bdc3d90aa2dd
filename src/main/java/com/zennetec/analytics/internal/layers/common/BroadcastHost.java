package com.zennetec.analytics.internal.layers.common;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;
import com.zennetec.analytics.internal.utils.broadcasts.Subscriber;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public class BroadcastHost {

    protected final EventBus bus;
    private final Handler handler;

    public BroadcastHost(EventBus bus, Handler handler) {
        this.bus = bus;
        this.handler = handler;
    }

    protected void onDispose() {
    }

    public <T> void subscribe(Class<T> type, Subscriber<T> listener, int priority) {
        bus.register(this, type, listener, handler, priority, true);
    }

    public <T> void subscribe(Class<T> type, Subscriber<T> listener, Handler handler,
                              int priority) {
        bus.register(this, type, listener, handler, priority, true);
    }

    public final void dispose() {
        bus.unregisterOwner(this);
        if (handler != null) {
            handler.getLooper().quit();
        }
        onDispose();
    }

    public <T> void subscribe(Class<T> type, Subscriber<T> listener) {
        bus.register(this, type, listener, handler, Integer.MIN_VALUE, true);
    }

    protected <T extends Event2> void publish(T ev, CompletionCallback completion) {
        bus.postWithCompletion(ev, completion);
    }

    public <T> void subscribe(Class<T> type, Subscriber<T> listener, Handler handler) {
        bus.register(this, type, listener, handler, Integer.MIN_VALUE, true);
    }

    public final Handler getHandler() {
        return handler;
    }

    public EventBus getBus() {
        return bus;
    }

    protected <T extends Event2> void post(T ev) {
        bus.post(ev);
    }

}
