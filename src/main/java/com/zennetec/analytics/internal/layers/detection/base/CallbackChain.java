package com.zennetec.analytics.internal.layers.detection.base;

import android.view.Window;

import com.zennetec.analytics.internal.utils.WindowCallbackWrapper;

/**
 * Walks a window's callback through the wrappers put around it (the SDK's own and AppCompat's) to
 * the callback at the base, usually the activity or dialog.
 */
final class CallbackChain {

    private Window.Callback next;
    private Window.Callback callback;
    private boolean truncated;

    CallbackChain(Window.Callback start) {
        this.next = start;
    }

    boolean hasNext() {
        return next != null;
    }

    Window.Callback next() {
        callback = next;
        next = unwrap(callback);
        return callback;
    }

    private Window.Callback unwrap(Window.Callback wrapper) {
        try {
            if (wrapper instanceof WindowCallbackWrapper) {
                return ((WindowCallbackWrapper) wrapper).getCallback();
            }
            if (wrapper instanceof androidx.appcompat.view.WindowCallbackWrapper) {
                return ((androidx.appcompat.view.WindowCallbackWrapper) wrapper).getWrapped();
            }
        } catch (RuntimeException e) {
            truncated = true;
        }
        return null;
    }

    /** True when no callback has been visited. */
    boolean isEmpty() {
        return callback == null;
    }

    /** The callback visited last: the base once the walk is done. */
    Window.Callback getCallback() {
        return callback;
    }

    /** True when a wrapper could not be looked into, so the base was not reached. */
    boolean isTruncated() {
        return truncated;
    }
}
