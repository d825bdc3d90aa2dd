/*
 * Collects optional listeners, a tag and an Android Handler; observe then attaches an
 * ObserverAdapter backed by this builder to an Observable2. Listeners can be set one at a time or
 * in bulk from bit flags, and every setter returns the builder for chaining.
 */
package com.zennetec.analytics.internal.utils.observables;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.PairConsumer;
import com.zennetec.analytics.internal.utils.functional.ValueConsumer;

public final class ObserverBuilder<T> {

    /**
     * Powers of two so they can be ORed: FLAG_ADD | FLAG_UPDATE is 5 and makes setListeners fill
     * both the add and update slots.
     */
    public static final int FLAG_ADD    = 1;
    public static final int FLAG_CHANGE = 2;
    public static final int FLAG_UPDATE = 4;
    public static final int FLAG_CHANGE_WITH_PREVIOUS = 8;
    public static final int FLAG_REMOVE = 16;

    /**
     * Package-private so ObserverAdapter reads them directly; a null listener means that event is
     * ignored.
     */
    Handler handler;
    Object tag;
    ValueConsumer<T>         addListener;
    PairConsumer<T, T>       changeListener;
    PairConsumer<T, T>       changeWithPreviousListener;
    ValueConsumer<T>         updateListener;
    ValueConsumer<T>         removeListener;

    /**
     * Both helpers drop the old value so that a single-value listener can fill a pair-listener
     * slot.
     */
    private static <T> void acceptNewValue(ValueConsumer<T> listener, T oldValue, T newValue) {
        listener.accept(newValue);
    }

    private static <T> void acceptNewValueFromPair(ValueConsumer<T> listener, T oldValue, T newValue) {
        listener.accept(newValue);
    }

    private Observer2<T> createObserver() {
        return new ObserverAdapter(this);
    }

    /**
     * Each set bit overwrites its slot, unset bits leave earlier listeners untouched, and flags of
     * 0 change nothing.
     */
    public ObserverBuilder<T> setListeners(int flags, ValueConsumer<T> listener) {
        if ((flags & FLAG_ADD) > 0) {
            this.addListener = listener;
        }
        if ((flags & FLAG_CHANGE) > 0) {
            this.changeListener = (t, u) -> acceptNewValueFromPair(listener, t, u);
        }
        if ((flags & FLAG_UPDATE) > 0) {
            this.updateListener = listener;
        }
        if ((flags & FLAG_CHANGE_WITH_PREVIOUS) > 0) {
            this.changeWithPreviousListener = (t, u) -> acceptNewValue(listener, t, u);
        }
        if ((flags & FLAG_REMOVE) > 0) {
            this.removeListener = listener;
        }
        return this;
    }

    /**
     * Adds with notification, so the add listener, if set, is called at once with the current
     * value; the returned observer can later be passed to removeObserver.
     */
    public Observer2<T> observe(Observable2<T> observable) {
        Observer2<T> observer = createObserver();
        observable.addObserver(observer);
        return observer;
    }

    public ObserverBuilder<T> setChangeWithPreviousListener(PairConsumer<T, T> changeWithPreviousListener) {
        this.changeWithPreviousListener = changeWithPreviousListener;
        return this;
    }

    public ObserverBuilder<T> setAddListener(ValueConsumer<T> addListener) {
        this.addListener = addListener;
        return this;
    }

    public ObserverBuilder<T> setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ObserverBuilder<T> setChangeListener(PairConsumer<T, T> changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public ObserverBuilder<T> setRemoveListener(ValueConsumer<T> removeListener) {
        this.removeListener = removeListener;
        return this;
    }

    public ObserverBuilder<T> setUpdateListener(ValueConsumer<T> updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Becomes the observer key, so several observers sharing a tag can be removed together.
     */
    public ObserverBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
