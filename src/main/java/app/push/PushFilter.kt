package app.push

import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.rest.models.notifications.PushNotification
import app.environment.BravoTecManager
import logging.Logger
import app.servicenow.ServiceNowManager as SessionManager

// Class responsible for filtering push notifications based on instance and user authorization
class PushFilter(
    private val serviceNow: SessionManager,
    private val instanceMatchChecker: InstanceIdValidator,
    private val multiBravoTecManager: BravoTecManager,
) {

    // List of notification types that should be filtered out
    private val filteredTypes = listOf(
        PushNotification.PushNotificationType.FORCE_LOGOUT,
        PushNotification.PushNotificationType.SCHEDULED_DOWNLOAD,
        PushNotification.PushNotificationType.INCREMENTAL_DOWNLOAD,
    )

    // Determines if a push notification should be filtered based on its instance ID and user authorization status
    private fun shouldFilterInstance(instanceId: String?): Boolean {
        // With instance switching on, any enabled environment passes and authentication is not
        // checked here. With it off, the user must be authenticated and the id must pass
        // validateInstanceId.
        if (multiBravoTecManager.isBravoTecEnabled()) {
            if (!instanceMatchChecker.isEnvironmentEnabled(instanceId, true)) {
                return true
            }
        } else {
            // Filter inapplicable pushes for unauthorized users when switching instances is disabled
            if (!serviceNow.isAuthenticated) {
                Logger.instance.info("Push notification marked as should filter due to user not authorized")
                return true
            }

            if (!instanceMatchChecker.validateInstanceId(instanceId, true)) {
                return true
            }
        }

        return false
    }

    // Determines if a remote message should be filtered based on its instance ID
    fun shouldFilter(remoteMessage: RemoteMessage): Boolean {
        // A message without "instance_id" passes null to the instance checks.
        val instanceId = remoteMessage.data["instance_id"]

        return shouldFilterInstance(instanceId)
    }

    // Determines whether a push notification should be filtered out
    // This includes checking its instance and, while impersonating, the filtered types
    fun shouldFilterNotification(pushNotification: PushNotification): Boolean {
        if (shouldFilterInstance(pushNotification.instanceId)) {
            return true
        }
        // A missing data store counts as not impersonating.
        val isImpersonating = serviceNow.dataStore?.isImpersonating ?: false
        // While impersonating, logout and download pushes are filtered even for a matching
        // instance. Other types pass.
        return isImpersonating && pushNotification.type in filteredTypes
    }
}
