/*
 * Applies a notification list response to the repository: totals and unread count first, then
 * display, with the database unread refresh and caching only when shouldPersist is set.
 */
package app.document.model

import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.responces.ResultResponse

/**
 * Coroutine continuation handler for successful list response
 */
internal suspend fun ListResponseContinuation(
    response: ResultResponse<PushNotificationsList>,
    repository: PushNotificationsRepository,
    shouldPersist: Boolean
) {
    // A null result ends the handler with nothing updated.
    val notificationContainer = response.getResult() ?: return

    repository.setTotalCount(notificationContainer.getTotalCount())
    repository.invokeUpdateUnreadCount(notificationContainer.getUnreadCount())
    val notifications = notificationContainer.getNotifications()

    if (shouldPersist) {
        repository.updateUnreadCountFromDb()
    }

    repository.showNotifications(notifications)
    if (shouldPersist) {
        repository.cacheNotifications(notifications)
    }
}
