package app.document.model

import android.app.NotificationManager
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accessibility4.HashUtils
import app.di.AppComponent
import app.environment.BravoTecManager
import app.push.NotificationAppseeTracker
import app.resources2.AppDispatchers
import app.resources2.R
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.database.app.AppDatabase
import com.zennetec.mobilesky.database.app.NotificationMapper
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.servicenow.RestClient

/**
 * The push notifications of the session: kept in memory by request id, stored in the app
 * database, and marked read or removed on the instance. Built by NotificationServiceFactory.
 */
class PushNotificationsRepository(
    private val serviceNowManager: ServiceNowManager,
    appDatabase: AppDatabase,
    private val notificationManager: NotificationManager,
    notificationAppseeTracker: NotificationAppseeTracker,
    private val resources: Resources,
    pushAppName: String,
    documentRepository: DocumentRepository,
    appPreferences: AppPreferences,
    private val hashUtils: HashUtils,
    channelProvider: Provider<String>,
    bravoTecManager: BravoTecManager,
    private val supportedNotificationTypes: List<String>,
    appDispatchers: AppDispatchers
) {

    /** The push application's name on the instance, in the push API's paths. */
    private val serviceNowApi = pushAppName

    private val pushNotificationsDao = appDatabase.pushNotificationsDao()

    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.ioContext)

    /** The cached notifications by request id. */
    private val notificationsMap: MutableMap<String, CachedNotification> = ConcurrentHashMap()

    private val cachedNotifications = MutableStateFlow<List<PushNotificationWrapper>>(emptyList())

    /** The cached notifications, newest first, as last saved. */
    val notifications: StateFlow<List<PushNotificationWrapper>>
        get() = cachedNotifications

    private val notificationsResult = MutableLiveData<Result<List<CachedNotification>>>()

    /** The notification list's notifications, newest first, as the map last published them. */
    val notificationsLiveData: LiveData<Result<List<CachedNotification>>>
        get() = notificationsResult

    init {
        // The pushes kept in the database (before a restart) join the list again.
        scope.launch { saveNotificationsToMap(pushNotificationsDao.getAll().mapTo(mutableListOf()) { it.pushNotification }) }
    }

    /** Publishes the map's notifications, newest first. */
    private fun saveNotificationsMap() {
        val sorted = notificationsMap.values.sortedWith(SentOnComparator())
        cachedNotifications.value = sorted.map { it.wrapper }
        notificationsResult.postValue(Result.success(sorted))
    }

    private fun invokeClearCachedNotifications() {
        notificationsMap.clear()
        saveNotificationsMap()
    }

    /** The system notification was posted with the request id as its tag and id 0 (NotificationPoster). */
    private fun invokeCancelSystemNotification(notificationId: String) {
        notificationManager.cancel(notificationId, 0)
    }

    private fun saveNotificationToDb(notification: PushNotificationWrapper) {
        pushNotificationsDao.insert(NotificationMapper.toEntity(notification))
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun updateNotificationsMapAndSave(
        notificationIds: List<String>,
        command: String,
        result: NotificationOperationResult
    ) = updateMapAndSaveAll(notificationIds, command)

    /**
     * A notification the user opened: marked read on the instance, in the cache and the database,
     * and its system notification is cancelled. A null id does nothing.
     */
    fun markNotificationAsRead(notificationId: String?) {
        if (notificationId == null) return
        scope.launch {
            changeNotificationState(READ, notificationId)
            updateMapAndSaveAll(listOf(notificationId), READ)
            runCatching { serviceNowManager.syncComponent?.let { updateNotificationsState(it, READ, listOf(notificationId)) } }
                .onFailure { timber.log.Timber.e(it) }
        }
    }

    /**
     * The list's next page, asked of the instance after the notifications kept; none is asked for
     * once a page came back short.
     */
    fun loadNotifications(onStart: () -> Unit, onDone: () -> Unit, onError: () -> Unit) {
        if (!morePages) return
        onStart()
        scope.launch {
            runCatching { fetchNotifications(notificationsMap.size) }.onFailure { onError() }
            onDone()
        }
    }

    /** Pull to refresh (and the list's opening): the instance's first page joins the kept pushes, which are published again. */
    fun reloadNotifications(onStart: () -> Unit, onDone: () -> Unit, onError: () -> Unit) {
        onStart()
        scope.launch {
            runCatching {
                fetchNotifications(0)
                saveNotificationsMap()
            }.onFailure { onError() }
            onDone()
        }
    }

    /** Whether the instance's last page was full, so another may follow. */
    @Volatile
    private var morePages = true

    /** A page of the user's notifications from [offset], as the instance lists them: kept in memory and in the database. */
    private suspend fun fetchNotifications(offset: Int) {
        val client = serviceNowManager.syncComponent ?: return
        val page = client.getPushNotifications(CONNECTOR_SSO_TOKEN, serviceNowApi, supportedNotificationTypes.joinToString(","),
            offset, PAGE_SIZE).await().getResult()?.notifications.orEmpty()
        morePages = page.size >= PAGE_SIZE
        saveNotificationsToMap(page.toMutableList())
        page.forEach(::saveNotificationToDb)
    }

    /** The refresh item of the list's toolbar: as pull to refresh. */
    fun saveSettings(onDone: () -> Unit, onError: () -> Unit) = reloadNotifications({}, onDone, onError)

    /** A test push of the current instance, shown on this device as the instance's pushes are (NotificationPoster). */
    fun sendTestNotification(onDone: () -> Unit, onError: () -> Unit) {
        runCatching {
            AppComponent.get().notificationPoster().showNotification(PushNotification(mobileRequestId = UUID.randomUUID().toString(),
                instanceId = hashUtils.sha256Base64(serviceNowManager.instanceName), message = resources.getString(R.string.test_notification_message)))
        }.onSuccess { onDone() }.onFailure { onError() }
    }

    /** A row's read toggle: the notification turns read or unread, kept and on the instance. */
    fun retryRequest(notificationId: String, onError: () -> Unit) {
        val command = if (notificationsMap[notificationId]?.wrapper?.isRead == true) UNREAD else READ
        scope.launch {
            changeNotificationState(command, notificationId)
            updateMapAndSaveAll(listOf(notificationId), command)
            runCatching { serviceNowManager.syncComponent?.let { updateNotificationsState(it, command, listOf(notificationId)) } }
                .onFailure { onError() }
        }
    }

    /**
     * A row's delete: the notification leaves the list and the database, and its system notification goes too when asked;
     * the instance removes it from the user's list.
     */
    fun cancelRequest(notificationId: String, cancelSystemNotification: Boolean, onError: () -> Unit) {
        scope.launch {
            runCatching {
                if (cancelSystemNotification) deletePushNotification(notificationId)
                deleteNotifications(mutableListOf(notificationId))
                serviceNowManager.syncComponent?.removeNotifications(CONNECTOR_SSO_TOKEN, serviceNowApi,
                    supportedNotificationTypes.joinToString(","), notificationId)?.await()
            }.onFailure { onError() }
        }
    }

    /** A row opened: the notification is marked read, kept and on the instance. */
    fun updateRequest(notificationId: String, onError: () -> Unit) {
        scope.launch {
            changeNotificationState(READ, notificationId)
            updateMapAndSaveAll(listOf(notificationId), READ)
            runCatching { serviceNowManager.syncComponent?.let { updateNotificationsState(it, READ, listOf(notificationId)) } }
                .onFailure { onError() }
        }
    }

    /** A row opened: the push's link routing screen joins the tab's stack. */
    fun openNotification(notificationId: String, stack: FragmentStateStack?) {
        notificationsMap[notificationId]?.let { stack?.pushScreen(DeepLinkFragment.buildPushNotificationScreen(it.wrapper.data)) }
    }

    /** A push just received joins the list, in memory and in the database. */
    fun processIncomingPush(pushNotification: PushNotification) {
        val wrapper = PushNotificationWrapper(pushNotification)
        scope.launch {
            saveNotificationsToMap(mutableListOf(wrapper))
            saveNotificationToDb(wrapper)
        }
    }

    /** The session ended: every notification is dropped, in memory and in the database. */
    fun clear4() {
        scope.launch { deleteNotifications(null) }
    }

    /**
     * Arguments are swapped so that sorting puts the newest sentOn first.
     */
    private class SentOnComparator : Comparator<CachedNotification> {
        override fun compare(c1: CachedNotification, c2: CachedNotification) =
            compareValues(c2.wrapper.sentOn, c1.wrapper.sentOn)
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
            client.updateNotificationsState(CONNECTOR_SSO_TOKEN, serviceNowApi, command, UpdateNotificationStateBody(notificationIds, supportedNotificationTypes)).await().getResult()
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
        private const val PAGE_SIZE = 50
        private const val READ = "read"
        private const val UNREAD = "unread"
    }

}
