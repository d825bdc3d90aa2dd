package com.zennetec.analytics.internal.layers.detection.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * An {@link View.OnTouchListener} wrapper that reports each touch event to the
 * {@link WindowTracker} before and after the wrapped listener handles it.
 */
public final class ObservingTouchListener implements TouchListener {
    /** The underlying touch listener being wrapped. */
    private final View.OnTouchListener touchListener;
    /** The tracker to notify of touch events. */
    final WindowTracker windowTracker;

    /**
     * Creates a new {@link ObservingTouchListener}.
     *
     * @param windowTracker The tracker to notify of touch events.
     * @param touchListener The listener to wrap.
     */
    public ObservingTouchListener(
            final WindowTracker windowTracker,
            final View.OnTouchListener touchListener) {
        this.windowTracker = windowTracker;
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        this.windowTracker.beforeTouchEvent(event, view, ++this.windowTracker.lastEventTime);
        boolean value = false;
        if (this.touchListener != null) {
            value = this.touchListener.onTouch(view, event);
        }
        this.windowTracker.dispatchTouchEvent(event, view, value, this.windowTracker.lastEventTime);
        return value;
    }
}
