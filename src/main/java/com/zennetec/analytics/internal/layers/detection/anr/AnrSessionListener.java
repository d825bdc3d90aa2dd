package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionStateBroadcast;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.broadcasts.StickySubscriber;

/**
 * Handles session state changes to manage ANR detection timers.
 */
final class AnrSessionListener implements StickySubscriber<SessionStateBroadcast> {
    /** The detector instance to manage timers for. */
    final AnrDetector detector;

    /**
     * Constructs a new AnrSessionListener.
     *
     * @param detector The ANR detection orchestrator.
     */
    AnrSessionListener(final AnrDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onEvent(final SessionStateBroadcast stateBroadcast) throws Exception {
        final AnrDetector anrDetector = this.detector;
        anrDetector.session = stateBroadcast.getSession();

        if (anrDetector.session == null || !anrDetector.session.canResume()) {
            anrDetector.checkTimer.cancel();
            anrDetector.monitorTimer.cancel();
            return;
        }
        anrDetector.timeoutMs = anrDetector.session.getConfig().getConnectTimeoutMs();

        final long now = Clock.now();
        final long timestamp = HandlerUtils.getTimestamp();
        final long nextCheck = Math.max(0, anrDetector.timeoutMs - (now - timestamp) - 100);

        anrDetector.checkTimer.schedule(nextCheck);
        anrDetector.monitorTimer.schedule(AnrDetector.ANR_TIMEOUT);
    }

    @Override
    public void onStickyEvent(final SessionStateBroadcast stateBroadcast) {
        this.detector.checkTimer.cancel();
    }
}
