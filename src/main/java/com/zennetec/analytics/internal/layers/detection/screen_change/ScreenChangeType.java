package com.zennetec.analytics.internal.layers.detection.screen_change;

/**
 * Where a screen change came from: the public API, the detectors, or a menu.
 */
public enum ScreenChangeType {
    START,
    SCREEN,
    DETECTED,
    MENU,
    IGNORED_PRIMARY,
    IGNORED_SECONDARY
}
