package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.utils.HandlerUtils;

final class TouchSequenceHandler extends DefaultWindowCallback {
    final TouchDetector owner;

    TouchSequenceHandler(TouchDetector owner, WindowHook windowHook) {
        super(windowHook);
        this.owner = owner;
    }

    @Override
    public void beforeTouchEvent(MotionEvent event, View view, long eventTime) {
        MotionEvent copy = MotionEvent.obtain(event);
        this.owner.lastEventTime = eventTime;
        this.owner.currentEvent = this.owner.processMotionEvent(copy);
        this.owner.pendingTask = new PendingTouchTask(this, this.owner.currentEvent);
        this.owner.pendingRunnables.add(this.owner.pendingTask);
        this.owner.publish(this.owner.currentEvent);
    }

    @Override
    public void onTouchEventResult(MotionEvent event, boolean consumed, long eventTime) {
        if (eventTime == this.owner.lastEventTime) {
            this.owner.currentEvent.setConsumed(consumed);
            HandlerUtils.postMain(this.owner.pendingTask);
        }
    }
}
