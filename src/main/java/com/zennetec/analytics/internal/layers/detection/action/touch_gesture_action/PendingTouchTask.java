package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.utils.SafeRunnable;

final class PendingTouchTask extends SafeRunnable {

    final TouchSequenceHandler detector;
    final TouchEventBroadcast event;

    PendingTouchTask(TouchSequenceHandler owner, TouchEventBroadcast event) {
        detector = owner;
        this.event = event;
    }

    @Override
    public void execute() {
        if (!detector.owner.pendingRunnables.contains(this)) return;

        event.setProcessed(true);
        detector.owner.postWithCompletion(event, new TouchSubscription(this));
    }
}
