package com.zennetec.analytics.internal.layers.lifecycle.session;

/**
 * The states a recorded session goes through.
 */
public enum SessionState {
    PENDING_START,
    STARTED,
    ACTIVE,
    PAUSED,
    RESUMED,
    SUSPENDED,
    PENDING_END,
    ENDING,
    ENDED,
    EXPIRED,
    DISCARDED
}
