/*
 * Shows a bottom-sheet picker over a list of options, in single-select or multi-select mode, with
 * a search field, paging on scroll and, for multi-select, an "all"/"selected" toggle. The
 * configuration arrives as a JSON string in the arguments and is parsed with Moshi on every
 * getConfigArg call. The ListPickerViewModel is scoped to the parent fragment, so the search term,
 * selections, sheet state and fit-to-contents flag outlive this fragment's view. onCreateView
 * wires adapters, observers and buttons, onViewCreated attaches the BottomSheetBehavior and search
 * listeners, and the first global layout measures the content and applies the starting sheet
 * state. Sheet state changes then toggle which rows of the layout are visible.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import app.ui.common.AccessibilityUtils
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentListPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory
import com.squareup.moshi.Moshi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.zennetec.nowchat.utilities.KeyboardUtils.Companion.hideKeyboard
import app.safeargs.SafeArgsFragment as BottomSheetContentDescriber

/**
 * setConfigArg must be called before the view is created, because onCreateView and most helpers
 * call getConfigArg, which throws when the "config" argument is absent; the parent fragment must
 * be a ChatFragment, since several methods cast to it.
 */
class ListPickerBottomSheetFragment : BottomSheetContentDescriber() {

    @Inject
    lateinit var listPickerRepo: ListPickerRepo

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var progressViewFactory: ProgressViewBuilderFactory

    /**
     * Non-null accessor that throws outside the span between onCreateView and onDestroyView; late
     * callbacks such as the sheet callback check view first for that reason.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentListPickerBinding? = null

    private var onDismissListener: (() -> Unit)? = null

    /**
     * Set by calculateHeight when the projected picker height exceeds 60% of the display height;
     * it selects a half-expanded start and enables the space-filler logic.
     */
    private var isPickerGreaterThanHalfScreenSize = false

    /**
     * Stays true until setUpOptionRecyclerViewAdapter derives it from viewModel.isMultiSelect().
     */
    private var isSingleSelect = true

    /**
     * Row count currently shown; it feeds paging decisions, search-bar visibility and the
     * space-filler height estimate.
     */
    private var visibleOptionsCount = 0

    /**
     * In multi-select mode the "selected" toggle layout is shown only when this is at least 10.
     */
    private var originalOptionsCount = 0

    private var singleSelectOptionsAdapter: SingleSelectOptionsAdapter? = null

    private var multiSelectOptionsAdapter: MultiSelectOptionsAdapter? = null

    /**
     * Kept so setUpSearchListener can detach an earlier watcher before adding a new one.
     */
    private var textWatcher: TextWatcher? = null

    private lateinit var progressView: View
    private lateinit var optionsViewContainer: ViewGroup

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    internal lateinit var viewModel: ListPickerViewModel

    /**
     * Builds the spinner with the injected factory, centres it horizontally and appends it to
     * optionsLayout hidden; observeSpinner later drives its visibility.
     */
    private fun buildProgressView() {
        optionsViewContainer = binding.optionsLayout
        val view = optionsViewContainer.context
        progressView = progressViewFactory.create(view).buildProgressView()
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        progressView.layoutParams = layoutParams
        optionsViewContainer.addView(progressView)
        progressView.visibility = View.GONE
    }

    /**
     * Needs measured views, so it runs from the global layout listener. Example: root 400px,
     * recycler 100px, button 150px, 20 options at 48px gives 400-100+150+960=1410, which exceeds
     * 0.6×2000=1200 on a 2000px display, so the flag becomes true.
     */
    internal fun calculateHeight() {
        val chatFragment = parentFragment as ChatFragment
        val pickerButtonHeight = chatFragment.pickerAnchoredButtonHeight

        // check if the picker takes more than 60% of the screen height for the initial state
        isPickerGreaterThanHalfScreenSize = binding.root.measuredHeight -
                binding.optionsRecyclerView.measuredHeight +
                pickerButtonHeight +
                (
                    resources.getDimensionPixelSize(R.dimen.picker_option_height) *
                        getConfigArg().initialOptions.size
                    ) > resources.displayMetrics.heightPixels * 0.6
    }

    /**
     * Restores viewModel.searchTerm into the field. This runs in onCreateView, before
     * onViewCreated attaches the fragment's TextWatcher to this EditText.
     */
    private fun checkForSavedSearchTerm() {
        val savedQuery = viewModel.searchTerm
        binding.searchEditText.setText(savedQuery)
        if (binding.searchEditText.text?.isNotEmpty() == true) {
            binding.clearSearchIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Example: pageSize 20 and 12 visible rows fetch another page if the view model reports
     * remaining options; 25 visible rows fetch nothing here and leave paging to the scroll
     * listener.
     */
    private fun checkIfMoreOptionsShouldBeLoaded() {
        // load the next page when too few options are visible for the list to scroll
        if (visibleOptionsCount <= getConfigArg().pageSize) {
            if (viewModel.getRemainingOptionsCount() > 0) {
                viewModel.fetchNextPage(searchTerm = binding.searchEditText.text.toString())
            }
        }
    }

    /**
     * Swaps the list for the no-results text when the count is zero; setExpandedVisibility and
     * showSpaceFiller both read that text's visibility later.
     */
    private fun checkIfNoSearchResultsFound(optionsShowingCount: Int) {
        val emptyView = binding.noSearchResultsText
        val recyclerView = binding.optionsRecyclerView
        if (optionsShowingCount == 0) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    private fun clearKeyboardFocus() {
        binding.searchEditText.clearFocus()
        hideKeyboard(binding.searchEditText)
    }

    /**
     * Estimates the picker height as if every visible option had been laid out. Example: root
     * 1500, filler 200, recycler 600, 25 options × 48 = 1200 and button 150 gives 2050, above
     * 0.9×2000=1800, so the filler can be hidden.
     */
    private fun doesPickerFillScreen(): Boolean {
        val chatFragment = parentFragment as ChatFragment
        val pickerButtonHeight = chatFragment.pickerAnchoredButtonHeight

        val spaceFillerHeight =
            binding.root.measuredHeight -
            binding.emptyView.measuredHeight -
            binding.optionsRecyclerView.measuredHeight +
            (
                resources.getDimensionPixelSize(R.dimen.picker_option_height) *
                    visibleOptionsCount
                ) +
            pickerButtonHeight
        return spaceFillerHeight > resources.displayMetrics.heightPixels * 0.9
    }

    /**
     * Enabling also reapplies the secondary style, disabling applies the disabled style.
     */
    private fun enableSelectedButton(enable: Boolean) {
        binding.selectedButton.isEnabled = enable
        // Update theme
        if (enable) {
            themingManager.themeButtonSecondary(binding.selectedButton)
            return
        }
        themingManager.themeButtonDisabled(binding.selectedButton)
    }

    /**
     * Picks the starting sheet state: expanded for short pickers and half-expanded for tall ones,
     * unless the view model already recorded a state, which then takes precedence.
     */
    internal fun getInitialState(): Int {
        var resultState: Int
        if (!isPickerGreaterThanHalfScreenSize) {
            resultState = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // Material's BottomSheetBehavior only honours STATE_HALF_EXPANDED when fit-to-contents
            // is off, so it is turned off here and mirrored into the view model.
            bottomSheetBehavior.isFitToContents = false
            viewModel.isFitToContents = false
            resultState = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // If state was previously set, set state to saved state
        if (viewModel.bottomSheetState.value != null) {
            val savedState = when (viewModel.bottomSheetState.value) {
                BottomSheetState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED

                BottomSheetState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED

                BottomSheetState.HALF_EXPANDED -> BottomSheetBehavior.STATE_HALF_EXPANDED

                null -> throw NotImplementedError()
            }
            // Restores the fit-to-contents flag only when the view model holds one; a null value
            // leaves the behavior as set above.
            if (viewModel.isFitToContents != null) {
                bottomSheetBehavior.isFitToContents = viewModel.isFitToContents == true
            }
            resultState = savedState
        }
        return resultState
    }

    /**
     * With the "all" tab active the list goes back to the initial options only if it currently
     * differs from them; in the "selected" tab an empty query re-posts the whole local selection.
     */
    private fun handleEmptySearchState() {
        binding.clearSearchIcon.visibility = View.GONE
        if (binding.allButton.isSelected) {
            resetAllOptionsIfShowingSearchResults()
        } else {
            postSelectedListSearchResults("")
        }
    }

    /**
     * In single-select mode or on the "all" tab the query goes to the view model's first-page
     * search, and an empty query resets to the original options. On the "selected" tab the query
     * filters the local selection instead.
     */
    private fun handleSearchTextChanged(newSearchText: Editable?) {
        if (isSingleSelect || binding.allButton.isSelected) {
            if (!newSearchText.isNullOrEmpty()) {
                viewModel.fetchSearchFirstPage(newSearchText.toString())
            } else {
                viewModel.resetToOriginalOptions()
            }
        } else if (binding.selectedButton.isSelected) {
            postSelectedListSearchResults(newSearchText?.toString() ?: "")
        }
        // Any non-empty text shows the clear icon; empty or null text hides it through
        // handleEmptySearchState.
        if (!newSearchText?.toString().isNullOrEmpty()) {
            binding.clearSearchIcon.visibility = View.VISIBLE
        } else {
            handleEmptySearchState()
        }
    }

    private fun hideSelectedLayout() {
        binding.selectedLayout.visibility = View.GONE
    }

    /**
     * Requests the next page when scrolling settles at the bottom while the "all" tab is selected;
     * canScrollVertically(1) is false only once the list cannot move further down.
     */
    private fun observeRecyclerViewScroll() {
        binding.optionsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val scrolledToBottom = !recyclerView.canScrollVertically(1) && binding.allButton.isSelected

                    val isSearchActive = binding.searchEditText.text?.isNotEmpty() == true

                    // With a search active the view model's remaining count decides; otherwise the
                    // config total is compared with the rows shown, e.g. total 50 and 40 visible
                    // means more to load.
                    val hasMoreItemsToLoad =
                        if (isSearchActive) {
                            viewModel.getRemainingOptionsCount() > 0
                        } else {
                            getConfigArg().totalOptionCount > visibleOptionsCount
                        }

                    if (scrolledToBottom && hasMoreItemsToLoad) {
                        viewModel.fetchNextPage(binding.searchEditText.text.toString())
                    }
                }
            },
        )
    }

    /**
     * Keeps the "selected" button enabled and labelled with the selection count, and disabled with
     * the plain label when nothing is selected.
     */
    private fun observeSelectedOptionsList() {
        viewModel.selectedOptionsList.observe(
            viewLifecycleOwner,
        ) { options ->
            if (options.isEmpty()) {
                enableSelectedButton(false)
                updateSelectedButtonText(0)
            } else {
                enableSelectedButton(true)
                updateSelectedButtonText(options.size)
            }
        }
    }

    private fun observeSpinner() {
        viewModel.shouldShowSpinner.observe(
            viewLifecycleOwner,
        ) { shouldShowSpinner ->
            showProgress(shouldShowSpinner)
        }
    }

    /**
     * Filters the selection locally, shows it in the multi-select adapter and updates the row
     * count, no-results text and filler to match.
     */
    private fun postSelectedListSearchResults(query: String) {
        val results = viewModel.getLocalSearchResults(query)
        // Update recycler view
        multiSelectOptionsAdapter?.updateOptions(results)
        visibleOptionsCount = results.size
        checkIfNoSearchResultsFound(visibleOptionsCount)
        showSpaceFiller()
    }

    /**
     * The current list counts as unchanged when it starts with the initial options in the same
     * order. Example: initial [a,b,c] and current [a,b,c,d] after paging leaves the list alone;
     * current [a,x] triggers a reset. The size check first keeps the indexed loop in range.
     */
    private fun resetAllOptionsIfShowingSearchResults() {
        val currentOptions = viewModel.optionsList.value.orEmpty()
        val originalOptions = getConfigArg().initialOptions
        // If the current list is less than the original list, or they don't match, reset
        if (currentOptions.size < originalOptions.size) {
            viewModel.resetToOriginalOptions()
            return
        }
        for (index in originalOptions.indices) {
            if (currentOptions[index].value != originalOptions[index].value) {
                viewModel.resetToOriginalOptions()
                return
            }
        }
    }

    /**
     * Collapsed shows only a one-line, ellipsized title and the filler.
     */
    private fun setCollapsedVisibility() {
        binding.searchLayout.visibility = View.GONE
        binding.optionsRecyclerView.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.selectedLayout.visibility = View.GONE
        binding.pickerTitle.maxLines = 1
        binding.pickerTitle.ellipsize = TextUtils.TruncateAt.END
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * The filler stays visible only for a tall picker whose rows would not fill 90% of the screen.
     */
    private fun setExpandedVisibility() {
        if (isPickerGreaterThanHalfScreenSize && !doesPickerFillScreen()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        if (!isSingleSelect && originalOptionsCount >= 10) {
            binding.selectedLayout.visibility = View.VISIBLE
        }
        if (shouldShowSearch()) {
            binding.searchLayout.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
        }
        val emptyView = binding.noSearchResultsText
        // The list is not forced visible while the no-results text is shown, so expanding keeps
        // the outcome of checkIfNoSearchResultsFound.
        if (emptyView.visibility != View.VISIBLE) {
            binding.optionsRecyclerView.visibility = View.VISIBLE
        }
        binding.pickerTitle.maxLines = Int.MAX_VALUE
        binding.pickerTitle.ellipsize = null
    }

    /**
     * Single- and multi-select modes use separate peek heights from dimension resources.
     */
    private fun setPeekHeight() {
        if (isSingleSelect) {
            bottomSheetBehavior.setPeekHeight(
                resources.getDimensionPixelOffset(
                    R.dimen.single_select_peek_height,
                ),
            )
        } else {
            bottomSheetBehavior.setPeekHeight(
                resources.getDimensionPixelOffset(
                    R.dimen.multi_select_peek_height,
                ),
            )
        }
    }

    /**
     * Moves accessibility focus to the title unless it already has it.
     */
    internal fun setUpAccessibility() {
        if (!binding.pickerTitle.isAccessibilityFocused) {
            AccessibilityUtils.requestAccessibilityFocus(binding.pickerTitle)
        }
    }

    /**
     * The sheet is the parent of the inflated root, so the root must sit directly inside a view
     * that has a BottomSheetBehavior; BottomSheetBehavior.from throws IllegalArgumentException
     * otherwise.
     */
    private fun setUpBottomSheetBehavior() {
        val bottomSheet = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The row count starts at the initial option count, so the search bar is shown only when
        // the config total exceeds it.
        visibleOptionsCount = getConfigArg().initialOptions.size
        bottomSheetBehavior.halfExpandedRatio = 0.5f

        setPeekHeight()

        // Hide the search bar if all options are already visible
        if (!shouldShowSearch()) {
            binding.searchLayout.visibility = View.GONE
            binding.separator.visibility = View.GONE
        }

        bottomSheetBehavior.isHideable = false

        bottomSheetBehavior.skipCollapsed = false

        bottomSheetBehavior.isFitToContents = true

        bottomSheetBehavior.isDraggable = true

        // Records the fit-to-contents flag so getInitialState can restore it after the view is
        // recreated.
        viewModel.isFitToContents = bottomSheetBehavior.isFitToContents

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    f: Float,
                ) {
                }

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // The sheet can report state changes after the view is destroyed; touching
                    // binding then would throw.
                    view ?: return

                    // Each settled state is saved in the view model for restoration; dragging only
                    // refreshes visibility and hides the keyboard without saving a state.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.setBottomSheetState(BottomSheetState.COLLAPSED)
                            setCollapsedVisibility()
                            clearKeyboardFocus()
                        }

                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            viewModel.setBottomSheetState(BottomSheetState.HALF_EXPANDED)
                            setExpandedVisibility()
                        }

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            viewModel.setBottomSheetState(BottomSheetState.EXPANDED)
                            setExpandedVisibility()
                            if (isSingleSelect) {
                                showSpaceFiller()
                            }
                            // Once fully expanded, a list too short to scroll may need another
                            // page to make scrolling possible.
                            checkIfMoreOptionsShouldBeLoaded()
                        }

                        BottomSheetBehavior.STATE_DRAGGING -> {
                            setExpandedVisibility()
                            clearKeyboardFocus()
                        }
                    }
                }
            },
        )
    }

    /**
     * themeButtons runs before the selection observer so the "all" tab is marked selected before
     * the first count update reaches updateSelectedButtonText.
     */
    private fun setUpButtons() {
        binding.pickerTitle.text = viewModel.getPickerTitle()
        themeButtons()
        observeSelectedOptionsList()

        // Cancels any running fetch first. After isAllSelected is set to false at the end, later
        // optionsList emissions no longer replace the multi-select adapter's contents.
        binding.selectedButton.setOnClickListener {
            viewModel.cancelRunningFetch()
            updateOptionButtonState(isAllSelected = false)
            if (binding.searchEditText.text.toString() != "") {
                postSelectedListSearchResults(binding.searchEditText.text.toString())
            } else {
                val allSelectedSelectedOptions = viewModel.selectedOptionsList.value.orEmpty()
                multiSelectOptionsAdapter?.updateOptions(allSelectedSelectedOptions)
                visibleOptionsCount = allSelectedSelectedOptions.size
                showSpaceFiller()
            }
            viewModel.isAllSelected = false
        }

        // Without a query it shows the view model's options and resets them if they are search
        // results; with a query it restarts the search from the first page.
        binding.allButton.setOnClickListener {
            updateOptionButtonState(isAllSelected = true)
            if (binding.searchEditText.text.toString() == "") {
                val allOptions = viewModel.optionsList.value.orEmpty()
                multiSelectOptionsAdapter?.updateOptions(allOptions)
                visibleOptionsCount = viewModel.getVisibleOptionsCount()
                resetAllOptionsIfShowingSearchResults()
            } else {
                viewModel.fetchSearchFirstPage(binding.searchEditText.text.toString())
            }
            viewModel.isAllSelected = true
            showSpaceFiller()
        }

        // Clearing the text also fires the TextWatcher, which runs handleSearchTextChanged with
        // empty text.
        binding.clearSearchIcon.setOnClickListener {
            binding.searchEditText.text?.clear()
            if (binding.allButton.isSelected) {
                viewModel.resetToOriginalOptions()
            } else {
                viewModel.getLocalSearchResults("")
            }
        }
    }

    /**
     * Chooses the adapter from the view model's select mode. Adapters start empty and are filled
     * by the optionsList observer below.
     */
    private fun setUpOptionRecyclerViewAdapter() {
        isSingleSelect = !viewModel.isMultiSelect()
        originalOptionsCount = getConfigArg().initialOptions.size
        visibleOptionsCount = viewModel.getVisibleOptionsCount()

        if (isSingleSelect) {
            singleSelectOptionsAdapter =
                SingleSelectOptionsAdapter(
                    emptyList(),
                    object : OnOptionClickListener {
                        // A single tap hands the option straight to the parent ChatFragment.
                        override fun onOptionClick(option: Option<*>) {
                            (parentFragment as ChatFragment).handleSingleSelection(option)
                        }
                    },
                )

            binding.optionsRecyclerView.adapter = singleSelectOptionsAdapter

            hideSelectedLayout()
        } else {
            multiSelectOptionsAdapter = MultiSelectOptionsAdapter(emptyList(), themingManager, listPickerRepo)

            binding.optionsRecyclerView.adapter = multiSelectOptionsAdapter

            // If there aren't 10 options, remove 'selected' button functionality
            if (originalOptionsCount < 10) {
                hideSelectedLayout()
            }
        }

        // Single-select always takes the new list; multi-select takes it only while the "all" tab
        // is active, leaving the local selection view untouched. Each emission then rechecks the
        // empty state, filler and paging.
        viewModel.optionsList.observe(
            viewLifecycleOwner,
        ) { options ->
            if (isSingleSelect) {
                singleSelectOptionsAdapter?.updateOptions(options)
                visibleOptionsCount = viewModel.getVisibleOptionsCount()
                originalOptionsCount = viewModel.getOriginalOptionsCount()
            } else if (viewModel.isAllSelected) {
                multiSelectOptionsAdapter?.updateOptions(options)
                visibleOptionsCount = viewModel.getVisibleOptionsCount()
                originalOptionsCount = viewModel.getOriginalOptionsCount()
            }
            checkIfNoSearchResultsFound(options.size)
            showSpaceFiller()
            checkIfMoreOptionsShouldBeLoaded()
        }
    }

    /**
     * Focusing the search field forces the sheet to fully expand and saves that state.
     */
    private fun setUpSearchListener() {
        binding.searchEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.setBottomSheetState(BottomSheetState.EXPANDED)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

        // Remove previous TextWatcher if it exists
        textWatcher?.let {
            textWatcher = null
            binding.searchEditText.removeTextChangedListener(it)
        }

        // Create a new TextWatcher instance
        textWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(newText: Editable?) {
                    handleSearchTextChanged(newText)
                }
            }.also {
                binding.searchEditText.addTextChangedListener(it)
            }

        // The Done key hides the soft keyboard; returning false leaves the action unconsumed, so
        // default handling still runs.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
            }
            false
        }
    }

    /**
     * Example: total 30 with 20 visible shows search; total 20 with 20 visible hides it.
     */
    private fun shouldShowSearch(): Boolean = getConfigArg().totalOptionCount > visibleOptionsCount

    /**
     * INVISIBLE rather than GONE keeps the indicator's space in the layout.
     */
    private fun showMandatoryQuestionIndicator() {
        binding.mandatoryIndicator.visibility =
            if (getConfigArg().isMandatory) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    private fun showProgress(show: Boolean) {
        progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Only tall pickers use the filler. It is hidden once the rows fill 90% of the screen and no
     * no-results text is shown; otherwise it pads the sheet.
     */
    private fun showSpaceFiller() {
        if (!isPickerGreaterThanHalfScreenSize) return
        if (doesPickerFillScreen() && binding.noSearchResultsText.visibility != View.VISIBLE) {
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a theme colour string it cannot parse.
     * This also resets the toggle to "all" selected and hides the clear icon.
     */
    private fun themeButtons() {
        val primaryColor = Color.parseColor(themingManager.themeColorSupplier.primary)
        binding.allButton.setBackgroundColor(primaryColor)
        val textActionableColor = Color.parseColor(themingManager.themeColorSupplier.textActionable)
        binding.allButton.setTextColor(textActionableColor)
        themingManager.themeButtonSecondary(binding.selectedButton)
        binding.allButton.isEnabled = true
        binding.allButton.isSelected = true
        binding.selectedButton.isEnabled = true
        binding.selectedButton.isSelected = false
        binding.clearSearchIcon.visibility = View.GONE
    }

    /**
     * Exactly one of the two tabs is selected and styled primary, the other unselected.
     */
    private fun updateOptionButtonState(isAllSelected: Boolean) {
        if (isAllSelected) {
            binding.allButton.isSelected = true
            binding.selectedButton.isSelected = false
            themingManager.themeButtonPrimary(binding.allButton)
            themingManager.themeButtonUnselected(binding.selectedButton)
        } else {
            binding.allButton.isSelected = false
            binding.selectedButton.isSelected = true
            themingManager.themeButtonPrimary(binding.selectedButton)
            themingManager.themeButtonUnselected(binding.allButton)
        }
    }

    /**
     * Counts below 1 use the plain label, e.g. 3 gives the numbered label with 3.
     */
    private fun updateSelectedButtonText(numOfItemsSelected: Int) {
        val context = binding.root.context
        val text =
            if (numOfItemsSelected < 1) {
                context.resources.getString(R.string.selected)
            } else {
                context.resources.getString(R.string.number_selected, numOfItemsSelected)
            }

        binding.selectedButton.text = text

        if (binding.selectedButton.isSelected && numOfItemsSelected > 0) {
            themingManager.themeButtonPrimary(binding.selectedButton)
        } else if (binding.selectedButton.isSelected) {
            binding.allButton.performClick()
            viewModel.fetchNextPage(searchTerm = binding.searchEditText.text.toString())
            themingManager.themeButtonDisabled(binding.selectedButton)
        }
    }

    fun clearViewModel() {
        viewModel.clearData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must precede getConfigArg, which needs moshi.
        AndroidSupportInjection.inject(this)
        _binding = FragmentListPickerBinding.inflate(inflater, container, false)
        // Scoping the view model to the parent fragment lets its state survive this fragment's
        // view being recreated.
        viewModel =
            ViewModelProvider(
                requireParentFragment(),
                viewModelFactory,
            )[ListPickerViewModel::class.java]
        viewModel.init(getConfigArg())
        viewModel.observeMultiSelectRepo()

        optionsViewContainer = binding.optionsLayout

        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)

        setUpOptionRecyclerViewAdapter()

        observeRecyclerViewScroll()

        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)

        setUpButtons()

        showSpaceFiller()

        showMandatoryQuestionIndicator()

        checkForSavedSearchTerm()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view; the binding accessor throws until the next
        // onCreateView.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The progress view and spinner observer are set up once per view.
        if (::progressView.isInitialized && progressView.parent === binding.optionsLayout) return
        buildProgressView()
        observeSpinner()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        setUpBottomSheetBehavior()
        setUpSearchListener()
        // Once laid out, measure the picker and apply the initial sheet state
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    calculateHeight()
                    bottomSheetBehavior.state = getInitialState()
                    // Restores the "selected" tab when the view model recorded that it was active.
                    if (!viewModel.isAllSelected) {
                        binding.selectedButton.performClick()
                    }
                    setUpAccessibility()
                }
            },
        )
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /**
     * Stores the configuration JSON under the "config" key read back by getConfigArg.
     */
    fun setConfigArg(configString: String) {
        val args = Bundle()
        args.putString("config", configString)
        super.safeArguments = args
    }

    /**
     * Parses the JSON on every call and throws when the key is missing or Moshi returns null.
     */
    fun getConfigArg(): PickerBottomSheetConfig =
        moshi.adapter(PickerBottomSheetConfig::class.java).run {
            safeArguments.getString("config")?.let { fromJson(it) } ?: throw Exception("No config found in arguments")
        }
}
