/*
 * Wraps the MobileApi notification endpoints as RxJava calls and caches the last channel list it
 * read. getNotificationChannels posts each non-null result into channelSettingsSource, and
 * findChannel issues a fresh request through it on every call. updateChannel instead reads the
 * cached list, so it fails through onError until a channel fetch has succeeded and its posted
 * value has been applied. Category, preference and user client calls go straight to the REST
 * service.
 */
package push

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MobileApi
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingChannelModel
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.ResultResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The user's notification settings on the instance: channels, categories and preferences. The
 * channels last read are kept in channelSettings.
 */
class NotificationRepository(private val restService: MobileApi) {

    /**
     * Written with postValue from the Rx success callback, which may run off the main thread. A
     * reader of channelSettings.value sees the new list only after the main thread applies the
     * post.
     */
    private val channelSettingsSource = MutableLiveData<NotificationSettingsChannelResponse>()
    val channelSettings: LiveData<NotificationSettingsChannelResponse> = channelSettingsSource

    /**
     * A response whose result is null leaves the cached channels untouched, but the Single still
     * succeeds with the raw response. Nothing is cached unless someone subscribes.
     */
    fun getNotificationChannels(): Single<ResultResponse<NotificationSettingsChannelResponse>> =
        restService.getNotificationChannelPreferences()
            .doOnSuccess { response -> response.getResult()?.let(channelSettingsSource::postValue) }

    /**
     * Each call runs a new request. A null result, a missing channelList or no name match all
     * become the IllegalStateException error. For example, asking for "email" when the list holds
     * only "push" fails.
     */
    private fun findChannel(channelName: String): Single<NotificationSettingChannelModel> =
        getNotificationChannels().map { response ->
            response.getResult()?.channelList?.firstOrNull { it.name == channelName }
                ?: throw IllegalStateException("No notification channel $channelName")
        }

    /** Whether the channel's state is kept by the instance, so that the user can't change it (the settings screen's lock). */
    fun isChannelEnabled(channelName: String): Single<Boolean> =
        findChannel(channelName).map { it.isReadOnly }.onErrorReturnItem(false)

    /** Whether the user has the channel turned on. */
    fun getChannelStatus(channelName: String): Single<Boolean> = findChannel(channelName).map { it.isActive }

    /**
     * Sends the channel's sys id and the wanted state. The Completable is cold, so nothing is sent
     * until a caller subscribes.
     */
    fun updateChannelStatus(sysId: String, isActive: Boolean): Completable =
        restService.updateNotificationChannel(PostNotificationSettingsUpdateBody(sysId, isActive))

    /** Sends the channel's state as last read again; onError runs when the channel is unknown or the call fails. */
    fun updateChannel(channelName: String, onError: () -> Unit) {
        // Reads the cached list synchronously instead of refetching, and the first channel with a
        // matching name wins. A never-filled cache goes straight to onError.
        val channel = channelSettings.value?.channelList?.firstOrNull { it.name == channelName }
        if (channel == null) {
            onError()
            return
        }
        // Sends the cached isActive value back unchanged. onError may be invoked on an I/O thread,
        // so a caller that touches views must switch threads itself.
        updateChannelStatus(channel.sysId, channel.isActive)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { onError() })
    }

    /**
     * A null result becomes an empty NotificationSettingsCategoriesResponse, so a successful
     * Single never carries null.
     */
    fun getNotificationCategories(): Single<NotificationSettingsCategoriesResponse> =
        restService.getNotificationSettingsCategories().map { it.getResult() ?: NotificationSettingsCategoriesResponse() }

    fun getCategoryPreferences(categoryId: String): Single<ResultResponse<NotificationCategoryPreferencesResponse>> =
        restService.getNotificationCategoryPreferences(categoryId)

    fun updateIndividualPreference(request: NotificationSettingsUpdateIndividualRequest): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> =
        restService.updateNotificationPreference(request)

    fun getUserClient(): Single<UserClientModel> = restService.getUserClient(null)
}
