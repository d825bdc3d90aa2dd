package com.zennetec.analytics.internal.layers.detection;

import com.zennetec.analytics.internal.utils.SafeRunnable;

final class DelayedStopCallback extends SafeRunnable {

    final ForegroundDetector owner;

    DelayedStopCallback(ForegroundDetector owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // No activity is started any more, so the app went to the background
        if (owner.startedCount == 0) {
            owner.updateForeground(false);
        }
    }

}
