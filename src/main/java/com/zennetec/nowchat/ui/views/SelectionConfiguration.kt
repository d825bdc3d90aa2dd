package com.zennetec.nowchat.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.OptionSelectViewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * [SelectionConfiguration] is a class that encapsulates the following:
 * - config settings related to the selection mode (e.g. title, itemViewRes, etc.)
 * - list of items that the user can select from
 * - callbacks for items submitted and for after the options are drawn
 * - a method for handling item selection
 */
abstract class SelectionConfiguration(
    val type: SelectionType,
    val title: String,
    var options: List<Option<*>>,
    val itemViewRes: Int,
    val showSearch: Boolean = false,
    var searchTerm: String = ""
) : FetchableOptionsHandler {

    enum class SelectionType { SINGLE, MULTIPLE }

    /** callback to perform actions after the options are drawn. */
    override fun onPostOptionsDrawn(
        layoutInflater: LayoutInflater,
        rootContainer: ViewGroup,
        coroutineScope: CoroutineScope,
        adapter: OptionSelectViewAdapter
    ) = Unit

    /** abstract method to handle the selection of an [Option].
     * @param view Layout Container for the selected [Option]*/
    abstract fun itemSelected(
        view: View,
        selectedItem: Option<*>
    )

    /** method to handle the submission of selected items. */
    open fun itemsSubmitted(items: List<Option<*>>) = Unit

    /** full list of options that searches are run against. */
    private var allOptions: List<Option<*>> = options

    /** last list assigned to [options] by a search. */
    private var filteredOptions: List<Option<*>>? = null

    /**
     * replaces the options with those matching the search text
     */
    override suspend fun filterOptions(searchText: String) {
        // Searches the kept full list, which is refreshed whenever options were replaced from
        // outside a search. yield() lets other coroutines run first and throws if this job
        // was cancelled, in which case options stay unchanged.
        if (options !== filteredOptions) allOptions = options
        val results =
            OptionSelectViewRepository.getSearchResults(allOptions, searchText).also { yield() }
        filteredOptions = results
        options = results
    }
}
