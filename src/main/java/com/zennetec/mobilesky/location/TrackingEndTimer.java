/*
 * Holds at most one RxJava timer, which clears the stored tracking session once the stop time in
 * GeolocationPreferences is reached. GeolocationTrackingServiceManager creates one per login and
 * schedules it when resuming an unexpired session. It also forwards stop-time preference changes
 * to handleTrackingEndTimeChange and calls onLogout to cancel the timer.
 */
package com.zennetec.mobilesky.location;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.TimeUnit;

import app.geolocation.GeolocationPreferences;

/**
 * Clears the tracking session once the stored tracking stop time has passed.
 */
public class TrackingEndTimer {

    private final GeolocationPreferences trackingSettings;
    private Disposable timerSubscription;

    TrackingEndTimer(GeolocationPreferences trackingSettings) {
        this.trackingSettings = trackingSettings;
    }

    /**
     * Disposing the pending timer keeps its clearTrackingSession call from running.
     */
    private void cancelAlarm() {
        timber.log.Timber.d("geolocation canceling alarm");

        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    protected void handleTrackingEndTimeChange() {
        final long trackedUntilMillis = trackingSettings.getTrackingStopTime();
        timber.log.Timber.d("handleTrackingEndTimeChange is called. trackedUntilMillis = %s", trackedUntilMillis);

        // 0 and -100 carry no end time to schedule
        if (trackedUntilMillis == 0 || trackedUntilMillis == -100L) {
            cancelAlarm();
        } else {
            scheduleTimer(trackedUntilMillis);
        }
    }

    protected void onLogout() {
        timber.log.Timber.d("geolocation onLogout");
        cancelAlarm();
    }

    protected void scheduleTimer(final long trackingEndTime) {
        timber.log.Timber.d("setupTimer s called. trackingEndTime = %s", trackingEndTime);

        // Any earlier timer is disposed first, so only the latest end time can clear the session.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }

        // For example, an end time 90,000 ms after now gives a 90-second timer whose
        // clearTrackingSession runs on the main thread. An end time already past schedules
        // nothing, leaving only the cancellation above.
        long delayMillis = trackingEndTime - System.currentTimeMillis();
        if (delayMillis > 0) {
            timerSubscription = Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(trackingSettings::clearTrackingSession, timber.log.Timber::e);
        }
    }
}
