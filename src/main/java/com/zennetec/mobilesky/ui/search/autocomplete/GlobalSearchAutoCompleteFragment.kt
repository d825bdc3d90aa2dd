/*
 * Hosts the autocomplete suggestion list that sits under a parent search fragment. It gets
 * GlobalSearchViewModel from the injected factory and feeds each suggestion result from it into
 * the injected AutoCompleteAdapter. Taps and deletes come back through
 * AutoCompleteAdapter.Listener and are passed on to the parent, which must implement the
 * suggestion listener. The public query methods forward input to the view model along with the
 * current searchType. onCreateView has to set viewModel and binding before onViewCreated wires the
 * list and the observers.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GlobalSearchAutoCompleteBinding
import app.globalsearch.GlobalSearchViewModel
import app.globalsearch.TermSearchItem as TermAutoCompleteItem
import app.injection3.PerformanceTrackerFacade
import app.search.GlobalSearchSuggestionsQuery
import app.search.GlobalSearchSuggestionsQueryWrapper
import app.search.SuggestionListener as GlobalSearchSuggestionsChangedListener
import dagger.android.support.DaggerFragment as i_2
import javax.inject.Inject
import theme.ThemeColors

class GlobalSearchAutoCompleteFragment : i_2(), AutoCompleteAdapter.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var globalSearchAutoCompleteAdapter: AutoCompleteAdapter

    @Inject
    lateinit var performanceTrackerFacade: PerformanceTrackerFacade

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private lateinit var globalSearchSuggestionsChangedListener: GlobalSearchSuggestionsChangedListener
    lateinit var viewModel: GlobalSearchViewModel
    lateinit var binding: GlobalSearchAutoCompleteBinding
    /**
     * Set by the caller and may be null; it goes with every query, deletion and selection tracked
     * here.
     */
    var searchType: String? = null

    private fun setupRecyclerView() {
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        globalSearchAutoCompleteAdapter.setListener(this)
        binding.resultsList.adapter = globalSearchAutoCompleteAdapter
    }

    private fun observeSuggestions() {
        viewModel.getSuggestionsLiveData().observe(viewLifecycleOwner) { result ->
            globalSearchAutoCompleteAdapter.updateSuggestions(result)
        }
    }

    /**
     * The parent gets the chosen term first, and then the selection is tracked with the searchType
     * and the row position.
     */
    override fun onSuggestionClick(searchSuggestion: TermAutoCompleteItem, position: Int) {
        globalSearchSuggestionsChangedListener.onSuggestionAction(searchSuggestion.term)
        viewModel.trackItemSelection(searchSuggestion, searchType, position)
    }

    override fun onSuggestionDelete(searchSuggestion: String) {
        globalSearchSuggestionsChangedListener.onSuggestionDismissed(searchSuggestion)
    }

    fun searchSuggestions(queryTerm: String) {
        viewModel.searchSuggestions(queryTerm, searchType)
    }

    fun executeQuery(query: GlobalSearchSuggestionsQueryWrapper) {
        viewModel.executeSuggestionsQuery(query.globalSearchSuggestionsQuery)
    }

    fun deleteSuggestion(globalSearchQueryTerm: String) {
        // Deletes by building a query from the term and the current searchType, with the middle
        // argument left null.
        viewModel.deleteSuggestion(GlobalSearchSuggestionsQuery(globalSearchQueryTerm, null, searchType))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it keeps living across configuration
        // changes of the same fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalSearchViewModel::class.java)
        binding = GlobalSearchAutoCompleteBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeSuggestions()
        // Every row reads themeColorsLiveData when it binds, so a theme change rebinds all rows.
        themeColorsLiveData.observe(viewLifecycleOwner) { globalSearchAutoCompleteAdapter.notifyDataSetChanged() }
        // The parent fragment must implement the listener, or this cast throws; until this line
        // runs, a tap would reach an uninitialized lateinit.
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchSuggestionsChangedListener
    }
}
