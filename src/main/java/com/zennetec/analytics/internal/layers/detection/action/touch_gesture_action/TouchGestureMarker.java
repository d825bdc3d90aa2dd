package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

final class TouchGestureMarker {
}
