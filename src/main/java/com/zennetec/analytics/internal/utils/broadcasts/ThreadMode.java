package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * The thread a subscriber of an event type is called on: the posting thread, or the handler it
 * registered with.
 */
public enum ThreadMode {
    POSTING,
    HANDLER
}
