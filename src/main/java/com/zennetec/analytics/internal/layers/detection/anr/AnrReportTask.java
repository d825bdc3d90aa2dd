package com.zennetec.analytics.internal.layers.detection.anr;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.detection.broadcasts.AnrBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.SafeRunnable;

/**
 * Reports the end of a detected ANR: records the time at which it runs, then posts the ANR
 * event with that time on the detector's handler and reschedules the check.
 */
final class AnrReportTask extends SafeRunnable {
    final AnrDetector detector;
    final long startTime;
    final Session session;

    /**
     * Constructs a new AnrReportTask.
     *
     * @param detector The ANR detection orchestrator.
     * @param startTime The start time of the ANR.
     * @param session The session during which the ANR occurred.
     */
    AnrReportTask(final AnrDetector detector, final long startTime, final Session session) {
        this.detector = detector;
        this.startTime = startTime;
        this.session = session;
    }

    @Override
    public void execute() {
        final long now = Clock.now();
        final Handler mainHandler = this.detector.handler;
        final long startTime = this.startTime;
        final Session session = this.session;
        HandlerUtils.postChecked(mainHandler, () -> this.reportAnr(startTime, now, session));
    }

    /**
     * Posts the ANR event and schedules the next check.
     *
     * @param timestamp The start time of the ANR.
     * @param now The time at which this task ran.
     * @param session The session instance.
     */
    private void reportAnr(final long timestamp, final long now, final Session session) {
        this.detector.publish(new AnrBroadcast(timestamp, now, this.detector.timeoutMs, session));
        this.detector.checkTimer.schedule(this.detector.timeoutMs);
    }
}
