package app.push

import app.resources2.OfflineModeController
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.zennetec.sdk.analytics.AnalyticsEventTracker.ActionStatus
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey
import com.zennetec.sdk.rest.models.notifications.PushNotification
import javax.inject.Provider

/**
 * Reports a push notification that the user opened (the "Notification Tap" event): its name,
 * where it was tapped and whether the app is offline.
 */
class NotificationAppseeTracker(
    private val analyticsProvider: Provider<AnalyticsEventTracker>,
    private val offlineModeController: OfflineModeController
) {
    /** Where the notification was opened from. */
    enum class Origin(val value: String) {
        SYSTEM_TRAY("System Tray")
    }

    fun track(notification: PushNotification, origin: Origin) {
        val properties = hashMapOf<String, Any?>(
            EventKey.NOTIFICATION_NAME.keyString to notification.androidTitle,
            EventKey.TRIGGER.keyString to origin.value,
            EventKey.OFFLINE_MODE.keyString to offlineModeController.isOffline().toString()
        )
        analyticsProvider.get().queueOrTrackEvent(AnalyticsEvent.PUSH_NOTIFICATION_TAPPED.eventString, properties)
    }

    /** The result of an action taken on a push from the notification itself ("Action From Push"). */
    fun trackActionResult(action: WriteBackAction, success: Boolean) {
        val properties = hashMapOf<String, Any?>(
            EventKey.NOTIFICATION_NAME.keyString to action.pushNotification?.androidTitle,
            EventKey.ACTION_NAME.keyString to action.actionName,
            EventKey.ACTION_STATUS.keyString to (if (success) ActionStatus.SUCCESS else ActionStatus.ERROR).stringValue
        )
        analyticsProvider.get().queueOrTrackEvent(AnalyticsEvent.NOTIFICATION_ACTION.eventString, properties)
    }

    /** The user turned all notifications off (the notification categories screen). */
    fun trackAllNotificationsDisabled() {
        analyticsProvider.get().queueOrTrackEvent(AnalyticsEvent.ALL_NOTIFICATIONS_DISABLED.eventString, hashMapOf())
    }
}
