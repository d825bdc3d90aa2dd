/*
 * Holds the string resource IDs that the upload service's notifications use. @JvmField exposes
 * each one as a plain static field, so Java callers read it without a getter.
 */
package app.servicenow

/**
 * The texts of the upload notifications.
 */
object UploadServiceStrings {
    @JvmField
    val uploadNotificationChannel = R.string.upload_notification_channel

    @JvmField
    val notificationTitle = R.string.upload_notification_title

    @JvmField
    val notificationProgressMessage = R.string.upload_notification_progress_message

    @JvmField
    val notificationSuccessMessage = R.string.upload_notification_success_message

    @JvmField
    val notificationErrorMessage = R.string.upload_notification_error_message

    @JvmField
    val notificationCancelMessage = R.string.upload_notification_cancel_message

    /**
     * This is the label of the cancel action, as distinct from the message shown once an upload is
     * cancelled.
     */
    @JvmField
    val notificationCancel = R.string.upload_notification_cancel
}
