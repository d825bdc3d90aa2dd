package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.utils.SafeRunnable;

final class DirectDelivery extends SafeRunnable {
    final EventBus bus;
    final Subscriber subscriber;
    final Event2 event;
    final boolean guaranteeDelivery;
    final CompletionCallback completionCallback;

    DirectDelivery(EventBus bus, Subscriber subscriber, Event2 event, boolean guaranteeDelivery, CompletionCallback completionCallback) {
        this.bus = bus;
        this.subscriber = subscriber;
        this.event = event;
        this.guaranteeDelivery = guaranteeDelivery;
        this.completionCallback = completionCallback;
    }

    @Override
    public void execute() {
        bus.deliver(subscriber, event, guaranteeDelivery, completionCallback);
    }
}
