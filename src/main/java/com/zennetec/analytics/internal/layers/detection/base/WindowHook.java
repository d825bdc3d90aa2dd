package com.zennetec.analytics.internal.layers.detection.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

/**
 * A hook on a window that hosts {@link DefaultWindowCallback} listeners.
 */
public interface WindowHook {

    /**
     * Walks the callback chain to its end and returns the callback found there, or null if the chain is empty.
     */
    static Window.Callback findBaseCallback(final Window.Callback callback) {
        final CallbackChain chain = new CallbackChain(callback);

        while (chain.hasNext()) {
            chain.next();
        }

        return chain.isEmpty() ? null : chain.getCallback();
    }

    /**
     * Removes a listener from this window tracker.
     *
     * @param target the window callback listener to remove
     */
    void removeListener(final DefaultWindowCallback target);

    /**
     * Gets the current target view.
     *
     * @return The current target view
     */
    View getTargetView();

    /**
     * Called once any touch event hits the hosting window.
     *
     * @param event the Android motion event
     * @param view the target view
     * @param timeStamp The time of this event.
     */
    void beforeTouchEvent(final MotionEvent event, final View view, final long timeStamp);

    /**
     * Adds a listener to this window tracker.
     *
     * @param target the window callback listener to add
     */
    void addListener(final DefaultWindowCallback target);
}
