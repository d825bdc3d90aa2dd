/*
 * Routes data-only push types to their handlers. Scheduled and incremental download pushes start
 * the matching background sync with the push's token. Force-logout pushes update environment state
 * and log out of the instance named in the payload. dispatch returns true when it handled the type
 * and false otherwise, leaving other types to the caller.
 */
package app.push

import logging.FirebaseLogger
import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotification.PushNotificationType
import logging.Logger
import app.offline.BackgroundSyncManager
import app.document.model.EnvironmentManager

// Handles dispatching push notifications to various services and triggering the appropriate actions
class PushDispatcher(
    private val offlineSyncTracker: BackgroundSyncManager,
    private val environmentRepository: EnvironmentManager,
    private val preferenceManager: AppPreferences,
    private val firebaseLogger: FirebaseLogger,
    private val silentPushLogoutDelegate: SilentPushLogoutDelegate,
) {

    // Initiates a forced logout from the specified instance URL
    private fun forceLogout(instanceUrl: String) {
        firebaseLogger.log("Forced logout from the instance")
        silentPushLogoutDelegate.logout(instanceUrl)
    }

    // Handles logout with a custom message. Updates environment settings and shows silent push message
    private fun handleLogoutWithMessage(notification: PushNotification) {
        // Nothing happens when the payload or its instanceUrl is null. Otherwise the environment
        // is refreshed, the custom message stored and loading switched on before the logout runs.
        notification.data?.instanceUrl?.let { instanceUrl ->
            environmentRepository.refreshEnvironment(instanceUrl)
            preferenceManager.setForceLogoutMessage(notification.data?.silentPushMessage)
            environmentRepository.setLoading(true)
            forceLogout(instanceUrl)
        }
    }

    // Dispatches the push notification to the appropriate service based on its type
    fun dispatch(remoteMessage: RemoteMessage, pushNotification: PushNotification): Boolean {
        // Only warns when a high-priority message arrives downgraded to normal priority. The
        // message is still dispatched.
        if (remoteMessage.originalPriority == RemoteMessage.PRIORITY_HIGH && remoteMessage.priority == RemoteMessage.PRIORITY_NORMAL) {
            Logger.instance.warn("FCM message priority is being downgraded, background offline sync is probably broken as a result")
        }

        // Used only in log text. The token itself, possibly null, is passed on unchanged to the
        // sync manager.
        val unknownValue = "{null}"
        when (pushNotification.type) {
            PushNotificationType.SCHEDULED_DOWNLOAD -> {
                Logger.instance.info(
                    "Start fetching with token: %s",
                    pushNotification.scheduledDownloadToken ?: unknownValue
                )
                offlineSyncTracker.startScheduledSync(pushNotification.scheduledDownloadToken)
            }
            PushNotificationType.INCREMENTAL_DOWNLOAD -> {
                Logger.instance.info(
                    "Start fetching incremental cache with token: %s",
                    pushNotification.scheduledDownloadToken ?: unknownValue
                )
                offlineSyncTracker.startIncrementalSync(pushNotification.scheduledDownloadToken)
            }
            PushNotificationType.FORCE_LOGOUT -> {
                Logger.instance.info("Force logout with custom message")
                handleLogoutWithMessage(pushNotification)
            }
            else -> return false
        }
        // Reached for the three handled types; every other type returned false above.
        return true
    }
}
