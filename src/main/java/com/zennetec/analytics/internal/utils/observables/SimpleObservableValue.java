/*
 * ObservableValue whose constructor sets a starting value without notifying anyone.
 */
package com.zennetec.analytics.internal.utils.observables;

public final class SimpleObservableValue<T> extends ObservableValue<T> {

    public SimpleObservableValue(T initialValue) {
        super.value = initialValue;
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
