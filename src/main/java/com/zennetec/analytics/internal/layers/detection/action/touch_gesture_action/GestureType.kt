package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

/**
 * The gesture a touch sequence was recognised as.
 */
enum class GestureType {
    NONE,
    DEFAULT,
    TAP,
    LONG_PRESS,
    SWIPE,
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_UP,
    SWIPE_DOWN,
    PINCH,
    SPREAD,
    ROTATE;

    /** True for the single-finger tap gestures. */
    val isTap: Boolean
        get() = this == TAP || this == LONG_PRESS

    /** True for the gestures that move a finger across the screen. */
    val isDrag: Boolean
        get() = this == SWIPE || this == SWIPE_LEFT || this == SWIPE_RIGHT ||
            this == SWIPE_UP || this == SWIPE_DOWN
}
