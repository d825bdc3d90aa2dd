package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 * Where a recorded gesture stands: not begun, waiting to be recognised, or done in one of the
 * terminal states.
 */
public enum GestureRecordState {
    IDLE,
    PENDING,
    WAITING,
    COMPLETED,
    CANCELLED,
    FAILED,
    DISCARDED
}
