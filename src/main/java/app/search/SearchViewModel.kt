/*
 * Holds the search screen's UI state as LiveData (visible pane, focus, loading, clear and voice
 * icon visibility) and turns typed input into delayed query requests. submitQuery numbers each
 * query and pushes it into a relay that waits for 200 ms of quiet. The surviving query is posted
 * to delayedQueryLive only if no newer query was numbered since, and observers of getDelayedQuery
 * run it. The post methods may be called from any thread, while setFocusState sets the value
 * directly.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search.GlobalSearchFragment.SearchPane
import livedata.ActivityViewModel
import ui.lifecycle.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class SearchViewModel : ViewModel() {

    /**
     * An intermediary subject used to delay queries that are sent rapidly.
     */
    private val queryRelay = PublishSubject.create<GlobalSearchSuggestionsQueryWrapper>()

    /**
     * Starts on the suggestions pane. Focus starts true, while clear and voice start hidden; an empty field is not
     * loading, so the voice and image buttons show by their flags.
     */
    private val fragmentState: MutableLiveData<SearchPane> =
        MutableLiveData(SearchPane.SearchSuggestions)
    private val loadingVisibility: ActivityViewModel = ActivityViewModel(false)
    private val focusState: ActivityViewModel = ActivityViewModel(true)
    private val clearVisibility: ActivityViewModel = ActivityViewModel(false)
    private val voiceVisibility: ActivityViewModel = ActivityViewModel(false)
    private val delayedQueryLive: MutableLiveData<GlobalSearchSuggestionsQueryWrapper> = MutableLiveData()
    @Volatile
    private var requestCounter = 0
    private var disposables = CompositeDisposable()
    /**
     * Stored for callers to read back through isDelayEnabled.
     */
    private var delayEnabled = true

    init {
        initPublishSubject()
    }

    fun postFocusState(hasFocus: Boolean) {
        focusState.postValue(hasFocus)
    }

    fun setFragmentState(visibleSearchFragmentState: SearchPane) {
        fragmentState.postValue(visibleSearchFragmentState)
    }

    fun postVoiceVisibility(isVisible: Boolean) {
        voiceVisibility.postValue(isVisible)
    }

    fun postClearVisibility(isVisible: Boolean) {
        clearVisibility.postValue(isVisible)
    }

    /**
     * Unlike postFocusState, setValue updates observers right away and must run on the main
     * thread.
     */
    fun setFocusState(newState: Boolean) {
        focusState.setValue(newState)
    }

    fun postLoadingVisibility(isVisible: Boolean) {
        loadingVisibility.postValue(isVisible)
    }

    fun setDelayEnabled(delayEnabled: Boolean) {
        this.delayEnabled = delayEnabled
    }

    /**
     * The counter rises here, synchronously and before the 200 ms wait, which is what lets older
     * queued queries be recognised as stale.
     */
    fun submitQuery(term: String?, configId: String?) {
        val query = buildQuery(term, configId)
        queryRelay.onNext(query)
    }

    fun getFragmentState(): LiveData<SearchPane> {
        return fragmentState
    }

    fun getFocusState(): LiveData<Boolean> {
        return focusState
    }

    fun getVoiceVisibility(): LiveData<Boolean> {
        return voiceVisibility
    }

    fun getClearVisibility(): LiveData<Boolean> {
        return clearVisibility
    }

    fun getLoadingVisibility(): LiveData<Boolean> {
        return loadingVisibility
    }

    fun isDelayEnabled() = delayEnabled

    fun getDelayedQuery(): LiveData<GlobalSearchSuggestionsQueryWrapper> {
        return delayedQueryLive
    }

    override fun onCleared() {
        // Ends the relay subscription; later submitQuery calls reach no subscriber.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Initializes the [queryRelay] publish subject and sets up relay to fire queries no faster
     * than once every 200ms.
     */
    private fun initPublishSubject() {
        // Example: "c", "ca" and "cat" submitted 50 ms apart get numbers 1 to 3; only "cat" (3) is
        // emitted, 200 ms after it arrived.
        val disposable = queryRelay.debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged(QueryIdentityPredicate)
            .subscribe(object : Consumer<GlobalSearchSuggestionsQueryWrapper> {
                override fun accept(delayedQuery: GlobalSearchSuggestionsQueryWrapper) {

                    // A newer submitQuery between emission and this check makes the query stale:
                    // wrapper 4 arriving while the counter is 5 is skipped, and wrapper 5 follows
                    // after its own quiet period.
                    if (delayedQuery.requestCount < requestCounter) {
                        Timber.i(
                            "Not performing global search suggestion query. More recent request created. %s < %s",
                            delayedQuery.requestCount, requestCounter
                        )
                        return
                    }
                    delayedQueryLive.postValue(delayedQuery)
                }
            }, QueryErrorLogger)
        disposables.add(disposable)
    }

    private fun buildQuery(
        term: String?,
        configId: String?
    ): GlobalSearchSuggestionsQueryWrapper {
        // The search source is always null in queries built here.
        val calls = GlobalSearchSuggestionsQuery(term, null, configId)
        // Prefix increment, so the first query is numbered 1 and each wrapper carries the counter
        // value after its own increment.
        return GlobalSearchSuggestionsQueryWrapper(calls, ++requestCounter)
    }

    object QueryIdentityPredicate :
        BiPredicate<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {

        override fun test(
            first: GlobalSearchSuggestionsQueryWrapper,
            second: GlobalSearchSuggestionsQueryWrapper
        ): Boolean {
            // Compares the whole wrapper, requestCount included, unlike QueryDistinctPredicate,
            // which looks only at the query.
            return first == second
        }
    }

    object QueryErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            ErrorReporter.logError(error)
        }
    }

    companion object
}
