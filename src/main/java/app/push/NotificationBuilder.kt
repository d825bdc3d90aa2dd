package app.push

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.R

/**
 * Builds the app's notifications (pushes, virtual agent messages, push action results): on the
 * default channel with the app's name as title unless told otherwise, with the app's small icon,
 * dismissed when tapped.
 */
class NotificationBuilder(private val context: Context) {

    /** The channel of notifications that ask for no sound of their own. */
    fun defaultChannelId(): String = context.getString(ResourceIds.notificationChannelId)

    /** The title of notifications that bring none: the app's name. */
    fun defaultTitle(): String = context.getString(R.string.app_name)

    fun createBuilder(
        channelId: String = defaultChannelId(),
        title: String? = defaultTitle(),
        text: String?,
        pendingIntent: PendingIntent? = null,
        soundUri: Uri? = null,
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DrawableIds.ic_notification_small)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setSound(soundUri)
            .setAutoCancel(true)

    /** A notification with a title and a message that opens [pendingIntent] when tapped. */
    fun createNotification(title: String?, message: String?, pendingIntent: PendingIntent?): NotificationCompat.Builder =
        createBuilder(title = title, text = message, pendingIntent = pendingIntent)
}
