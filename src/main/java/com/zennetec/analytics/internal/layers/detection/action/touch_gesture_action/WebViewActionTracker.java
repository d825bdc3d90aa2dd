/*
 * While web view tracking is on in AnalyticsConfig, walks the view tree each time a window's
 * content view is set or a view becomes visible, and installs the SDK's JavaScript interface on
 * every WebView it finds. The window callback built in createRegistrables feeds scan. The
 * installed set is shared by all scans, so a WebView is given the interface only once, however
 * often it is walked over.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.View;
import android.webkit.WebView;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.ViewUtils;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * While web view tracking is configured, gives each web view that appears on screen the SDK's
 * JavaScript interface, so that its pages can record events and screens.
 */
public final class WebViewActionTracker extends DetectionLayerBase {

    private final WindowHook windowHook;
    /**
     * Weak keys let a collected WebView drop out of the set. add returns false for a WebView
     * already present, and that check is what stops a second installation.
     */
    private final Set<WebView> installed = Collections.newSetFromMap(new WeakHashMap<>());

    public WebViewActionTracker(EventBus bus, WindowHook windowHook) {
        super(bus);
        this.windowHook = windowHook;
    }

    void scan(View root) {
        // The config is read on every scan, so turning tracking on takes effect at the next
        // content or visibility change. WebViews seen while it was off were never added, so they
        // are picked up then.
        if (root == null || !AnalyticsConfig.getInstance().isWebViewTracking()) {
            return;
        }
        ViewUtils.INSTANCE.forEachView(root, view -> {
            if (view instanceof WebView && installed.add((WebView) view)) {
                SNAnalytics.installJavascriptInterface((WebView) view);
            }
            // forEachView takes a Kotlin function that returns Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[]{new DefaultWindowCallback(windowHook) {
            @Override
            public void onContentViewChanged(View view) {
                scan(view);
            }

            @Override
            public void onViewVisibilityChanged(View view, boolean visible) {
                // Views being hidden are not scanned.
                if (visible) {
                    scan(view);
                }
            }
        }};
    }
}
