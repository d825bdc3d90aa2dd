/*
 * Turns the push repository's notification result into list items plus empty, error and offline
 * flags for a screen, and exposes settings and request actions. Every action except reloadItems
 * first checks the offline controller; when offline it posts a localized message through
 * messageEvent and skips the repository. Failures reported by the repository also come back as
 * messages. The loaderVisible flag guards appending and stripping a trailing loader item while
 * more notifications load. Construction may push the channel name to the settings repository and
 * always starts a reload.
 */
package app.notifications

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.document.model.CachedNotification
import app.document.model.PushNotificationsRepository
import app.resources2.OfflineModeController
import app.resources2.R
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import theme.ThemeColors
import javax.inject.Provider
import livedata.LiveEvent
import push.NotificationRepository

class NotificationSettingsViewModel(application: Application,
                                    serviceNow: ServiceNowManager,
                                    private val pushRepository: PushNotificationsRepository,
                                    notificationSettingsRepository: NotificationRepository?,
                                    private val offlineModeTracker: OfflineModeController,
                                    val themeColors: Provider<ThemeColors>,
                                    val mainRepository: RepositoryFacade) :
        AndroidViewModel(application) {

    val notifications = MediatorLiveData<List<ListItem>>()
    /**
     * A failed result maps to false here, so the empty and error states are never both true.
     */
    val emptyState = pushRepository.notificationsLiveData.map { it.isEmptyPayload() }
    val errorState = pushRepository.notificationsLiveData.map { it.isFailure }
    /**
     * True only when the ServiceNow environment is enabled and the tracker's emitted value is
     * false.
     */
    val offlineState = offlineModeTracker.offlineState.map { serviceNow.environmentOrDefault.isEnabled() && !it }
    val progressVisible = ObservableBoolean(false)
    val submitting = ObservableBoolean(false)
    private var channelName = application.applicationContext.resources.getString(R.string.channel_name)
    val messageEvent = LiveEvent<String>()
    private var loaderVisible = false
    private val resources = application.applicationContext.resources
    val showEmpty = MediatorLiveData<Boolean>()

    // Empty only when the result succeeded with no notifications.
    private fun Result<List<CachedNotification>>.isEmptyPayload(): Boolean {
        // getOrThrow cannot throw on this branch because the exception was checked to be null
        // first.
        return if (exceptionOrNull() == null) getOrThrow().isEmpty() else false
    }

    /**
     * Copies the current list and appends one LoaderItem. If the list has no value yet, nothing is
     * posted, but the flag is still set, so later calls return early until removeLoader or a new
     * emission resets it.
     */
    private fun addLoader() {
        if (loaderVisible) {
            return
        }
        loaderVisible = true
        notifications.value?.let {
            val items = mutableListOf<ListItem>()
            items.addAll(it)
            items.add(LoaderItem())
            notifications.postValue(items)
        }
    }

    /**
     * Rebuilds the list from NOTIFICATION items only, so [note, note, loader] becomes [note,
     * note]. Any other item type is dropped too.
     */
    private fun removeLoader() {
        if (!loaderVisible) {
            return
        }
        notifications.value?.let {
            val items = mutableListOf<ListItem>()
            it.forEach { item ->
                if (item.itemType == ListItem.ItemType.NOTIFICATION) {
                    items.add(item)
                }
            }
            notifications.postValue(items)
        }
        loaderVisible = false
    }

    fun isOffline(): Boolean {
        return offlineModeTracker.isOffline()
    }

    fun refreshNotifications() {
        if (offlineModeTracker.isOffline()) {
            return
        }
        // The first callback appends the loader, the second strips it, and the trailing lambda
        // posts the reload error.
        pushRepository.loadNotifications({ addLoader() }, { removeLoader() }) { messageEvent.postValue(resources.getString(R.string.notifications_reload_error)) }
    }

    /**
     * Changes only the flag, not the list. The init observer uses it because a fresh emission
     * replaces the list and drops any loader item.
     */
    fun setLoaderVisible(visible: Boolean) {
        loaderVisible = visible
    }

    fun retryRequest(requestId: String) {
        if (offlineModeTracker.isOffline()) {
            messageEvent.postValue(resources.getString(R.string.offline_mode_no_action_available))
            return
        }
        pushRepository.retryRequest(requestId) { messageEvent.postValue(resources.getString(R.string.action_failed_error)) }
    }

    fun cancelRequest(requestId: String) {
        if (offlineModeTracker.isOffline()) {
            messageEvent.postValue(resources.getString(R.string.offline_mode_no_action_available))
            return
        }
        pushRepository.cancelRequest(requestId, true) { messageEvent.postValue(resources.getString(R.string.action_failed_error)) }
    }

    fun sendTestNotification() {
        if (isOffline()) {
            messageEvent.postValue(resources.getString(R.string.offline_mode_no_action_available))
        } else {
            submitting.set(true)
            // Only the first callback clears submitting.
            pushRepository.sendTestNotification({ submitting.set(false) }, { messageEvent.postValue(resources.getString(R.string.action_failed_error)) })
        }
    }

    fun saveSettings() {
        if (offlineModeTracker.isOffline()) {
            messageEvent.postValue(resources.getString(R.string.offline_mode_no_action_available))
            return
        }
        submitting.set(true)
        // Both callbacks clear submitting, so the progress state resets on success and on failure.
        pushRepository.saveSettings({ submitting.set(false) }, {
            submitting.set(false)
            messageEvent.postValue(resources.getString(R.string.action_failed_error))
        })
    }

    fun reloadItems() {
        // Has no offline check, so it runs even when offline.
        pushRepository.reloadNotifications({ progressVisible.set(true) }, { progressVisible.set(false) }, { messageEvent.postValue(resources.getString(R.string.notifications_reload_error)) })
    }

    fun updateDeviceRequest(requestId: String, stack: FragmentStateStack?) {
        if (offlineModeTracker.isOffline()) {
            messageEvent.postValue(resources.getString(R.string.offline_mode_no_pull_for_refresh))
            return
        }
        pushRepository.updateRequest(requestId) { messageEvent.postValue(resources.getString(R.string.action_failed_error)) }
        // Runs right after the update call, not inside its callback, so the notification opens
        // whatever the update outcome.
        pushRepository.openNotification(requestId, stack)
    }

    init {
        // The update runs only when the repository exists and its channel settings already hold a
        // value.
        if (notificationSettingsRepository?.channelSettings?.value != null) {
            notificationSettingsRepository.updateChannel(channelName, { messageEvent.postValue(resources.getString(R.string.action_failed_error)) })
        }

        notifications.addSource(pushRepository.notificationsLiveData) { notificationsResult ->
            setLoaderVisible(false)
            // A failed result becomes an empty list, so the list clears while errorState reports
            // the failure.
            val notificationItems = notificationsResult.getOrDefault(emptyList()).map { item -> NotificationListItem(item) }
            notifications.postValue(notificationItems)
        }

        // True only when counting is enabled and the count is above 1. A count of 1, or a count of
        // 3 with counting disabled, both post false.
        showEmpty.addSource(mainRepository.appletCount) { count ->
            if (mainRepository.isCountEnabled) {
                if (count > 1) {
                    showEmpty.postValue(true)
                    return@addSource
                }
            }
            showEmpty.postValue(false)
        }

        // The list opens on the instance's notifications.
        reloadItems()
    }
}
