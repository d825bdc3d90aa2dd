package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 * The phase of one pointer in a touch event.
 */
public enum TouchPhase {
    NONE,
    DOWN,
    MOVE,
    UP
}
