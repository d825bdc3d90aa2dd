package app.document.model

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/**
 * A notification as PushNotificationsRepository keeps it and the notification list shows it (was
 * nested, private, in the repository).
 */
data class CachedNotification(
    val wrapper: PushNotificationWrapper,
    val isServerCommandSent: Boolean = false,
    val isRead: Boolean = false
) {
    /** The request id the list keeps it by. */
    val id: String
        get() = wrapper.mobileRequestId

    fun copyNotification(): CachedNotification = copy()
}
