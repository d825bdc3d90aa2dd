package app.push

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.rest.models.notifications.PushNotification
import app.environment.BravoTecManager
import app.util.ForegroundTracker
import logging.Logger
import push2.PushInfo
import app.document.model.EnvironmentManager
import virtualagent.VaPush

/**
 * Posts virtual agent pushes as grouped notifications, with one group per push group and instance.
 */
class VaNotificationHandler(
    private val context: Context,
    private val notificationBuilder: NotificationBuilder,
    private val notificationManager: NotificationManagerCompat,
    private val foregroundActivityStateTracker: ForegroundTracker,
    private val multiBravoTecManager: BravoTecManager,
    private val environmentRepository: EnvironmentManager,
    private val instanceMatchChecker: InstanceIdValidator,
) {


    // Retrieves the instance name from the environment repository based on the provided push payload
    // and if it doesn't exist, uses the instance name carried by the payload.
    private fun resolveInstanceName(nowPushPayload: PushInfo) =
        environmentRepository.getEnvironmentName(nowPushPayload.instanceId) ?: nowPushPayload.instanceName

    // Creates an Intent for starting the application from a push notification
    private fun createStartIntent(push: PushInfo): Intent {
        // The chat intent carries the payload's own instance name, not the one resolved from the
        // environment repository.
        return PushNotificationLaunchRedirectionActivity.createChatNotificationIntent(
            context,
            PushNotification(instanceId = push.instanceId, instanceName = push.instanceName),
        )
    }

    // Posts a notification for a given VaPush, grouping it appropriately
    @SuppressLint("MissingPermission")
    private fun postGroupedNotification(push: VaPush) {

        // Skip the notification when the app is in the foreground and the push belongs to the active instance
        if (foregroundActivityStateTracker.inForeground && instanceMatchChecker.hasEnvironment(push.instanceId, true)
        ) {
            Logger.instance.info("App foregrounded - skipping VA notification of Active instance")
            return
        }

        // Pushes without a group share "va-group". The instance id suffix keeps groups apart
        // across instances, so group "x" for instance "abc" gives "x_abc".
        val baseGroup = push.group ?: "va-group"
        val groupKey = "${baseGroup}_${push.instanceId}"

        // Build the summary notification for the group
        val summaryBuilder = notificationBuilder
            .createBuilder(text = null)
            .setGroup(groupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)

        // Build the child notification for the specific push
        val childBuilder = notificationBuilder
            .createBuilder(
                text = push.text,
                pendingIntent = PendingIntent.getActivity(
                    /* context = */ context,
                    /* requestCode = */ push.notificationId,
                    /* intent = */ createStartIntent(push),
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setGroup(groupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .apply {
                // Without a title, the child keeps whatever title the builder gave it.
                push.title?.let { setContentTitle(it) }
            }

        // If instance switch is enabled, set the sub-text to the instance name
        if (multiBravoTecManager.isBravoTecEnabled()) {
            // Resolved once so that the summary and the child show the same name.
            val instanceName = resolveInstanceName(push)
            summaryBuilder.setSubText(instanceName)
            childBuilder.setSubText(instanceName)
        }

        // When notifications are disabled, both posts are dropped and nothing is queued. The
        // summary uses tag groupKey with the fixed id -9999, so each group has one summary that
        // every push replaces. The child has no tag, so a repeated notificationId replaces the
        // earlier child.
        if (notificationManager.areNotificationsEnabled()) {
            // Notify with the summary notification
            notificationManager.notify(
                /* tag = */ groupKey,
                /* id = */ -9999, // Use a unique ID for the summary
                /* notification = */ summaryBuilder.build()
            )

            // Notify with the child notification
            notificationManager.notify(
                /* id = */ push.notificationId,
                /* notification = */ childBuilder.build()
            )
        }
    }

    // Handles an incoming push by delegating to the appropriate method based on its type
    fun onPush(push: PushInfo) {
        // Only VaPush is posted. Any other push type is logged and ignored.
        if (push is VaPush) {
            postGroupedNotification(push)
        } else {
            Logger.instance.info("Unknown push ${push::class.java.name}")
        }
    }

    companion object
}
