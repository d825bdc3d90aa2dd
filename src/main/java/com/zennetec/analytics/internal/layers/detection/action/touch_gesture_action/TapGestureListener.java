package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

public interface TapGestureListener {
    void onTap(MotionEvent motionEvent);
}
