/*
 * Backs a list-picker bottom sheet by holding the shown options, the selected options, a spinner
 * flag, the sheet state and a count of options still on the server. init must run before any
 * method that reads config, because config is lateinit. Searching starts with
 * fetchSearchFirstPage, which replaces the list with the page at offset 0, then calls
 * fetchNextPage, which appends the page at the current list size. Each fetch first stops the
 * previous one through cancelRunningFetch, so at most one job is tracked at a time. Jobs run in a
 * scope on the injected dispatcher, and onCleared cancels that scope.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.network.ConversationOptionsRequest
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.richControlToOptionList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ListPickerViewModel(
    private val listPickerRepo: ListPickerRepo,
    private val platformService: PlatformService,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private lateinit var config: PickerBottomSheetConfig
    private val _bottomSheetState = MutableLiveData<BottomSheetState>()
    /**
     * Options not yet loaded. init and resetToOriginalOptions set it to the total minus the
     * initial options, a first search page sets it to the search total, and a later page sets it
     * to the search total minus the merged list size.
     */
    private var remainingResults = 0
    /**
     * Kept so the next fetch or cancelRunningFetch can stop this job.
     */
    private var loadOptionsCoroutineJob: Job? = null

    val bottomSheetState: LiveData<BottomSheetState>
        get() = _bottomSheetState

    val optionsList: MutableLiveData<List<Option<*>>> = MutableLiveData()
    var selectedOptionsList: MutableLiveData<List<Option<*>>> = MutableLiveData(emptyList())
    var shouldShowSpinner = MutableLiveData(false)

    var searchTerm: String = ""
    var isAllSelected = true
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(dispatcher) }

    var isFitToContents: Boolean? = null

    private fun optionsListContains(opt: Option<*>): Boolean {
        // Matches by value only. A null or empty list never contains anything.
        return !optionsList.value.isNullOrEmpty()
            && optionsList.value!!.find { it.value == opt.value } != null
    }

    fun cancelRunningFetch() {
        shouldShowSpinner.postValue(false)
        val tempJob = loadOptionsCoroutineJob
        // The field is cleared before cancelling, so a second call finds nothing to cancel.
        loadOptionsCoroutineJob = null
        if (tempJob?.isActive == true) {
            try {
                tempJob.cancel()
            }
            catch (e: CancellationException) {
                // todo - figure out how to prevent the cancellation exception
            }
        }
    }

    fun clearData() {
        searchTerm = ""
        optionsList.postValue(emptyList())
        selectedOptionsList.postValue(emptyList())
        // Posts a null state rather than a default one. config is kept, so init is not needed
        // again before the next fetch.
        _bottomSheetState.postValue(null)
        remainingResults = 0
        isFitToContents = null
        isAllSelected = true
    }

    fun fetchNextPage(searchTerm: String) {
        // Read before cancelling and launching, so the offset is the list size when the call was
        // made. With 20 shown and a page size of 20, the request uses offset 20 and limit 20.
        val currentVisibleOptions = getVisibleOptionsCount()
        val pageSize = config.pageSize
        cancelRunningFetch()
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            // Log any exception thrown while fetching options
            Log.d(ListPickerViewModel::class.simpleName, e.toString())
            shouldShowSpinner.postValue(false)
        }
        // The guard uses the full option count from config, not the search total. Because it comes
        // after cancelRunningFetch, the spinner is still turned off when nothing is fetched.
        if ((optionsList.value?.size ?: 0) >= config.totalOptionCount) {
            return
        }
        loadOptionsCoroutineJob = coroutineScope.launch(exceptionHandler) {
            shouldShowSpinner.postValue(true)
            val optionResponse = platformService.fetchConversationOptions(
                ConversationOptionsRequest(
                    conversationId = config.conversationId,
                    offset = currentVisibleOptions,
                    limit = pageSize,
                    searchText = searchTerm
                )
            )
            val options = optionResponse.richControlToOptionList()
            // Drops options whose value is already listed, so overlapping pages add no duplicates (checked again
            // on the list as it stands now, since it can change while the page is fetched).
            val uniqueOptions = options.mapNotNull {
                if (optionsListContains(it).not()) {
                    it
                } else {
                    null
                }
            }
            // A null list gives null here, and null is what gets posted. distinctBy also removes
            // duplicates inside the new page itself, which the check above does not catch.
            val updatedOptionsList = optionsList.value?.plus(uniqueOptions)?.distinctBy { it.value }
            optionsList.postValue(updatedOptionsList)

            shouldShowSpinner.postValue(false)
            // walk down the nested maps to read uiMetadata.totalSearchResultsCount
            val keysToExtract = arrayOf("uiMetadata", "totalSearchResultsCount")
            var currentMap: Map<*, *>? = optionResponse
            for (key in keysToExtract.dropLast(1)) {
                currentMap = currentMap?.get(key) as? Map<*, *>
            }
            // The count is only read if it was parsed as a Double. Any other type gives null and
            // counts as 0.
            val resultResultCount = currentMap?.get(keysToExtract.last()) as? Double
            // With a total of 50.0 and 20 options after the merge, remainingResults becomes 30.
            remainingResults = ((resultResultCount?.toInt() ?: 0) - (updatedOptionsList?.size ?: 0))
        }
    }

    fun fetchSearchFirstPage(searchTerm: String) {
        this.searchTerm = searchTerm
        cancelRunningFetch()
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            // Log any exception thrown while fetching options
            Log.d(ListPickerViewModel::class.simpleName, e.toString())
            shouldShowSpinner.postValue(false)
        }
        loadOptionsCoroutineJob = coroutineScope.launch(exceptionHandler) {
            shouldShowSpinner.postValue(true)
            // A new search always restarts from offset 0, and its result replaces the list instead
            // of adding to it.
            val optionResponse = platformService.fetchConversationOptions(
                ConversationOptionsRequest(
                    config.conversationId,
                    0,
                    limit = config.pageSize,
                    searchText = searchTerm
                )
            )
            val options = optionResponse.richControlToOptionList()
            // Setting the value on the main thread, rather than posting it, updates the list at
            // once. fetchNextPage then reads the first page's size as its offset.
            withContext(Dispatchers.Main) { optionsList.value = options }

            shouldShowSpinner.postValue(false)
            // walk down the nested maps to read uiMetadata.totalSearchResultsCount
            val keysToExtract = arrayOf("uiMetadata", "totalSearchResultsCount")
            var currentMap: Map<*, *>? = optionResponse
            for (key in keysToExtract.dropLast(1)) {
                currentMap = currentMap?.get(key) as? Map<*, *>
            }
            val resultResultCount = currentMap?.get(keysToExtract.last()) as? Double
            // Here the count is the full search total, not total minus page. For 45 results with a
            // page size of 20, the next page is requested at offset 20, and remainingResults ends
            // at 5.
            remainingResults = (resultResultCount?.toInt() ?: 0)
            if (remainingResults > 0) {
                fetchNextPage(searchTerm)
            }
        }
    }

    fun getLocalSearchResults(userInput: String): List<Option<*>> {
        // check for terms starting with the input string with highest priority
        searchTerm = userInput

        val startsWithMatches = mutableListOf<Option<*>>()
        val containsMatches = mutableListOf<Option<*>>()
        val contains2 = mutableListOf<Option<*>>()
        val results = mutableListOf<Option<*>>()

        // Searches the repo's selected options, not optionsList. A null repo value gives an empty
        // result. Each group keeps this case-insensitive alphabetical order.
        val sortedBinList = listPickerRepo.selectedOptionsLiveData.value?.sortedBy { obj ->
            obj.displayValue.lowercase(
                Locale.getDefault()
            )
        }
        sortedBinList?.forEach { option ->
            if (option.displayValue.startsWith(userInput, ignoreCase = true)) {
                // Despite its name, containsMatches holds the prefix matches, which come first.
                // startsWithMatches holds options where a later word starts with the input.
                // contains2 holds all other substring matches. For the input "app", "Apple" comes
                // before "Green apple", which comes before "Snapple". An empty input puts every
                // option in the first group.
                containsMatches.add(option)
            }
            else if (option.displayValue.contains(" $userInput"
                    , ignoreCase = true)) {
                startsWithMatches.add(option)
            } else {
                if (option.displayValue.contains(userInput, ignoreCase = true))
                    contains2.add(option)
            }
        }

        results.addAll(containsMatches)
        results.addAll(startsWithMatches)
        results.addAll(contains2)
        return results
    }

    fun getOriginalOptionsCount(): Int {
        return config.initialOptions.size
    }

    fun getPickerTitle(): String {
        return config.title
    }

    fun getRemainingOptionsCount(): Int {
        return remainingResults
    }

    fun getVisibleOptionsCount(): Int {
        return optionsList.value?.size ?: 0
    }

    fun init(config: PickerBottomSheetConfig) {
        this.config = config
        // Initial options are only shown when no search term is set. With 100 options in total and
        // 20 initial ones, remainingResults becomes 80.
        if (searchTerm.isEmpty() && isAllSelected) {
            optionsList.postValue(config.initialOptions)
            remainingResults = config.totalOptionCount - config.initialOptions.size
        }
        // An empty prefilled list leaves any current selection unchanged.
        if (config.preFilledOptions.isNotEmpty()) {
            selectedOptionsList.postValue(config.preFilledOptions)
        }
        listPickerRepo.saveMessageId(config.messageId)
    }

    fun isMultiSelect(): Boolean {
        return config.isMultiSelect
    }

    fun observeMultiSelectRepo() {
        // This swaps in a new LiveData instance. Observers attached to the previous instance do
        // not see the repo's updates, so this must be called before observing.
        selectedOptionsList = listPickerRepo.selectedOptionsLiveData
    }

    fun resetToOriginalOptions() {
        optionsList.postValue(config.initialOptions)
        remainingResults = (config.totalOptionCount - config.initialOptions.size)
    }

    fun setBottomSheetState(state: BottomSheetState) {
        // This sets the value directly, unlike the posting done elsewhere, so LiveData requires it
        // to be called on the main thread.
        _bottomSheetState.value = state
    }

    override fun onCleared() {
        // Cancelling the scope also stops any fetch still running.
        coroutineScope.cancel()
        super.onCleared()
    }
}
