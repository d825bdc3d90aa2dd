package com.zennetec.analytics.internal.layers.detection.anr;

import android.os.Handler;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.broadcasts.AnrBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionStateBroadcast;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.SafeRunnable;
import com.zennetec.analytics.internal.utils.TimedTask;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * Orchestrates the detection of Application Not Responding (ANR) events by monitoring main thread responsiveness.
 */
public final class AnrDetector extends DetectionLayerBase {
    /** The margin and re-check interval in milliseconds. */
    private static final int ANR_THRESHOLD = 100;
    /** The timeout in milliseconds for the main thread monitor task. */
    static final long ANR_TIMEOUT = AnalyticsConfig.getInstance().getEventBatchSize();
    /** The timer that runs the ANR check. */
    TimedTask checkTimer;
    /** The timer that monitors the main thread for overall responsiveness. */
    TimedTask monitorTimer;
    /** Whether the poll task has been posted and the next check reports the ANR. */
    private boolean armed;
    /** A no-op task posted to the main thread. */
    private SafeRunnable pollTask;
    /** The handler for executing tasks on the main thread. */
    Handler handler;
    /** The timeout duration for ANR detection in milliseconds. */
    int timeoutMs;
    /** The current active session. */
    Session session;

    /**
     * Constructs a new AnrDetector.
     *
     * @param bus The event bus used for communication.
     * @param handler The handler for scheduling tasks.
     */
    public AnrDetector(final EventBus bus, final Handler handler) {
        super(bus);
        this.pollTask = new AnrPollTask(this);
        this.handler = handler;
        this.checkTimer = HandlerUtils.createTask(this::checkForAnr, handler, true);
        this.monitorTimer = HandlerUtils.createTask(this::monitorMainThread, handler, true);
    }

    /**
     * Checks whether the main thread has been unresponsive for longer than the timeout.
     */
    private void checkForAnr() {
        if (this.session == null || !this.session.canResume()) {
            return;
        }
        final long remainingTime = this.timeoutMs - this.session.getDuration();
        if (remainingTime > 0) {
            // The session is younger than the timeout; check again once it reaches it.
            this.checkTimer.schedule(remainingTime);
            return;
        }
        final long timestamp = HandlerUtils.getTimestamp();
        final long delta = Clock.now() - timestamp;

        if (delta < this.timeoutMs - AnrDetector.ANR_THRESHOLD) {
            this.armed = false;
            this.checkTimer.schedule(this.timeoutMs - delta - AnrDetector.ANR_THRESHOLD);
            return;
        }
        if (!this.armed) {
            this.armed = true;
            HandlerUtils.replaceMain(this.pollTask);
            this.checkTimer.schedule(AnrDetector.ANR_THRESHOLD);
            return;
        }
        this.armed = false;

        HandlerUtils.removeFromMain(this.pollTask);
        final Session currentSession = this.session;
        this.post(new AnrBroadcast(timestamp, null, this.timeoutMs, currentSession));
        HandlerUtils.postMain(new AnrReportTask(this, timestamp, currentSession));
    }

    /**
     * Posts the poll task when more than {@link #ANR_TIMEOUT} has passed since the recorded
     * timestamp, and reschedules itself.
     */
    private void monitorMainThread() {
        final long now = System.currentTimeMillis();
        final long timestamp = HandlerUtils.getTimestamp();
        final long delta = now - timestamp;
        if(delta > AnrDetector.ANR_TIMEOUT) {
            HandlerUtils.replaceMain(this.pollTask);
            this.monitorTimer.schedule(AnrDetector.ANR_TIMEOUT);
            return;
        }
        this.monitorTimer.schedule(AnrDetector.ANR_TIMEOUT - delta);
    }
    @Override
    protected void onStart() {
        this.subscribe(SessionStateBroadcast.class, new AnrSessionListener(this), this.handler);
    }

    @Override
    protected void onStop() {
        this.checkTimer.cancel();
        this.monitorTimer.cancel();
    }
}
