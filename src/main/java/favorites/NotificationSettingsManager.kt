/*
 * Wraps a nullable NotificationRepository in Rx chains for notification channels, categories and
 * preferences. With no repository, most methods fall back to a default: an empty category list, an
 * empty ResultResponse, false, an already completed Completable or the caller's list unchanged,
 * while getChannelStatus returns null. getNonEmptyCategories combines loadCategories with one
 * fetchCategoryPreferences call per category. updatePreference builds a request from the
 * preference's record for the channel and writes the server's reply back into that same Preference
 * object.
 */
package favorites

import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PreferenceRequest
import com.zennetec.sdk.rest.responces.Category
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.Preference
import com.zennetec.sdk.rest.responces.Record
import com.zennetec.sdk.rest.responces.ResultResponse
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.kotlin.flatMapIterable
import io.reactivex.rxjava3.schedulers.Schedulers
import push.NotificationRepository

class NotificationSettingsManager(private val repository: NotificationRepository?) {
    
    private fun loadCategories(): v<NotificationSettingsCategoriesResponse> {
        // An empty category list makes getNonEmptyCategories emit an empty list without any
        // preference request.
        return repository?.getNotificationCategories() ?: v.just(NotificationSettingsCategoriesResponse(listOf()))
    }

    /**
     * A missing result or channel list throws IllegalStateException inside the chain. The channel
     * found by name is sent with isActive.
     */
    fun setChannelActive(appName: String, isActive: Boolean) : b {
        // Each channel whose name equals appName gets its own updateChannelStatus call. If no
        // channel matches, the Completable completes without sending any update.
        return repository?.
            getNotificationChannels()?.
            map { it.getResult() ?: throw IllegalStateException("NotificationSettingChannelResponse is null") }?.
            map { it.channelList ?: throw IllegalStateException("NotificationSettingChannelModel list is null") }?.
            toObservable()?.
            flatMapIterable()?.
            filter { it.name == appName }?.
            flatMapCompletable { repository!!.updateChannelStatus(it.sysId, isActive) }
                ?:
            b.complete()
    }

    /**
     * Runs at most 7 preference fetches at once, each on the IO scheduler and retried up to 5
     * times. Since errors are not delayed, one fetch that still fails fails the whole Single.
     * Results arrive in completion order, so the list need not follow the category order. A
     * category is kept only if it has preferences and at least one of them remains after the
     * leading read-only ones are dropped. The Category added is taken from the first remaining
     * preference.
     */
    fun getNonEmptyCategories(channelName: String): v<MutableList<Category>> {
        return loadCategories().
            map { response -> response.categories }.
            toFlowable().
            flatMapIterable { it }.
            flatMapSingle({ category -> fetchCategoryPreferences(category.sys_id).
                    retry(5L).
                    subscribeOn(Schedulers.io())
            }, false, 7).
            filter { notificationsForCategory -> notificationsForCategory.getResult() != null }.
            map { it.getResult() ?: throw IllegalStateException("NotificationCategoryPreferenceResponse is null") }.
            filter { notificationsForCategory -> notificationsForCategory.preferences.isNotEmpty() }.
            map { notificationsForCategory -> notificationsForCategory.preferences }.
            // skip leading preferences that are read-only for current channel
            map { preferences -> preferences.
                    asIterable().
                    dropWhile {
                            // A preference with no record for the channel counts as editable and
                            // stops the dropping. For example, [read-only A, editable B, read-only
                            // C] becomes [B, C], while [read-only A, read-only B] becomes empty
                            // and its category is left out.
                            preference ->
                            (preference.getRecordForCurrentChannel(channelName)!=null &&
                            (preference.getRecordForCurrentChannel(channelName) as Record).readonly)
                    }
                }.
                filter { it.isNotEmpty() }.
                collectInto(mutableListOf<Category>()) { list, preference -> list.add(preference.first().category) }
    }

    fun fetchCategoryPreferences(categoryId: String): v<ResultResponse<NotificationCategoryPreferencesResponse>> {
        return repository?.getCategoryPreferences(categoryId) ?: v.just(ResultResponse())
    }

    fun getRepository(): NotificationRepository? {
        return repository
    }

    fun isChannelEnabled(channelName: String): v<Boolean> {
        return repository?.isChannelEnabled(channelName) ?: v.just(false)
    }

    fun isNotificationsManagementEnabled(): v<Boolean> {
        // Yields false when there is no repository, no user client chain, or uiProperties is null.
        return repository?.getUserClient()?.map { userClient ->
            userClient.systemProperties.uiProperties?.isNotificationsManagementEnabled ?: false
        } ?: v.just(false)
    }

    /**
     * Unlike the other methods, this returns null rather than a default Single when there is no
     * repository.
     */
    fun getChannelStatus(currentChannelName: String) = repository?.getChannelStatus(currentChannelName)

    fun updatePreference(enable: Boolean, preference: Preference, channelName: String, data: List<Preference>): v<List<Preference>> {
        // A missing record leaves the record, table and channel ids in the request null, and only
        // enable and the notification id are filled.
        val record = preference.getRecordForCurrentChannel(channelName)
        val updateIndividualPreference = PreferenceRequest(
            record?.sys_id,
            record?.table,
            record?.channel?.sys_id,
            enable,
            preference.notification.sys_id,
        )
        val updateIndividualPreferencesRequestBody = NotificationSettingsUpdateIndividualRequest(
            updateIndividualPreference
        )
        return repository?.updateIndividualPreference(updateIndividualPreferencesRequestBody)?.
        map { resultResponse ->
            resultResponse.getResult()?.records?.firstOrNull { it.channel.name == channelName }?.let{
                // Only the first returned record for this channel is used. With none, the
                // preference stays unchanged.
                preference.replaceRecordForCurrentChannel(it, channelName)
                preference.setIsActiveForCurrentChannel(channelName)
            }
            // This is the same Preference object the caller passed, so the changes above are
            // visible through the caller's reference.
            preference
        }?.map { response ->
            data.map { d -> if (d.name == response.name) response else d } // fixme: broken, doesn't replace the preference in the data list
            data
        }?.map { data } ?: v.just(data)
    }
}
