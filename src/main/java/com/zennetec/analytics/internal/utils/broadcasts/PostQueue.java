package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.HandlerUtils;

import java.util.LinkedList;

final class PostQueue {

    final SubscriberRegistry registry;
    private LinkedList<Runnable> pending;

    PostQueue(SubscriberRegistry registry) {
        this.registry = registry;
        pending = new LinkedList<>();
    }

    private void enqueueDispatch(final Event2 event, final Handler handler, final Subscriber subscriber, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {

        dispatchOnThread(event, handler, subscriber, guaranteeDelivery, completionCallback);
    }

    private void runOnHandler(final Event2 event, final Subscriber subscriber, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {
        deliver(event, subscriber, guaranteeDelivery, completionCallback);
    }

    private void dispatchOnThread(final Event2 event, final Handler handler, final Subscriber subscriber, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {
        if (handler == null || HandlerUtils.isOnThread(handler)) {
            deliver(event, subscriber, guaranteeDelivery, completionCallback);
        } else if (HandlerUtils.isMainThread(handler)) {
            HandlerUtils.postMain(new QueuedDelivery(this, event, subscriber, guaranteeDelivery, completionCallback));
        } else {
            HandlerUtils.postChecked(handler, () -> runOnHandler(event, subscriber, guaranteeDelivery, completionCallback));
        }
    }

    final void deliver(Event2 event, Subscriber subscriber, boolean guaranteeDelivery, CompletionCallback completionCallback) {
        registry.bus.deliver(subscriber, event, guaranteeDelivery, completionCallback);
        drainNext();
    }

    public void drainNext() {
        Runnable delivery;
        do {
            delivery = pending.pollFirst();
            if (delivery != null) {
                delivery.run();
                break;
            }
        } while (pending.size() > 0);
    }

    public void enqueue(Subscription subscription, Event2 event, boolean guaranteeDelivery, CompletionCallback completionCallback) {
        pending.add(() -> enqueueDispatch(event, subscription.getHandler(), subscription.getSubscriber(), guaranteeDelivery, completionCallback));
    }
}
