package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.document.model.SearchRepository
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import livedata.ActivityViewModel
import ui.lifecycle.ErrorReporter
import java.util.concurrent.TimeUnit

class GlobalSearchSuggestionsViewModel(
    private val globalSearchSuggestionsRepository: SearchRepository,
    private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {

    companion object

    /**
     * An intermediary subject used to delay queries that are sent rapidly.
     */
    private val queryRelay = ev.c_2.p0<GlobalSearchSuggestionsQueryWrapper>()
    /**
     * Each value pairs the suggestions with the term that produced them.
     */
    private val suggestionsLiveData =
        MutableLiveData<hv.n_2<List<GlobalSearchSuggestionModel>, String?>>()
    private val loadingLiveData = ActivityViewModel()
    private var disposables = gu.b()

    init {
        initPublishSubject()
    }

    private fun executeGlobalSearchQuery(query: GlobalSearchSuggestionsQueryWrapper) {
        val globalSearchSuggestionsQuery = query.globalSearchSuggestionsQuery
        val term = globalSearchSuggestionsQuery.globalSearchTerm
        // An empty or null term clears the suggestions with an empty list and an empty term, and
        // hides loading.
        if (term.isNullOrEmpty()) {
            p20.a.a_6.j("Not performing global search suggestion query. Empty or null search query.")
            suggestionsLiveData.postValue(hv.n_2(iv.u_2.l(), ""))
            loadingLiveData.postValue(false)
            return
        }
        // A null config id only hides loading. Any earlier suggestions stay posted.
        if (globalSearchSuggestionsQuery.globalSearchConfigId == null) {
            p20.a.a_6.j("Not performing global search suggestion query. Null search app id.")
            loadingLiveData.postValue(false)
            return
        }
        searchPerformanceTracker.stopQueryTrace(term)
        val disposable = globalSearchSuggestionsRepository.getGlobalSearchSuggestions(
                term,
                globalSearchSuggestionsQuery.globalSearchConfigId,
                globalSearchSuggestionsQuery.globalGlobalSearchSource
            )
            .O(dv.a.f())
            .o(object : iu.f<gu.c_2> {
                override fun accept(it: gu.c_2) {
                    loadingLiveData.postValue(true)
                }
            })
            .l { loadingLiveData.postValue(false) }
            .M(SuggestionsSuccessConsumer(globalSearchSuggestionsQuery, this), SuggestionsErrorLogger)
        // Kept so that onCleared disposes the request along with the relay.
        disposables.e(disposable)
    }

    fun getSuggestions(): MutableLiveData<hv.n_2<List<GlobalSearchSuggestionModel>, String?>> { return suggestionsLiveData }
    fun getLoading(): ActivityViewModel { return loadingLiveData }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Initializes the [queryRelay] publish subject and sets up relay to fire queries no faster
     * than once every 200ms.
     */
    private fun initPublishSubject() {
        val disposable = queryRelay.l(200, TimeUnit.MILLISECONDS)
            .o(QueryDistinctPredicate)
            .a0(object : iu.f<GlobalSearchSuggestionsQueryWrapper> {
                override fun accept(delayedQuery: GlobalSearchSuggestionsQueryWrapper) {
                    executeGlobalSearchQuery(delayedQuery)
                }
            }, DelayedErrorLogger)
        disposables.e(disposable)
    }

    /**
     * Compares only the inner query and ignores requestCount. Two wrappers from separate
     * submissions of the same term, source and config id therefore count as equal.
     */
    object QueryDistinctPredicate :
        iu.d<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {

        override fun test(
            first: GlobalSearchSuggestionsQueryWrapper,
            second: GlobalSearchSuggestionsQueryWrapper
        ): Boolean {
            return first.globalSearchSuggestionsQuery == second.globalSearchSuggestionsQuery
        }
    }

    object DelayedErrorLogger : iu.f<Throwable> {
        override fun accept(error: Throwable) {
            ErrorReporter.logError(error)
        }
    }

    class SuggestionsSuccessConsumer(
        private val query: GlobalSearchSuggestionsQuery,
        private val viewModel: GlobalSearchSuggestionsViewModel
    ) :
        iu.f<List<GlobalSearchSuggestionModel>> {

        override fun accept(globalSearchSuggestionsModels: List<GlobalSearchSuggestionModel>) {
            val model = globalSearchSuggestionsModels
            p20.a.a_6.j("Global search suggestion query success. Query: %s", query)
            // The term posted is the one from this query, not the latest one typed.
            viewModel.getSuggestions().postValue(hv.n_2(model, query.globalSearchTerm))
        }
    }

    object SuggestionsErrorLogger : iu.f<Throwable> {
        override fun accept(error: Throwable) {
            p20.a.a_6.e(error)
        }
    }
}
