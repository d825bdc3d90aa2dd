package tracking

import com.zennetec.sdk.analytics.AnalyticsEventTracker

/** Sends the indoor map's events through the app's analytics, named as the enum names them. */
class AnalyticsIndoorMapEventTracker(private val analyticsEventTracker: AnalyticsEventTracker) : IndoorMapEventTracker {
    override fun track(event: IndoorMapEvent, params: Map<String, String>) {
        analyticsEventTracker.trackEventWithProperties(event.name, params)
    }
}
