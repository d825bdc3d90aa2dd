package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

public interface TouchListener {

    void onTouchDown(int value, short[] pointerIds, MotionEvent event);
    void onTouchMove(float value, short[] pointerIds, MotionEvent event);
}
