/*
 * Turns window callbacks into ScreenChangeDetectedBroadcasts. A title change is published with
 * source "title". A window that gains focus and whose callback is a Dialog is published under the
 * dialog class's simple name, with source "dialog". Both paths go through detected, which stamps
 * Clock.now().
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Dialog;
import android.view.Window;

import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeDetectedBroadcast;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * Detects screens from the windows: a window whose title changes, and dialogs gaining focus,
 * named after their class.
 */
public final class ScreenChangeTracker extends DetectionLayerBase {

    private final WindowHook windowHook;

    public ScreenChangeTracker(EventBus bus, WindowHook windowHook) {
        super(bus);
        this.windowHook = windowHook;
    }

    void detected(String name, String source) {
        // Null, empty and whitespace-only names are dropped; for example, a title of "  "
        // publishes nothing.
        if (name == null || name.trim().isEmpty()) {
            return;
        }
        publish(new ScreenChangeDetectedBroadcast(new ScreenChangeEvent(name, source, Clock.now())));
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[]{new DefaultWindowCallback(windowHook) {
            @Override
            public void onTitleChanged(String title) {
                detected(title, "title");
            }

            @Override
            public void onWindowFocusChanged(Window window, boolean hasFocus) {
                Window.Callback callback = window.getCallback();
                // Only gaining focus counts, and only when the window's callback is itself a
                // Dialog. An activity's window matches nothing here.
                if (hasFocus && callback instanceof Dialog) {
                    // An anonymous Dialog subclass has an empty simple name, so detected drops it.
                    detected(callback.getClass().getSimpleName(), "dialog");
                }
            }
        }};
    }
}
