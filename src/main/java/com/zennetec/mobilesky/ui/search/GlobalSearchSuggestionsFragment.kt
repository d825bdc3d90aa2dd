/*
 * Shows search suggestions from a fragment-scoped view model in a list and forwards suggestion
 * events to the parent fragment. onCreateView obtains the view model, inflates the binding and
 * redraws dividers on each theme change; onViewCreated then wires the observers, adapter and
 * layout manager and takes the parent as the listener. The parent fragment must implement the
 * suggestion listener, or the cast in onViewCreated fails. Injected fields are filled by the
 * Dagger base class before these callbacks run.
 */
package com.zennetec.mobilesky.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.R
import app.databinding.GlobalSearchBinding2
import app.injection3.PerformanceTrackerFacade
import theme.ThemeColors
import app.ui.ColorUtils2

import dagger.android.support.DaggerFragment as i_2

import javax.inject.Inject
import app.search.GlobalSearchSuggestionsViewModel
import app.search.SearchSuggestionAdapter
import app.search.SearchTraceListener
import app.search.SuggestionListener as GlobalSearchSuggestionsChangedListener

/**
 * Fragment for Global Search suggestions
 */
internal class GlobalSearchSuggestionsFragment : i_2() {
    @Inject
    lateinit var uiHelper: PerformanceTrackerFacade

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GlobalSearchSuggestionsViewModel

    lateinit var binding: GlobalSearchBinding2
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var globalSearchSuggestionsChangedListener: GlobalSearchSuggestionsChangedListener
    var query: String? = null

    @Inject
    lateinit var adapter: SearchSuggestionAdapter

    /**
     * Clears every existing decoration first so repeated calls, one per theme change, do not stack
     * dividers. A divider tinted with the theme's divider color is used when that color and the
     * tinted drawable exist; otherwise the plain drawable is used, and if that is missing too the
     * decoration keeps its default divider.
     */
    private fun updateItemDecoration() {
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        while (binding.searchSuggestionsRv.itemDecorationCount > 0) {
            binding.searchSuggestionsRv.removeItemDecorationAt(0)
        }
        themeColorsLiveData.value?.dividerColor?.let { baseColor ->
            val divider = ColorUtils2.getTintedDrawable(context, R.drawable.list_divider, baseColor)

            if (divider != null) {
                itemDecor.setDrawable(divider)
                binding.searchSuggestionsRv.addItemDecoration(itemDecor)
                return
            }
        }
        ResourcesCompat.getDrawable(resources, R.drawable.list_divider, null)?.let {
            itemDecor.setDrawable(it)
        }
        binding.searchSuggestionsRv.addItemDecoration(itemDecor)
    }

    fun observeViewModel() {
        viewModel.getSuggestions().observe(viewLifecycleOwner) {
            adapter.submitSuggestions(it.first, it.second)
            // Force a refresh while the fragment is hidden
            if (isHidden) {
                adapter.notifyDataSetChanged()
            }
        }

        // Loading only drives the refresh spinner; pull-to-refresh itself is switched off below.
        viewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.refreshLayout.isRefreshing = isLoading
        }

        // Maps the adapter's stop event to a selection and its start event to an action on the
        // parent listener, which is looked up when the event fires, after onViewCreated has
        // assigned it.
        adapter.listener = object : SearchTraceListener {
            override fun onQueryStopped(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onSuggestionSelected(searchSuggestion)
            }

            override fun onQueryStarted(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onSuggestionAction(searchSuggestion)
            }
        }
        binding.searchSuggestionsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.searchSuggestionsRv.adapter = adapter
        updateItemDecoration()
        binding.refreshLayout.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory)[GlobalSearchSuggestionsViewModel::class.java]
        val view: GlobalSearchBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_global_search_suggestions, container, false)
        binding = view
        // Binding expressions observe LiveData through the view lifecycle, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        themeColorsLiveData.observe(viewLifecycleOwner) { updateItemDecoration() }
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchSuggestionsChangedListener
    }
}
