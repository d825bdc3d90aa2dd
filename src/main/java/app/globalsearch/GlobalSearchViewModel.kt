/*
 * Holds global search suggestion state for a screen. It fetches and deletes autocomplete
 * suggestions through the repository on a single background scheduler, publishes fetched results
 * through LiveData, and forwards selections to analytics. Both query methods check the search term
 * and config id first, and they log and return early when these are missing. Every subscription
 * goes into one CompositeDisposable that is cleared with the ViewModel. Deletions are bracketed by
 * performance-trace calls that complete on both success and failure.
 */
package app.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.document.model.GlobalSearchSuggestionsRepository
import app.search.GlobalSearchSuggestionsQuery
import app.search.SearchPerformanceTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import io.reactivex.rxjava3.functions.Consumer as f
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class GlobalSearchViewModel(
        private val globalSearchSuggestionsRepository: GlobalSearchSuggestionsRepository,
        private val analyticsTrackingHelper: javax.inject.Provider<AnalyticsTracker?>,
        private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {

    private val suggestionsLiveData: MutableLiveData<GlobalSearchAutoCompleteResponse>
    = MutableLiveData()

    /**
     * Collects every fetch and delete subscription so that onCleared can dispose them together.
     */
    private val disposables = b()

    override fun onCleared() {
        // Clearing disposes pending requests, so their callbacks stop posting into a ViewModel
        // that is gone.
        disposables.clear()
        super.onCleared()
    }

    fun deleteSuggestion(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery){
        val globalSearchTerm = globalSearchSuggestionsQuery.globalSearchTerm
        // Delete rejects both null and empty terms, which is stricter than
        // executeSuggestionsQuery.
        if (globalSearchTerm.isNullOrEmpty()){
            Timber.i("Not performing global search auto complete delete query. Empty or null search term.")
            return
        }
        val globalSearchConfigId = globalSearchSuggestionsQuery.globalSearchConfigId
        if (globalSearchConfigId.isNullOrEmpty()){
            Timber.i("Not performing global search auto complete delete query. Empty or null search config id.")
            return
        }

        // The trace started here is completed in onSuggestionDeleted or in the error callback.
        searchPerformanceTracker.startQueryTrace(globalSearchTerm)

        val disposable = globalSearchSuggestionsRepository.delete(globalSearchConfigId, globalSearchTerm)
                .subscribeOn(Schedulers.single())
                .subscribe(
                    { onSuggestionDeleted() },
                    {
                        Timber.i("Error deleting AutoComplete Suggestion")
                        searchPerformanceTracker.completeSearchTrace()
                    }
                )
        disposables.add(disposable)
    }

    private fun onSuggestionDeleted() {
        Timber.i("Deleted AutoComplete Suggestion")
        searchPerformanceTracker.completeSearchTrace()
    }

    fun searchSuggestions(queryTerm: String, configId: String?) {
        // Passes null for the middle constructor argument and then runs the normal fetch path.
        executeSuggestionsQuery(GlobalSearchSuggestionsQuery(queryTerm, null, configId))
    }

    fun executeSuggestionsQuery(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery) {
        val globalSearchTerm = globalSearchSuggestionsQuery.globalSearchTerm
        // Only null is rejected, so an empty term still fetches suggestions.
        if (globalSearchTerm == null) {
            Timber.i("Not performing global search auto complete query. Null search term.")
            return
        }
        val globalSearchConfigId = globalSearchSuggestionsQuery.globalSearchConfigId
        if (globalSearchConfigId.isNullOrEmpty()) {
            Timber.i("Not performing global search auto complete query. " +
                    "Empty or null search config id.")
            return
        }

        searchPerformanceTracker.stopQueryTrace(globalSearchTerm)
        val disposable = globalSearchSuggestionsRepository
            .fetchSuggestions(globalSearchConfigId, globalSearchTerm)
            .subscribeOn(Schedulers.single())
            .subscribe(SuggestionsLoadedConsumer(globalSearchSuggestionsQuery, this), f<Throwable> {
                Timber.e(it)
                // On failure, an empty suggestion list carrying the term is posted, so observers
                // still get a response for it.
                suggestionsLiveData.postValue(GlobalSearchAutoCompleteResponse(listOf(), globalSearchTerm))
            })
        disposables.add(disposable)
    }

    /** Observable global search suggestions response to display. */
    fun getSuggestionsLiveData(): LiveData<GlobalSearchAutoCompleteResponse> {
        return suggestionsLiveData
    }

    private class SuggestionsLoadedConsumer(
            private val query: GlobalSearchSuggestionsQuery,
            private val viewModel: GlobalSearchViewModel
    ) : f<GlobalSearchAutoCompleteResponse> by(
            f<GlobalSearchAutoCompleteResponse> { globalSearchAutocompleteResponse: GlobalSearchAutoCompleteResponse ->
                Timber.i("Global search suggestion query success. Query: %s", query)
                /**
                 * postValue is used because the result arrives off the main thread, after
                 * subscribeOn moves the work to Schedulers.single().
                 */
                viewModel.suggestionsLiveData.postValue(globalSearchAutocompleteResponse)
            })

    fun trackItemSelection(item: TermSearchItem, trackingEvent: String?, position: Int) {
        // Selections are tracked only when the user had typed text. A null tracker from the
        // provider skips tracking.
        if (item.enteredText.isNotEmpty()) {
            analyticsTrackingHelper.get()?.trackSignal(
                item.enteredText, item.term, item.type.toString(), trackingEvent, position)
        }
    }

}
