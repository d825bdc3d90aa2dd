/*
 * Fetches global search suggestions and exposes them as LiveData, along with a loading flag.
 * Queries pushed into the relay are debounced by 200 ms, and repeated equal queries are dropped
 * before executeGlobalSearchQuery runs them. Each new query cancels the request still in flight,
 * so only the latest term can post results. Every subscription lives in one composite that
 * onCleared disposes.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.document.model.GlobalSearchRepository as SearchRepository
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import livedata.ActivityViewModel
import ui.lifecycle.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class GlobalSearchSuggestionsViewModel(
    private val globalSearchSuggestionsRepository: SearchRepository,
    private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {

    companion object

    /**
     * An intermediary subject used to delay queries that are sent rapidly.
     */
    private val queryRelay = PublishSubject.create<GlobalSearchSuggestionsQueryWrapper>()
    /**
     * Holds the latest suggestions with the term they were fetched for, so observers can match
     * results to input; an empty term posts an empty list with an empty string.
     */
    private val suggestionsLiveData =
        MutableLiveData<Pair<List<GlobalSearchSuggestionModel>, String?>>()
    private val loadingLiveData = ActivityViewModel()
    private var disposables = CompositeDisposable()
    /**
     * The request still in flight, if any; kept apart so the next query can cancel just this one.
     */
    private var suggestionsDisposable: Disposable? = null

    init {
        initPublishSubject()
    }

    private fun executeGlobalSearchQuery(query: GlobalSearchSuggestionsQueryWrapper) {
        // CompositeDisposable.remove also disposes, cancelling the previous request before the new
        // one starts.
        suggestionsDisposable?.let { disposables.remove(it) }
        suggestionsDisposable = null
        val globalSearchSuggestionsQuery = query.globalSearchSuggestionsQuery
        val term = globalSearchSuggestionsQuery.globalSearchTerm
        if (term.isNullOrEmpty()) {
            Timber.i("Not performing global search suggestion query. Empty or null search query.")
            suggestionsLiveData.postValue(Pair(emptyList(), ""))
            loadingLiveData.postValue(false)
            return
        }
        // Without a config id only the loading flag is reset; earlier suggestions stay posted.
        if (globalSearchSuggestionsQuery.globalSearchConfigId == null) {
            Timber.i("Not performing global search suggestion query. Null search app id.")
            loadingLiveData.postValue(false)
            return
        }
        // Records the query trace for the term just before the request is issued.
        searchPerformanceTracker.stopQueryTrace(term)
        val disposable = globalSearchSuggestionsRepository.getGlobalSearchSuggestions(
                term,
                globalSearchSuggestionsQuery.globalSearchConfigId,
                globalSearchSuggestionsQuery.globalGlobalSearchSource
            )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(object : Consumer<Disposable> {
                // postValue lets the flag be set from whatever thread the subscription happens on.
                override fun accept(it: Disposable) {
                    loadingLiveData.postValue(true)
                }
            })
            .doFinally { loadingLiveData.postValue(false) }
            .subscribe(SuggestionsSuccessConsumer(globalSearchSuggestionsQuery, this), SuggestionsErrorLogger)
        // Tracked both singly and in the composite, so onCleared also cancels it.
        suggestionsDisposable = disposable
        disposables.add(disposable)
    }

    fun getSuggestions(): MutableLiveData<Pair<List<GlobalSearchSuggestionModel>, String?>> { return suggestionsLiveData }
    fun getLoading(): ActivityViewModel { return loadingLiveData }

    override fun onCleared() {
        // Disposing the composite ends the relay pipeline and any in-flight request; anything
        // added later is disposed at once.
        disposables.dispose()
    }

    /**
     * Initializes the [queryRelay] publish subject and sets up relay to fire queries no faster
     * than once every 200ms.
     */
    private fun initPublishSubject() {
        // Example: "a", "ab" and "abc" pushed within 200 ms of each other reach
        // executeGlobalSearchQuery once, as "abc", 200 ms after the last one.
        val disposable = queryRelay.debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged(QueryDistinctPredicate)
            .subscribe(object : Consumer<GlobalSearchSuggestionsQueryWrapper> {
                override fun accept(delayedQuery: GlobalSearchSuggestionsQueryWrapper) {
                    executeGlobalSearchQuery(delayedQuery)
                }
            }, DelayedErrorLogger)
        disposables.add(disposable)
    }

    object QueryDistinctPredicate :
        BiPredicate<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {

        override fun test(
            first: GlobalSearchSuggestionsQueryWrapper,
            second: GlobalSearchSuggestionsQueryWrapper
        ): Boolean {
            // Compares only the query, not requestCount, so the same term, source and config
            // arriving again after a pause are dropped even with a newer count.
            return first.globalSearchSuggestionsQuery == second.globalSearchSuggestionsQuery
        }
    }

    object DelayedErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            ErrorReporter.logError(error)
        }
    }

    class SuggestionsSuccessConsumer(
        private val query: GlobalSearchSuggestionsQuery,
        private val viewModel: GlobalSearchSuggestionsViewModel
    ) :
        Consumer<List<GlobalSearchSuggestionModel>> {

        override fun accept(globalSearchSuggestionsModels: List<GlobalSearchSuggestionModel>) {
            val model = globalSearchSuggestionsModels
            Timber.i("Global search suggestion query success. Query: %s", query)
            // Pairs the list with the query's term; postValue allows delivery from the io thread.
            viewModel.getSuggestions().postValue(Pair(model, query.globalSearchTerm))
        }
    }

    object SuggestionsErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error)
        }
    }
}
