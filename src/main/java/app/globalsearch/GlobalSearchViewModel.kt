package app.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.document.model.GlobalSearchSuggestionsRepository
import app.search.GlobalSearchSuggestionsQuery
import app.search.SearchPerformanceTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import gu.b
import iu.f

class GlobalSearchViewModel(
        private val globalSearchSuggestionsRepository: GlobalSearchSuggestionsRepository,
        private val analyticsTrackingHelper: gv.a<AnalyticsTracker?>,
        private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {

    /**
     * Holds the latest response, including the empty one posted after a failed fetch.
     */
    private val suggestionsLiveData: MutableLiveData<GlobalSearchAutoCompleteResponse?>
    = MutableLiveData()

    private val disposables = b()

    fun deleteSuggestion(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery){
        val globalSearchTerm = globalSearchSuggestionsQuery.globalSearchTerm
        // Unlike the query path, an empty term is rejected here as well as a null one.
        if (globalSearchTerm.isNullOrEmpty()){
            p20.a.a_6.j("Not performing global search auto complete delete query. Empty or null search term.")
            return
        }
        val globalSearchConfigId = globalSearchSuggestionsQuery.globalSearchConfigId
        if (globalSearchConfigId.isNullOrEmpty()){
            p20.a.a_6.j("Not performing global search auto complete delete query. Empty or null search config id.")
            return
        }

        // The trace started here is completed on both success and error.
        searchPerformanceTracker.startQueryTrace(globalSearchTerm)

        val disposable = globalSearchSuggestionsRepository.delete(globalSearchConfigId, globalSearchTerm)
                .Z(dv.a.f())
                .X(
                    { onSuggestionDeleted() },
                    {
                        p20.a.a_6.a("Error deleting AutoComplete Suggestion")
                        searchPerformanceTracker.completeSearchTrace()
                    }
                )
        disposables.e(disposable)
    }

    private fun onSuggestionDeleted() {
        p20.a.a_6.a("Deleted AutoComplete Suggestion")
        searchPerformanceTracker.completeSearchTrace()
    }

    fun searchSuggestions(queryTerm: String, configId: String?) {
        // The second query argument is left null. configId may be null, and
        // executeSuggestionsQuery then rejects it.
        executeSuggestionsQuery(GlobalSearchSuggestionsQuery(queryTerm, null, configId))
    }

    fun executeSuggestionsQuery(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery) {
        val globalSearchTerm = globalSearchSuggestionsQuery.globalSearchTerm
        // Only null is rejected, so an empty term still queries the repository.
        if (globalSearchTerm == null) {
            p20.a.a_6.j("Not performing global search auto complete query. Null search term.")
            return
        }
        val globalSearchConfigId = globalSearchSuggestionsQuery.globalSearchConfigId
        if (globalSearchConfigId.isNullOrEmpty()) {
            p20.a.a_6.j("Not performing global search auto complete query. " +
                    "Empty or null search config id.")
            return
        }

        searchPerformanceTracker.stopQueryTrace(globalSearchTerm)
        val disposable = globalSearchSuggestionsRepository
            .fetchSuggestions(globalSearchConfigId, globalSearchTerm)
            .O(dv.a.f())
            .M(SuggestionsLoadedConsumer(globalSearchSuggestionsQuery, this), f<Throwable> {
                p20.a.a_6.e(it)
                suggestionsLiveData.postValue(GlobalSearchAutoCompleteResponse(listOf(), globalSearchTerm))
            })
        disposables.e(disposable)
    }

    /** Observable global search suggestions response to display. */
    fun getSuggestionsLiveData(): LiveData<GlobalSearchAutoCompleteResponse?> {
        return suggestionsLiveData
    }

    /**
     * Holds the view model so it can post into its private LiveData. postValue allows delivery
     * from any thread.
     */
    private class SuggestionsLoadedConsumer(
            private val query: GlobalSearchSuggestionsQuery,
            private val viewModel: GlobalSearchViewModel
    ) : f<GlobalSearchAutoCompleteResponse> by(
            f<GlobalSearchAutoCompleteResponse> { globalSearchAutocompleteResponse: GlobalSearchAutoCompleteResponse ->
                p20.a.a_6.a("Global search suggestion query success. Query: %s", query)
                viewModel.suggestionsLiveData.postValue(globalSearchAutocompleteResponse)
            })

    fun trackItemSelection(item: TermSearchItem, trackingEvent: String?, position: Int) {
        // Selections are only tracked when text was entered, and nothing is sent if no tracker is
        // available.
        if (item.enteredText.isNotEmpty()) {
            analyticsTrackingHelper.get()?.trackSignal(
                item.enteredText, item.term, item.type.toString(), trackingEvent, position)
        }
    }

}
