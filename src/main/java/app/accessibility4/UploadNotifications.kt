/*
 * Builds the notification settings for one upload. It creates four status configs, for progress,
 * success, error and cancelled, and all four share one localised title. Only the progress state
 * carries an action, a cancel button that is bound to the given upload id. createConfig needs the
 * upload service's default notification channel to be set before it is called.
 */
package app.accessibility4

import android.content.Context
import app.servicenow.UploadServiceStrings
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.placeholders.Placeholder

/** Notification configuration factory for the upload service. */
internal class UploadNotifications {

    /**
     * Stateless factory, so each call builds a fresh config from the given context.
     */
    companion object {

        /**
         * Builds a per-upload notification configuration with localised strings and a cancel action.
         *
         * @param context Context used to resolve string resources.
         * @param uploadId Unique upload identifier used to build the cancel-upload PendingIntent.
         * @return Notification config covering progress, success, error, and cancelled states.
         */
        fun createConfig(context: Context, uploadId: String): UploadNotificationConfig {
            val title: String = context.getString(UploadServiceStrings.notificationTitle)

            // The !! throws a NullPointerException if no default channel has been configured on
            // UploadServiceConfig before this call.
            val channelId: String = UploadServiceConfig.defaultNotificationChannel!!

            // The placeholder token is put into the localised format string here and is swapped
            // for the live progress value when the notification is shown.
            val progressMessage: String = String.format(
                context.getString(UploadServiceStrings.notificationProgressMessage),
                "(${Placeholder.Progress})"
            )
            // The cancel action's intent is tied to uploadId, so tapping it cancels only this
            // upload.
            val progress = UploadNotificationStatusConfig(
                title = title,
                message = progressMessage,
                actions = arrayListOf(
                    UploadNotificationAction(
                        android.R.drawable.ic_menu_close_clear_cancel,
                        context.getString(UploadServiceStrings.notificationCancel),
                        context.getCancelUploadIntent(uploadId)
                    )
                )
            )

            val successMessage: String = String.format(
                context.getString(UploadServiceStrings.notificationSuccessMessage),
                Placeholder.ElapsedTime.toString()
            )
            // autoClear removes the notification once the upload succeeds; the error config below
            // leaves it out, so failures stay visible.
            val success = UploadNotificationStatusConfig(
                title = title,
                message = successMessage,
                autoClear = true
            )

            val error = UploadNotificationStatusConfig(
                title = title,
                message = context.getString(UploadServiceStrings.notificationErrorMessage)
            )

            val cancelled = UploadNotificationStatusConfig(
                title = title,
                message = context.getString(UploadServiceStrings.notificationCancelMessage),
                autoClear = true
            )

            // The false argument is the ringtone flag, so state changes post silently on
            // channelId.
            return UploadNotificationConfig(channelId, false, progress, success, error, cancelled)
        }
    }
}
