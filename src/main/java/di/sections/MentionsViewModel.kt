/*
 * Runs @-mention search for a text input. The screen's text changes and submits decide whether a
 * search may run. Accepted queries pass through a subject debounced by 300 ms, and the query that
 * survives goes to the repository on the IO scheduler. Results come back as LiveData: pairs of
 * search term and mentions, plus popup visibility, loading and @-active flags. A shared enabled
 * flag goes off when a mention is picked and back on at a new '@' or a removal, and both the emit
 * side and the search side check it.
 */
package di.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.document.model.MentionRepository
import app.mention.SearchUsersForMentionQuery
import app.servicenow.ReleaseCodename
import app.resources2.OfflineModeController
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import input.MentionInsertable
import java.util.concurrent.TimeUnit
import logging.CrashLogger
import ui.lifecycle.ErrorReporter
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers

class MentionsViewModel(
    private val mentionsRepository: MentionRepository,
    private val offlineModeTracker: OfflineModeController,
    private val apiVersion: ReleaseCodename,
) : ViewModel() {

    /**
     * Feeds queries to the debounced subscription built in initializeSearchSubscription; no query
     * is searched while that subscription is not alive.
     */
    private val searchQuerySubject: c_2<SearchUsersForMentionQuery> = c_2.create()
    /**
     * Holds the debounced subscription and every in-flight repository search, so clearing it stops
     * all of them at once.
     */
    private var compositeDisposables = b()
    /**
     * Reads test != false, so null counts as enabled; it is written with value, so writers must be
     * on the main thread.
     */
    private val mentionSearchEnabled = MutableLiveData(true)

    private val _hasSearchText = MutableLiveData(false)
    private val _atMentionActive = MutableLiveData<Boolean>()
    /**
     * Mentions picked so far, in pick order; adding the same mention twice keeps both entries.
     */
    private val _selectedMentions: MutableList<Mention> = mutableListOf()
    /**
     * Pairs each result list with its term, so an observer can tell which term a list answers.
     */
    private val _mentionSearchResults = MutableLiveData<Pair<String, List<Mention>>>()
    private val _loadingState = MutableLiveData<Boolean>()
    private val _searchPopupVisible = MutableLiveData<Boolean>()
    private val _showSwitch = MutableLiveData<Boolean>()

    val hasSearchText: LiveData<Boolean> get() = _hasSearchText
    val searchPopupVisible : LiveData<Boolean> get() = _searchPopupVisible
    /**
     * Builds a fresh copy on each read, so callers cannot change the internal list.
     */
    val selectedMentions: ArrayList<Mention> get() = ArrayList(_selectedMentions)
    val mentionSearchResults: LiveData<Pair<String, List<Mention>>> get() = _mentionSearchResults
    val loadingState: LiveData<Boolean> get() = _loadingState
    val atMentionActive: LiveData<Boolean> get() = _atMentionActive
    /** Whether typing asks for mentions: false from a picked mention until a new '@' or a removal. */
    val mentionsEnabled: LiveData<Boolean> get() = mentionSearchEnabled
    /** Whether the screen offers the work note / additional comment switch; unset until the screen sets it. */
    val showSwitch: LiveData<Boolean> get() = _showSwitch

    init {
        initializeSearchSubscription()
    }

    /**
     * Debounce passes a query only after 300 ms with no newer one, so typing 'a', 'an', 'ann'
     * quickly gives one search for 'ann'. It runs on RxJava's computation scheduler, so state
     * written from here goes through postValue.
     */
    private fun initializeSearchSubscription() {
        compositeDisposables.add(
            searchQuerySubject
                .debounce(
                    SEARCH_DELAY_TIME_MS,
                    TimeUnit.MILLISECONDS
                )
                .subscribe(
                    { query -> executeSearch(query as SearchUsersForMentionQuery) },
                    { error -> ErrorReporter.report(error as Throwable) }
                )
        )
    }

    private fun executeSearch(query: SearchUsersForMentionQuery) {
        // Repeats the blank check as a guard; an empty term hides the popup instead of searching.
        if (query.searchTerm.isEmpty()) {
            Timber.d("Not performing mention search query. Empty or null search query.")
            updateSearchPopupState(false)
            return
        }

        // Rechecked after the delay, so a mention picked while a query waited in the debounce
        // drops that query.
        if (mentionSearchEnabled.value != false) {
            // Added to the same composite, so clearing it also disposes a search still in flight,
            // and its result is never posted.
            compositeDisposables.add(
                mentionsRepository
                    .searchUsersForMention(query.atMentionRedirectUrl, query.searchTerm, query.limit)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        SearchResponseHandler(query, this)::handleSearchResponse,
                        { error ->
                            CrashLogger.logException(error as Throwable, "Unable to retrieve mentions")
                            updateSearchPopupState(false)
                        }
                    )
            )
        }
    }

    /**
     * Captures the query, so the response is reported with the term that produced it rather than
     * whatever was typed since.
     */
    private class SearchResponseHandler(
        private val query: SearchUsersForMentionQuery,
        private val viewModel: MentionsViewModel
    ) {
        fun handleSearchResponse(mentionResponse: MentionResponse) {
            Timber.d("Mention Search Query success. Query: $query")
            // An empty result only hides the popup and leaves the last posted results in place.
            if (mentionResponse.getMentions().isNotEmpty()) {
                viewModel._mentionSearchResults.postValue(Pair(query.searchTerm, mentionResponse.getMentions()))
                viewModel.updateSearchPopupState(true)
            } else {
                viewModel.updateSearchPopupState(false)
            }
        }
    }

    private fun emitSearchQuery(atMentionRedirectUrl: String, searchTerm: String, limit: Int) {
        searchQuerySubject.onNext(
            SearchUsersForMentionQuery(
                atMentionRedirectUrl = atMentionRedirectUrl,
                searchTerm = searchTerm,
                limit = limit
            )
        )
    }

    /**
     * Re-enables search, removes only the first equal entry, then asks the input to redraw its
     * text.
     */
    fun removeMention(mention: Mention, editTextLayoutManager: MentionInsertable<Mention>) {
        mentionSearchEnabled.value = true
        _selectedMentions.remove(mention)
        editTextLayoutManager.refreshText()
    }

    /**
     * Disables search before inserting, so any searchMentions call made meanwhile is ignored until
     * a new '@' or a removal.
     */
    fun addMention(mention: Mention, editTextLayoutManager: MentionInsertable<Mention>) {
        mentionSearchEnabled.value = false
        editTextLayoutManager.insertMention(mention)
        editTextLayoutManager.endMentionInput()
        _selectedMentions.add(mention)
        updateSearchPopupState(false)
    }

    fun searchMentions(atMentionRedirectUrl: String, searchTerm: String, limit: Int) {
        // Rejects offline mode, an empty redirect URL, a blank term, and any term containing two
        // consecutive spaces or a line break; 'ann' passes, and so does a term with a single
        // space.
        if (offlineModeTracker.isOffline() ||
            atMentionRedirectUrl.isEmpty() ||
            searchTerm.trim().isEmpty() ||
            searchTerm.contains(EMPTY_SPACE) ||
            searchTerm.contains(NEW_LINE)
        ) {
            updateSearchPopupState(false)
        } else if (mentionSearchEnabled.value != false) {
            emitSearchQuery(atMentionRedirectUrl, searchTerm, limit)
        }
    }

    fun setLoadingState(loading: Boolean) {
        // postValue can be called from any thread, but several calls before the main thread runs
        // may deliver only the last value.
        _loadingState.postValue(loading)
    }

    fun setMentionSearchEnabled(enabled: Boolean) {
        mentionSearchEnabled.value = enabled
    }

    fun setShowSwitch(show: Boolean) {
        _showSwitch.value = show
    }

    /**
     * Ends the screen's mention search for good: pending searches are dropped (no new query is
     * searched after this) and the cached results cleared.
     */
    fun cleanUp() {
        // Unlike dispose, clear leaves the composite usable, so a later onInputSubmitted can still
        // rebuild the subscription.
        compositeDisposables.clear()
        clearMentionCache()
    }

    override fun onCleared() {
        // After dispose, any later add disposes its item at once, so nothing subscribes once the
        // ViewModel is gone.
        compositeDisposables.dispose()
        super.onCleared()
    }

    private fun updateSearchPopupState(searchEnable: Boolean) {
        _searchPopupVisible.postValue(searchEnable)
    }

    /**
     * Looks only at the character just before the cursor. For 'hi @' with cursor 4, text[3] is
     * '@', so search is re-enabled and the @ state turns on; the length check keeps the index in
     * range.
     */
    fun onTextChanged(text: String, cursorPosition: Int, editTextLayoutManager: MentionInsertable<Mention>) {
        if (text.isEmpty() || offlineModeTracker.isOffline()) {
            _atMentionActive.postValue(false)
            updateSearchPopupState(false)
        } else if (cursorPosition > 0 && text.length > (cursorPosition - 1) && text[cursorPosition - 1] == '@') {
            mentionSearchEnabled.value = true
            _atMentionActive.postValue(true)
            updateSearchPopupState(false)
            editTextLayoutManager.refreshText()
            editTextLayoutManager.setEditTextSelection(
                editTextLayoutManager.getEditTextSelectionEnd()
            )
        } else {
            _atMentionActive.postValue(false)
        }
    }

    fun updateSearchTextState(text: String) {
        if (text.isEmpty()) {
            _hasSearchText.postValue(false)
        } else {
            _hasSearchText.postValue(true)
        }
    }

    fun onInputSubmitted(
        text: String,
        cursorPosition: Int,
        isEnterPressed: Boolean,
        editTextLayoutManager: MentionInsertable<Mention>
    ) {
        if (offlineModeTracker.isOffline()) {
            editTextLayoutManager.endMentionInput()
            updateSearchPopupState(false)
            return
        }

        // A submit counts when Enter was pressed or a newline sits just before the cursor, as in
        // 'ok' plus a newline with cursor 3.
        val shouldProceed = isEnterPressed || (cursorPosition > 0 && text.length > (cursorPosition - 1) && text[cursorPosition - 1] == '\n')
        if (shouldProceed) {
            editTextLayoutManager.endMentionInput()
            updateSearchPopupState(false)
            // Drop pending searches and recreate the subscription.
            compositeDisposables.clear()
            // Rebuilt at once so later typing is searched again; without it the subject would have
            // no subscriber, and queries would be lost.
            initializeSearchSubscription()
        }
    }

    fun clearMentionCache() {
        // Clears only the repository's cache; the posted results LiveData keeps its value.
        mentionsRepository.clearCache()
    }

    companion object {
        // To debounce the user input and ensure we don't send search requests while the user is actively typing.
        private const val SEARCH_DELAY_TIME_MS = 300L
        /**
         * Two spaces, not one, so a single space inside a term does not block the search.
         */
        private const val EMPTY_SPACE = "  "
        private const val NEW_LINE = "\n"
    }
}
