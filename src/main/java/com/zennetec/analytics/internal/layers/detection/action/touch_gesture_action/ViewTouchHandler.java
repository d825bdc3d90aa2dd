package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.base.TouchGestureListener;
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker;

final class ViewTouchHandler extends TouchGestureListener {
    final TouchDetector detector;

    ViewTouchHandler(TouchDetector touchDetector, TouchTracker tracker) {
        super(tracker);
        detector = touchDetector;
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        detector.currentEvent.setView(view);
    }
}
