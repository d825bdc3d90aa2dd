package com.zennetec.analytics.internal.utils;

/**
 * The display orientation recorded with a session. INITIAL is the placeholder a new session starts
 * with, DEFAULT an orientation that could not be read. The ordinal is what the payload carries.
 */
public enum ConfigState {
    INITIAL,
    DEFAULT,
    PORTRAIT,
    LANDSCAPE,
    REVERSE_PORTRAIT,
    REVERSE_LANDSCAPE
}
