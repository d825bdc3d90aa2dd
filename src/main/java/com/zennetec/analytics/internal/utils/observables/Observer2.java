/*
 * Callback set for Observable2, with one method per kind of notification and a key used to remove
 * observers in groups.
 */
package com.zennetec.analytics.internal.utils.observables;

public interface Observer2<T> {
    void onObserverAdded(Observable2<T> observable, T value);

    void onObserverRemoved(Observable2<T> observable, T oldValue);

    void onValueChanged(Observable2<T> observable, T oldValue, T newValue);

    void onValueChangedFrom(Observable2<T> observable, T valueFrom, T newValue);

    void onValueUpdated(Observable2<T> observable, T value);

    /**
     * Matched with equals against the key passed to removeObserversByKey.
     */
    Object getKey();
}
