package app.document.model

import api.MobileApi
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Global search against the instance: a page of results for a term (all sources, or the given
 * ones), the suggestions for a term being typed, and the polling for genius results announced by a search response.
 */
class GlobalSearchRepository(private val api: MobileApi) {

    /** Sources go to the instance as one comma-separated list; null searches every source. */
    fun getSearchResults(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        sources: Collection<String?>?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
    ): Single<GlobalSearchResultsTemplateModel> =
        api.searchGlobal(
            globalSearchTerm,
            globalSearchConfigId,
            sources?.filterNotNull()?.joinToString(","),
            pagingToken,
            disableSpellCheck,
        ).map { it }

    /** The source goes to the instance by its id; null asks every source. */
    fun getGlobalSearchSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        source: GlobalSearchSource?,
    ): Single<List<GlobalSearchSuggestionModel>> =
        api.getSearchSuggestions(globalSearchTerm, globalSearchConfigId, source?.id)
            .map { it.suggestions.orEmpty() }

    /**
     * Asks for the poll's results every pollingInterval ms, at most retryCount times, and gives the
     * first answer that has groups; an empty model when none had.
     */
    fun pollGeniusResults(pollId: String, retryCount: Int, pollingInterval: Long): Single<GeniusResultsTemplateModel> =
        api.getGeniusResults(pollId)
            .delaySubscription(pollingInterval, TimeUnit.MILLISECONDS)
            .repeat(retryCount.toLong())
            .filter { !it.groups.isNullOrEmpty() }
            .first(GeniusResultsTemplateModel())
}
