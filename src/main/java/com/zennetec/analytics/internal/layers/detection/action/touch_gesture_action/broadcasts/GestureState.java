package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

/**
 * Progress of a gesture made of touch events.
 */
public enum GestureState {
    IDLE,
    STARTED,
    IN_PROGRESS,
    RECOGNIZED,
    FINISHED
}
