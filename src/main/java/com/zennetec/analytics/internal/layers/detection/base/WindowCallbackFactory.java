package com.zennetec.analytics.internal.layers.detection.base;

import android.view.Window;

import com.zennetec.analytics.internal.utils.WindowCallbackWrapper;

/**
 * A factory that wraps a window's callback in a {@link WindowCallbackWrapper}.
 */
public interface WindowCallbackFactory {

    WindowCallbackWrapper createWrapper(final Window window, final Window.Callback callback);
}
