package app.document.model

import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import app.servicenow.RestClient

class PushNotificationsRepository(
    scope: CoroutineScope,
    cloudServer: CloudServer,
    client: RestClient,
    dispatcher: CoroutineDispatcher,
    networkStatusFlow: Flow<ConnectivityStatus>
) {

    /**
     * Arguments are swapped so that sorting puts the newest sentOn first.
     */
    private class SentOnComparator : Comparator<CachedNotification> {
        override fun compare(c1: CachedNotification, c2: CachedNotification) =
            compareValues(c2.wrapper.sentOn, c1.wrapper.sentOn)
    }

    private data class CachedNotification(
        val wrapper: PushNotificationWrapper,
        val isServerCommandSent: Boolean = false,
        val isRead: Boolean = false
    ) {
        fun copyNotification(): CachedNotification = copy()
    }

    private suspend fun saveNotificationsToMap(notifications: MutableList<PushNotificationWrapper>) {
        // Keyed by mobileRequestId, so a later duplicate in the list wins, and an existing entry
        // is replaced with both flags reset to false.
        notificationsMap.putAll(notifications.associateBy(PushNotificationWrapper::mobileRequestId) { notification ->
            CachedNotification(
                wrapper = notification,
                isServerCommandSent = false,
                isRead = false
            )
        })
        saveNotificationsMap()
    }

    private suspend fun changeNotificationState(
        command: String,
        notificationId: String
    ) {
        // Only "read" cancels the system notification. Any other command does nothing here.
        if (command == "read") {
            invokeCancelSystemNotification(notificationId)
        }
    }

    private suspend fun updateNotificationsState(
        client: RestClient,
        command: String,
        notificationIds: List<String>
    ): NotificationOperationResult? {
        val r =
            client.updateNotificationsState(CONNECTOR_SSO_TOKEN, serviceNowApi, command, UpdateNotificationStateBody(notificationIds, supportedNotificationTypes)).await().result
        // The cache is updated only when the server returns a result. A null result leaves the map
        // and the database untouched.
        if (r != null) {
            updateNotificationsMapAndSave(notificationIds, command, r)
        }
        return r
    }

    private suspend fun updateNotificationsCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    private suspend fun updateMapAndSaveToDb(command: String, notificationId: String, notificationValue: CachedNotification?) {
        // An id with no cached entry is skipped. copy() is shallow, so the wrapper is shared and
        // the isRead change also shows on the old entry.
        notificationValue?.copyNotification()?.also {
            // Any command other than "read" marks the notification unread.
            it.wrapper.isRead = command == "read"
            notificationsMap[notificationId] = it
            saveNotificationToDb(it.wrapper)
        }
    }

    // An empty id list applies the command to every cached notification.
    private suspend fun updateMapAndSaveAll(
        notificationIds: List<String>,
        command: String
    ) {
        if (notificationIds.isEmpty()) {
            notificationsMap.entries.forEach { entry ->
                updateMapAndSaveToDb(command, entry.key, entry.value)
            }
        } else {
            notificationIds.forEach { t ->
                updateMapAndSaveToDb(command, t, notificationsMap[t])
            }
        }
        saveNotificationsMap()
    }

    private suspend fun deleteNotifications(notificationId: MutableList<String>?) {
        when (notificationId) {
            // when compares with equals, so any empty list also clears everything, in memory and
            // in the database.
            null, emptyList<String>() -> {
                invokeClearCachedNotifications()
                pushNotificationsDao.clear()
            }
            else -> {
                notificationId.forEach { t ->
            notificationsMap.remove(t)
                }
                // The map is saved before the database rows are deleted.
                saveNotificationsMap()
                deleteNotificationsFromDB(notificationId)
            }
        }
    }

    private suspend fun deleteNotificationsFromDB(notificationId: MutableList<String>) {
        notificationId.forEach {
            pushNotificationsDao.delete(it)
        }
    }

    private suspend fun deletePushNotification(notificationId: String) {
        invokeCancelSystemNotification(notificationId)
    }

    private suspend fun deletePushNotificationsListDone(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    private suspend fun deletePushNotificationsListError(
        callback: ((Exception?) -> Unit)?,
        exception: Exception?
    ) {
        callback?.invoke(exception)
    }

    companion object {
        const val CONNECTOR_SSO_TOKEN = "Google"
    }

}
