package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

import com.zennetec.analytics.Dimension;

/**
 * The SDK's time source and its view of the display: density, orientation and sizes.
 */
public final class Clock {

    static volatile float density;
    static volatile int densityDpi;
    private static DimensionCache cache;

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return now();
    }

    /** True once the display metrics have been read (on the main thread, see getInstance). */
    public static boolean isStarted() {
        return density > 0;
    }

    /** True once the display cache exists, i.e. sizes and orientation can be read. */
    public static boolean isEnabled() {
        return cache != null;
    }

    /** The display cache; the first call also reads the display metrics on the main thread. */
    public static synchronized DimensionCache getInstance() {
        if (cache == null) {
            cache = new DimensionCache();
            HandlerUtils.postMain(new DisplayMetricsInitializer());
        }
        return cache;
    }

    /** Converts a distance in pixels into density-independent pixels. */
    public static float normalize(float pixels) {
        return density > 0 ? pixels / density : pixels;
    }

    public static Display getDefaultDisplay() {
        return DisplayUtils2.getDefaultDisplay2();
    }

    public static ConfigState getRotationState(Display display) {
        if (display == null) return ConfigState.DEFAULT;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return ConfigState.PORTRAIT;
            case Surface.ROTATION_90:
                return ConfigState.LANDSCAPE;
            case Surface.ROTATION_180:
                return ConfigState.REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                return ConfigState.REVERSE_LANDSCAPE;
            default:
                return ConfigState.DEFAULT;
        }
    }

    public static ConfigState getConfigState(Activity activity) {
        return getRotationState(DisplayUtils2.getDisplay2(activity));
    }

    public static boolean isLandscape(ConfigState state) {
        return state == ConfigState.LANDSCAPE || state == ConfigState.REVERSE_LANDSCAPE;
    }

    /** Fills the display size, width and height swapped so that width is the landscape side if asked. */
    public static void fillDimension(Dimension dimension, Display display, boolean landscape) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (landscape) {
            dimension.set(longer, shorter);
        } else {
            dimension.set(shorter, longer);
        }
    }

    /** Fills the usable window size into [0] and the full display size into [1]. */
    public static void fillDimensions(Dimension[] dimensions, Display display, ConfigState state) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        dimensions[0].set(metrics.widthPixels, metrics.heightPixels);
        fillDimension(dimensions[1], display, isLandscape(state));
    }
}
