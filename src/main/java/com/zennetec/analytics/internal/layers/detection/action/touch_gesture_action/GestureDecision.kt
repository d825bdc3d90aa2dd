package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

/**
 * What to do with a gesture on a view: capture it, skip it, or leave it to the next
 * [GestureAction] (NONE). DEFAULT, IGNORE and CANCEL are the resolver's fallbacks.
 */
enum class GestureDecision {
    NONE,
    CAPTURE,
    SKIP,
    DEFAULT,
    IGNORE,
    CANCEL
}
