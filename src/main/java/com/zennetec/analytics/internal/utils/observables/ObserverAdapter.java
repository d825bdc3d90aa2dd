/*
 * Turns Observer2 callbacks into calls on the listeners stored in an ObserverBuilder, reading the
 * builder's fields at each callback so later builder changes take effect. A callback whose
 * listener is null does nothing. Otherwise the listener runs directly, or is posted to the
 * builder's Handler so it runs later on that Handler's thread.
 */
package com.zennetec.analytics.internal.utils.observables;

final class ObserverAdapter implements Observer2 {

    /**
     * Shared with the builder and with any other adapter the same builder created.
     */
    final ObserverBuilder builder;

    ObserverAdapter(ObserverBuilder builder) {
        this.builder = builder;
    }

    private void dispatchAdded(Object newValue) {
        builder.addListener.accept(newValue);
    }

    private void dispatchRemoved(Object oldValue) {
        builder.removeListener.accept(oldValue);
    }

    private void dispatchChangePair(Object oldValue, Object newValue) {
        builder.changeListener.accept(oldValue, newValue);
    }

    private void dispatchChangeWithPrevious(Object oldValue, Object newValue) {
        builder.changeWithPreviousListener.accept(oldValue, newValue);
    }

    private void dispatchUpdate(Object newValue) {
        builder.updateListener.accept(newValue);
    }

    @Override
    public void onObserverAdded(Observable2 observable, Object value) {
        if (builder.addListener == null) {
            return;
        }
        // Posting defers the call, but the value is captured now, so the listener sees the value
        // from the moment of notification.
        if (builder.handler != null) {
            builder.handler.post(() -> dispatchAdded(value));
        } else {
            builder.addListener.accept(value);
        }
    }

    @Override
    public void onObserverRemoved(Observable2 observable, Object oldValue) {
        if (builder.removeListener == null) {
            return;
        }
        if (builder.handler != null) {
            builder.handler.post(() -> dispatchRemoved(oldValue));
        } else {
            builder.removeListener.accept(oldValue);
        }
    }

    @Override
    public void onValueChanged(Observable2 observable, Object oldValue, Object newValue) {
        // onValueChanged, fired when the old and new values differ, goes to
        // changeWithPreviousListener; onValueChangedFrom, fired when they are equal, goes to
        // changeListener.
        if (builder.changeWithPreviousListener == null) {
            return;
        }
        if (builder.handler != null) {
            builder.handler.post(() -> dispatchChangeWithPrevious(oldValue, newValue));
        } else {
            builder.changeWithPreviousListener.accept(oldValue, newValue);
        }
    }

    @Override
    public void onValueChangedFrom(Observable2 observable, Object oldValue, Object newValue) {
        if (builder.changeListener == null) {
            return;
        }
        if (builder.handler != null) {
            builder.handler.post(() -> dispatchChangePair(oldValue, newValue));
        } else {
            builder.changeListener.accept(oldValue, newValue);
        }
    }

    @Override
    public void onValueUpdated(Observable2 observable, Object value) {
        if (builder.updateListener == null) {
            return;
        }
        if (builder.handler != null) {
            builder.handler.post(() -> dispatchUpdate(value));
        } else {
            builder.updateListener.accept(value);
        }
    }

    @Override
    public Object getKey() {
        return builder.tag;
    }
}
