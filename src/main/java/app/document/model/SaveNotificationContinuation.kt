package app.document.model

import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/**
 * Coroutine continuation handler for saving notification
 */
internal suspend fun SaveNotificationContinuation(
    notification: PushNotification,
    repository: PushNotificationsRepository
) {
    // The same wrapper instance is both displayed and persisted.
    val notificationWrapper = PushNotificationWrapper(notification)

    // Count the notification as unread unless an unread one with the same request id is already known
    if (repository.isLoggedIn) {
        val oldNotification = repository.notificationsMap[notification.mobileRequestId]?.notificationWrapper
        if (oldNotification == null || oldNotification.isRead) {
            // A missing count is taken as 0, so the first unread notification posts 1.
            repository.unreadCountMutable.postValue((repository.unreadCountMutable.value ?: 0) + 1)
        }
    }

    repository.showNotifications(listOf(notificationWrapper))
    repository.persistNotification(notificationWrapper)
}
