package com.zennetec.mobilesky.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zennetec.sdk.analytics.AnalyticsTracker
import javax.inject.Provider

/**
 * Observes the app's process lifecycle: going to the background ends the analytics session
 * (APP_BACKGROUNDED), coming back to the foreground starts one. The tracker is resolved on each
 * event; a null tracker records nothing.
 */
class ApplicationLifecycleAnalytics(
    private val lifecycleOwner: LifecycleOwner,
    private val analyticsProvider: Provider<AnalyticsTracker>
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        analyticsProvider.get()?.trackSessionStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
        analyticsProvider.get()?.trackSessionEnded(AnalyticsTracker.SessionEndReason.APP_BACKGROUNDED)
    }
}
