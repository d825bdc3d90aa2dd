package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

final class TouchSample {
    final TapDetector target;
    public float x;
    public float y;
    public long time;

    public TouchSample(TapDetector target, float x, float y, long time) {
        this.target = target;
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
