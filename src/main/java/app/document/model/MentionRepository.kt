/*
 * Searches users for mentions and keeps each response's mentions in memory by search term, so a
 * repeated term returns the stored list without a request until clearCache is called.
 */
package app.document.model

import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import app.servicenow.ServiceNowManager
import io.reactivex.rxjava3.core.Single

class MentionRepository(
    private val serviceNow: ServiceNowManager
) {
    private val mentionCache = hashMapOf<String, List<Mention>>()

    fun clearCache() {
        mentionCache.clear()
    }

    fun searchUsersForMention(
        atMentionRedirectUrl: String,
        searchTerm: String,
        limit: Int
    ): Single<MentionResponse> {
        // The key is only the search term, so a stored result is reused even when the URL or limit
        // differ.
        val cached = mentionCache[searchTerm]

        return if (cached != null) {
            Single.just(MentionResponse(cached))
        } else {
            val restClient = serviceNow.syncComponent ?: return Single.error(IllegalStateException("REST client is not available"))
            restClient.searchUsersForMention(
                    atMentionRedirectUrl,
                    searchTerm,
                    limit
            )
                .doOnSuccess { response ->
                    mentionCache[searchTerm] = response.getMentions()
                }
        }
    }
}
