package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * How an event type is kept for late subscribers, declared in the type's STICKINESS field and read
 * by the {@link StickyStore}, which keeps the last event of a LATEST type and each event of a
 * MULTIPLE type.
 */
public enum BroadcastStickiness {
    NONE,
    NORMAL,
    STICKY,
    LATEST,
    MULTIPLE
}
