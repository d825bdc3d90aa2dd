package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.Clock;

final class Subscription<T> implements Comparable<Subscription> {
    final EventBus bus;
    private final Subscriber<T> subscriber;
    private final Handler handler;
    final int priority;
    final boolean sticky;
    private final Class<T> eventType;

    private final long sequence;

    public Subscription(EventBus bus,
                        Class<T> eventType,
                        Subscriber<T> subscriber,
                        Handler handler,
                        int priority,
                        boolean sticky) {
        this.bus = bus;
        this.subscriber = subscriber;
        this.handler = handler;
        this.priority = priority;
        this.sticky = sticky;
        this.sequence = Clock.now();
        this.eventType = eventType;
    }

    public Class<T> getEventType(){
        return this.eventType;
    }

    public Handler getHandler() {
        return handler;
    }

    public Subscriber<T> getSubscriber() {
        return subscriber;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o.getClass() == Subscription.class) {
            return subscriber.equals(((Subscription) o).subscriber);
        } else if (Subscriber.class.isAssignableFrom(o.getClass())) {
            return subscriber.equals(o);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return subscriber.hashCode();
    }

    @Override
    public int compareTo(Subscription other) {
        int c = Integer.compare(other.priority, priority);
        if (c == 0) {
            return Long.compare(sequence, other.sequence);
        }
        return c;
    }

    @Override
    public String toString() {
        return subscriber.getClass().getSimpleName();
    }
}
