/*
 * Stores each incoming push through the repository and posts it to the system tray.
 * showNotification first calls savePushNotification and then picks a channel from the sound and
 * critical flags. It builds the notification with tap and per-action intents. When the push has no
 * actions, it puts the notification in a group and posts a matching group summary. With BravoTec
 * enabled, grouping and sub-text are per instance; otherwise action-less notifications share one
 * app-wide group. Each notify call is guarded by areNotificationsEnabled.
 */
package app.push

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.database.app.NotificationActionFactory
import com.zennetec.mobilesky.push.DismissNotificationReceiver
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.rest.models.notifications.PushNotification
import app.environment.BravoTecManager
import app.document.model.EnvironmentManager
import app.document.model.PushNotificationsRepository
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import java.security.SecureRandom

// Class responsible for posting notifications to the Android system
@SuppressLint("MissingPermission")
class NotificationPoster(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val pushNotificationsRepository: PushNotificationsRepository,
    // Manage different notification channels
    private val soundHandler: NotificationChannelManager,
    private val notificationBuilder: NotificationBuilder,
    private val environmentRepository: EnvironmentManager,
    private val instanceMatchChecker: InstanceIdValidator,
    private val multiBravoTecManager: BravoTecManager,
) {

    /**
     * Supplies random PendingIntent request codes. The request code is part of a PendingIntent's
     * identity, so intents built for different notifications are not matched as one.
     * FLAG_CANCEL_CURRENT replaces any earlier intent that happens to collide.
     */
    private val random = SecureRandom()

    // Creates a PendingIntent for handling redirections when a pushed pushedPushNotification is tapped
    private fun createContentIntent(context: Context, pushedPushNotification: PushNotification): PendingIntent {
        val redirectionIntent = PushNotificationLaunchRedirectionActivity.createRedirectIntent(
            context,
            pushedPushNotification,
            pushedPushNotification.redirection
        )

        return PendingIntent.getActivity(
            context,
            random.nextInt(),
            redirectionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    // Creates a PendingIntent for dismissing the pushedPushNotification and handling associated actions
    private fun createDismissIntent(pushedPushNotification: PushNotification): PendingIntent {
        val redirectionIntent = Intent(context, DismissNotificationReceiver::class.java).apply {
            // The actions are copied into an ArrayList because putParcelableArrayListExtra takes
            // that type. DismissNotificationReceiver receives them as this extra.
            putParcelableArrayListExtra(PUSH_ACTION_EXTRA, ArrayList(pushedPushNotification.actions))
        }

        return PendingIntent.getBroadcast(
            context,
            random.nextInt(),
            redirectionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    // Retrieves the instance name from the environment repository or uses the provided instance name
    private fun resolveInstanceName(pushedPushNotification: PushNotification) =
        environmentRepository.getEnvironmentName(pushedPushNotification.instanceId)
            ?: pushedPushNotification.instanceName

    // Resolves the appropriate sound channel based on the pushedPushNotification's sound and volume settings
    private fun resolveSound(sound: String?, isCritical: Boolean, volume: Float?): String {
        // Critical pushes use a channel chosen from sound and volume, even when sound is null.
        // Non-critical pushes with a sound use the standard channel for it, and the rest use the
        // default channel. For example, isCritical=false with sound "chime" resolves through
        // resolveStandardChannel("chime").
        return when {
            isCritical -> {
                soundHandler.selectChannelForSound(sound, volume)
            }
            sound != null -> {
                soundHandler.resolveStandardChannel(sound)
            }
            else -> {
                notificationBuilder.defaultChannelId()
            }
        }
    }

    // Posts a summary notification for grouped pushed notifications without actions
    private fun postSummaryNotification(channelId: String, title: String?) {
        // The app-wide summary uses the fixed SUMMARY_NOTIFICATION_ID and no tag, so each new post
        // replaces the previous summary. GROUP_ALERT_SUMMARY lets only the summary alert, not its
        // children.
        val summaryNotification = notificationBuilder
            .createBuilder(channelId, title = title, text = null)
            .setGroup(NOTIFICATION_GROUP_KEY)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
            .build()

        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(SUMMARY_NOTIFICATION_ID, summaryNotification)
        }
    }

    // Posts a group notification for the given instance ID, title, and instance name
    private fun postInstanceGroupNotification(channelId: String, title: String?, instanceId: String?, instanceName: String?) {
        // Each instance gets its own summary, tagged with the instance id and using id 0. The next
        // action-less push from the same instance replaces it.
        val instanceGroupSummaryNotification = notificationBuilder
            .createBuilder(channelId, title = title, text = null)
            .setSubText(instanceName)
            .setGroup(instanceId)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
            .build()

        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(instanceId, 0, instanceGroupSummaryNotification)
        }
    }

    fun showNotification(pushedPushNotification: PushNotification) {
        // savePushNotification may skip storing the push when BravoTec is enabled and the instance
        // is unknown. The notification below is still built and posted in that case.
        savePushNotification(pushedPushNotification)

        // Determine the appropriate sound channel and title based on the pushedPushNotification's settings
        val channelId = resolveSound(pushedPushNotification.sound, pushedPushNotification.isCritical, pushedPushNotification.volume)
        // Falls back to the builder's default title when the push has no androidTitle.
        val resolvedTitle = pushedPushNotification.androidTitle ?: notificationBuilder.defaultTitle()

        // Create a PendingIntent for handling the pushedPushNotification click
        val pendingIntent = createContentIntent(context, pushedPushNotification)
        val soundUri = soundHandler.resolveSoundUri(pushedPushNotification.sound)

        // Build the pushedPushNotification using the NotificationBuilder
        val notification = notificationBuilder.createBuilder(
            channelId,
            resolvedTitle,
            pushedPushNotification.message,
            pendingIntent,
            soundUri
        ).setStyle(
            NotificationCompat.BigTextStyle().bigText(pushedPushNotification.message)
        )

        val actions = NotificationAction.fromPushNotification(pushedPushNotification)

        // Add each action to the builder, together with a wearable dismiss action
        actions.forEach {
            // Each action is added to the notification itself. A WearableExtender also gets a
            // dismiss action whose broadcast carries the push's actions to
            // DismissNotificationReceiver.
            notification.addAction(
                /* action = */ NotificationActionFactory.buildAction(context, it)
            ).extend(
                /* extender = */ NotificationCompat.WearableExtender().addAction(
                    /* action = */ NotificationCompat.Action.Builder(
                        /* icon = */ DrawableIds.ic_dismiss,
                        /* title = */ context.getString(ResourceIds.dismiss),
                        /* intent = */ createDismissIntent(pushedPushNotification)
                    ).build()
                )
            )
        }

        // Only action-less notifications are grouped and get a summary. Notifications with actions
        // are posted ungrouped, with just the instance name as sub-text when BravoTec is enabled.
        if (actions.isEmpty()) {
            notification.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            // Post the pushedPushNotification based on whether instance switching is enabled

            if (multiBravoTecManager.isBravoTecEnabled()) {
                val instanceName = resolveInstanceName(pushedPushNotification)
                notification.setSubText(instanceName)
                // The group key is the instance id, the same key postInstanceGroupNotification
                // gives its summary, so the two pair up.
                notification.setGroup(pushedPushNotification.instanceId)
                postInstanceGroupNotification(channelId, resolvedTitle, pushedPushNotification.instanceId, instanceName)
            } else {
                // Joins the shared app group whose summary is posted just after.
                notification.setGroup(NOTIFICATION_GROUP_KEY)
                postSummaryNotification(channelId, resolvedTitle)
            }
        } else if (multiBravoTecManager.isBravoTecEnabled()) {
            notification.setSubText(resolveInstanceName(pushedPushNotification))
        }

        // Posted with notificationId as the tag and 0 as the id, so a later push with the same
        // notificationId replaces this one.
        if (notificationManager.areNotificationsEnabled()) {
            // Post the notification using the NotificationManagerCompat
            notificationManager.notify(
                pushedPushNotification.notificationId,
                0,
                notification.build()
            )
        }
    }

    // Processes the incoming push based on the instance switch settings and environment validity
    fun savePushNotification(pushedPushNotification: PushNotification) {
        // With BravoTec enabled, a push is stored only if its hashed instance id matches a known
        // environment. Otherwise the push is stored unconditionally.
        if (multiBravoTecManager.isBravoTecEnabled()) {
            if (instanceMatchChecker.hasEnvironment(
                    instanceId = pushedPushNotification.instanceId,
                    isHashed = true
                )
            ) {
                pushNotificationsRepository.processIncomingPush(pushedPushNotification)
            }
        } else {
            pushNotificationsRepository.processIncomingPush(pushedPushNotification)
        }
    }

    companion object {
        private const val NOTIFICATION_GROUP_KEY = "app"
        /**
         * Fixed id of the app-wide summary, used without a tag, distinct from the id 0 used for
         * tagged notifications.
         */
        private const val SUMMARY_NOTIFICATION_ID = -10000
        private const val PUSH_ACTION_EXTRA = "push_action_extra"
    }
}
