package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.utils.SafeRunnable;

/**
 * An empty task that {@link AnrDetector} posts to the main thread.
 */
final class AnrPollTask extends SafeRunnable {
    /** The {@link AnrDetector} that owns this task. */
    final AnrDetector detector;

    /**
     * Constructs an {@link AnrPollTask}.
     *
     * @param detector The detector that owns this task.
     */
    AnrPollTask(final AnrDetector detector) {
        this.detector = detector;
    }

    @Override
    public void execute() {

    }
}
