package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

public final class SubscriptionBuilder<T extends Event2> {

    private EventBus bus;
    private Class<T> eventType;
    private Subscriber<T> subscriber;
    private Object owner = null;
    private Handler handler = null;
    private int priority = EventBus.PRIORITY_MIN;
    private boolean sticky = false;

    public SubscriptionBuilder<T> setBus(final EventBus bus) {
        this.bus = bus;

        return this;
    }

    public SubscriptionBuilder<T> setEventType(final Class<T> eventType) {
        this.eventType = eventType;

        return this;
    }

    public SubscriptionBuilder<T> setSubscriber(final Subscriber<T> subscriber) {
        this.subscriber = subscriber;

        return this;
    }

    public SubscriptionBuilder<T> setOwner(final Object owner) {
        this.owner = owner;

        return this;
    }

    public SubscriptionBuilder<T> setHandler(final Handler handler) {
        this.handler = handler;

        return this;
    }

    public SubscriptionBuilder<T> setStickyHandler(final Handler handler, final boolean sticky) {
        this.handler = handler;
        this.sticky = sticky;

        return this;
    }

    public boolean isSticky() {
        return sticky;
    }

    public SubscriptionBuilder<T> setPriority(final int priority) {
        this.priority = priority;

        return this;
    }

    public boolean register() {
        return bus.register(owner, eventType, subscriber, handler, priority, sticky);
    }
}
