package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;
import android.view.Window;

import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;

final class WindowChangeListener extends DefaultWindowCallback {
    final ScreenChangeDetector owner;

    WindowChangeListener(ScreenChangeDetector screenChangeDetector, WindowHook windowComponent) {
        super(windowComponent);
        this.owner = screenChangeDetector;
    }

    @Override
    public void onWindowFocusChanged(Window window, boolean hasFocus) {
        Activity topActivity = this.owner.activityTracker.getCurrentActivity();
        if (hasFocus && topActivity != null && window == topActivity.getWindow()) {
            this.owner.reportCurrentScreen();
        }
    }
}
