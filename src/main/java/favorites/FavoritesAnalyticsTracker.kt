/*
 * Sends an analytics event when a favorite is opened, carrying the application name, applet id and
 * applet type as ordered properties.
 */
package favorites

import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey
import com.zennetec.sdk.analytics.AppseeAnalyticsManager
import javax.inject.Provider

class FavoritesAnalyticsTracker (private val appseeAnalyticsTracker: Provider<AnalyticsEventTracker>) {
    fun trackFavoriteOpened(
        appletType: String?,
        appletId: String?,
    ) {
        val eventProperties: MutableMap<String, String> = LinkedHashMap()
        // A null tracker, id or type becomes the literal string "null" through toString(), so all
        // three keys are always present.
        eventProperties[EventKey.APPLICATION_NAME.keyString] = (appseeAnalyticsTracker.get() as AppseeAnalyticsManager?)?.getAppName().toString()
        eventProperties[EventKey.APPLET_ID.keyString] = appletId.toString()
        eventProperties[EventKey.APPLET_TYPE.keyString] = appletType.toString()
        appseeAnalyticsTracker.get()?.queueOrTrackEvent(AnalyticsEvent.FAVORITE_SCREEN_OPEN.eventString, eventProperties)
    }
}
