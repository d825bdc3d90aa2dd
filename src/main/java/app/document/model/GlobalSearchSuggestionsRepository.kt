package app.document.model

import api.MobileApi
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The instance's autocomplete suggestions for global search terms of a search configuration, and
 * their removal.
 */
class GlobalSearchSuggestionsRepository(private val api: MobileApi) {

    fun fetchSuggestions(globalSearchConfigId: String, globalSearchTerm: String?): Single<GlobalSearchAutoCompleteResponse> =
        api.getSearchAutocomplete(globalSearchConfigId, globalSearchTerm)

    fun delete(globalSearchConfigId: String, globalSearchTerm: String): Completable =
        api.deleteSearchAutocomplete(globalSearchConfigId, globalSearchTerm)
}
