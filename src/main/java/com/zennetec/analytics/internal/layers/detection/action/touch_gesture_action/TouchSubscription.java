package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;

final class TouchSubscription extends CompletionCallback {
    final PendingTouchTask task;

    TouchSubscription(PendingTouchTask pendingTouchTask) {
        this.task = pendingTouchTask;
    }

    @Override // com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback
    public void onFinished() {
        this.task.detector.owner.pendingRunnables.remove(this.task);
    }
}
