/*
 * Adds a public setter that notifies all observers on every call, even when the new value equals
 * the old one.
 */
package com.zennetec.analytics.internal.utils.observables;

public class ObservableValue<T> extends Observable2<T> {

    public void setValue(T value) {
        T oldValue = this.value;
        this.value = value;

        this.notifyObservers(oldValue, false, false);
    }
}
