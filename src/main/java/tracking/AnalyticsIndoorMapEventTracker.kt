package tracking

import com.zennetec.sdk.analytics.AnalyticsEventTracker
import javax.inject.Provider

/**
 * Sends the indoor map's events through the session's analytics, named as the enum names them. The
 * tracker is looked up when an event is sent: without a session there is none, and nothing is sent.
 */
class AnalyticsIndoorMapEventTracker(private val analyticsEventTracker: Provider<AnalyticsEventTracker>) : IndoorMapEventTracker {
    override fun track(event: IndoorMapEvent, params: Map<String, String>) {
        analyticsEventTracker.get()?.trackEventWithProperties(event.name, params)
    }
}
