/*
 * Shows the ParameterViewModel's pendingInput as a paged, searchable list of reference items where
 * the user picks one item or several. onCreateView wires search, toolbar, recyclers and the
 * selection header from that input. onViewCreated then starts observation and loads the list,
 * either unfiltered through referenceListHelper and loadReferenceList, or by replaying a search
 * label kept in labelMap. A single pick is stored by onChoiceSelected, which then navigates back
 * after a delay. Multi-select changes arrive in updateSelections, which stores the value,
 * refreshes the "selected" toolbar button and syncs the footer adapter; each input's selection
 * scope lives in the activity-scoped view model.
 */
package referencelist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lapism.searchview.Search.OnOpenCloseListener
import com.lapism.searchview.Search.OnQueryTextListener
import app.injection.app.ParameterViewModel
import app.injection.app.ParameterViewModel.SelectionScope
import app.injection.app.bindSearchView
import app.databinding.ListScreenBinding
import com.zennetec.mobilesky.utils.SnackbarFactory2
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import dagger.android.support.DaggerFragment
import theme.ThemeColors
import javax.inject.Inject
import javax.inject.Provider
import app.ui.withOpacity
import app.servicenow.ReleaseCodename
import app.document.model.ReferenceListItem
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.viewmodel.ViewModelFactory2

/**
 * The adapters call back into this fragment through ReferenceListActionHandler (updateSelections,
 * onChoiceSelected) once setupRecyclers and updateSelectionView register it as their handler.
 */
class ReferenceListFragment : DaggerFragment(), ReferenceListActionHandler {

    /**
     * Used in onAttach with the activity as owner, so this fragment gets the same
     * ParameterViewModel instance as anything else in the activity that asks for it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Read through .value at the moment each view is styled; when no theme has been emitted yet,
     * the tinting blocks are skipped and widgets keep their default colors.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Carries the delayed back navigation posted by onChoiceSelected; onDestroyView removes it
     * again.
     */
    @Inject lateinit var mainThreadHandler: Handler
    /**
     * Given mergedPagedList in observeViewModel so that its results reach the same observer as the
     * initial paged list.
     */
    @Inject lateinit var referenceListHelper: ReferenceListObserver
    /**
     * get() is called at each use; isXanadu() on the result picks which of the two footer adapters
     * is used.
     */
    @Inject lateinit var apiVersionProvider: Provider<ReleaseCodename>
    /**
     * Feeds resultsList when the input's multiSelect attribute is not true.
     */
    @Inject lateinit var singleSelectReferenceListAdapter: PagedReferenceListAdapter
    /**
     * Feeds resultsList for multi-select inputs; updateSelections reads its currentList to sync
     * the footer.
     */
    @Inject lateinit var multiSelectReferenceListAdapter: ReferenceListAdapter
    /**
     * Footer adapter for multi-select when isXanadu() is false; it is filled through currentItems
     * and submitSortedList.
     */
    @Inject lateinit var selectedItemWithDisplayValueAdapter: SelectedReferenceListAdapter
    /**
     * Footer adapter for multi-select when isXanadu() is true; it receives the selection together
     * with the main list's current items.
     */
    @Inject lateinit var selectedItemWithItemViewsAdapter: ReferenceListAdapter3
    
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreate, so onCreate can
     * already use it.
     */
    lateinit var viewModel: ParameterViewModel
    /**
     * True only when onCreate received a saved state. It is passed as forceRefresh to the helper
     * and to viewModel.loadReferenceList, and it decides whether a stored search label is replayed
     * directly or resubmitted.
     */
    private var isRestored: Boolean = false
    /**
     * Gathers the unfiltered paged list and the helper's results into one stream, which
     * observePagedList watches to reveal the footer.
     */
    private val mergedPagedList = MediatorLiveData<PagedList<ReferenceListItem>>()
    /**
     * The LiveData whose results currently feed the adapters; searchReferenceList drops its
     * observers before replacing it, so an older query cannot overwrite newer results.
     */
    private var currentData: LiveData<PagedList<ReferenceListItem>>? = null

    /**
     * Inflated in onCreateView; every UI method reads it, so none of them may run before the view
     * exists.
     */
    lateinit var binding: ListScreenBinding

    // Switches the view to the selected items
    private val showSelectedItems: () -> Unit = {
        binding.setVisibleFlag(false)
        updateSelectButton(true, null)
    }

    // ==========================================================================
    // Fragment Lifecycle
    // ==========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh open of the screen passes null to putInputValue and removes the pending input's
        // selection scope and search label, so earlier choices do not carry over. A restore keeps
        // all three and only records isRestored.
        if (savedInstanceState == null) {
            viewModel.putInputValue(null)
            viewModel.selectionScopes.remove(viewModel.pendingInput?.id)
            viewModel.pendingInput?.id?.let { viewModel.labelMap.remove(it) }
        } else {
            // Fragment is being restored from a saved state
            isRestored = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is the owner, so the view model outlives this fragment and its view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ParameterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root itself.
        binding = ListScreenBinding.inflate(inflater, container, false)

        binding.setLiveData(themeColorsLiveData)
        binding.emptyState.setThemeColors(themeColorsLiveData)
        binding.setInput(viewModel.pendingInput)

        // The search bar is shown only for REFERENCE inputs with enableSearch set and a reference
        // list reported as available; each check uses == true, so a null counts as false and the
        // bar keeps its layout visibility.
        if(viewModel.pendingInput?.type == InputType.REFERENCE &&
            viewModel.pendingInput?.attributes?.enableSearch == true &&
                viewModel.referenceListAvailable.get() == true) {
            binding.searchView.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE

            // Bound first in the collapsed look (inputText false); updateSearchView rebinds it
            // when search mode changes.
            themeColorsLiveData.value?.let { theme ->
                binding.searchView.bindSearchView(
                    inputText = false,
                    theme = theme,
                    searchViewPlaceholder = viewModel.pendingInput?.label
                )
            }

            // Only empties the text field; it neither reruns the query nor touches labelMap.
            binding.searchView.clearImageView.setOnClickListener {
                clearSearchText()
            }

            // Both callbacks swap the logo color, but only opening switches search mode on;
            // collapsing happens on submit or through the logo click.
            binding.searchView.setOnOpenCloseListener(object : OnOpenCloseListener {
                override fun onClose() {
                    themeColorsLiveData.value?.searchIconColor?.let {
                        binding.searchView.applyLogoColor(it)
                    }
                }

                override fun onOpen() {
                    themeColorsLiveData.value?.searchActiveIconColor?.let {
                        binding.searchView.applyLogoColor(it)
                    }

                    setSearchExpanded(true)
                }
            })

            // A hard click on the logo toggles search mode and, when collapsing, clears any active
            // search.
            binding.searchView.setHardOnLogoClickListener { onSearchLogoClick(it) }

            // A placeholder from the input's attributes takes priority; when it is null, the
            // default search hint resource is used.
            viewModel.pendingInput?.attributes?.searchPlaceHolder?.let {
                binding.searchView.setHint(it)
            } ?: run {
                binding.searchView.setHint(ResourceIds.searchHint)
            }

            binding.searchView.setOnQueryTextListener(object : OnQueryTextListener {
                // A non-blank query is saved in labelMap under the input id, so observeViewModel
                // can replay it when the view is rebuilt. A blank one such as "  " removes the
                // label and reloads the full list with a null query. Either way, search mode is
                // then collapsed.
                override fun onQueryTextSubmit(query: CharSequence): Boolean {
                    val queryString = query.toString()
                    when (queryString.isNotBlank()) {
                        true -> {
                            viewModel.pendingInput?.id?.let { viewModel.labelMap[it] = queryString }
                            searchReferenceList(queryString)
                        }

                        false -> {
                            viewModel.pendingInput?.id?.let {
                                viewModel.labelMap.remove(it)
                            }
                            searchReferenceList(null)
                        }
                    }

                    setSearchExpanded(false)
                    return true
                }

                // Typing alone never searches; results change only on submit.
                override fun onQueryTextChange(query: CharSequence) {

                }
            })
        }

        // The empty-state text shows the current selection's display value; it is null when
        // nothing is stored or the stored value is not a single ReferenceListSelection, such as a
        // multi-select list.
        viewModel.pendingInput?.let {
            val displayValue = (viewModel.getInputValue(it) as? ReferenceListSelection)?.displayValue
            binding.emptyState.setText(displayValue)
        }

        // observePagedList registers its observer here, while the sources that feed
        // mergedPagedList are added later, in observeViewModel. setupRecyclers runs before
        // updateSelectionView, which may assign the multi-select adapter again.
        observePagedList()
        setupToolbar()
        setupRecyclers()
        updateSelectionView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per created view; each run registers new observers bound to viewLifecycleOwner
        // and starts a new load.
        observeViewModel()
    }

    override fun onDestroyView() {
        // Cancels a pending back navigation from onChoiceSelected so it cannot fire after this
        // view is gone.
        mainThreadHandler.removeCallbacks(navigateBackRunnable)
        super.onDestroyView()
    }

    // ==========================================================================
    // Observation
    // ==========================================================================

    @SuppressLint("RestrictedApi")
    private fun searchReferenceList(query: String?) {
        // Removing observers tied to viewLifecycleOwner also removes the one added in
        // loadReferenceList, so only the new query's list reaches the adapters.
        currentData?.removeObservers(viewLifecycleOwner)

        // With no pending input, currentData becomes null and nothing loads. The call passes false
        // where loadReferenceList passes isRestored, and null as the last argument.
        currentData = viewModel.pendingInput?.let { input ->
            val isMultiSelect = input.attributes?.multiSelect == true
            binding.progressView.visibility = View.VISIBLE

            viewModel.loadReferenceList(input, query, false, null)?.also { data ->
                data.observe(viewLifecycleOwner) { pagedList ->
                    if (isMultiSelect) {
                        multiSelectReferenceListAdapter.submitListWithInput(pagedList, input)
                    } else {
                        singleSelectReferenceListAdapter.submitPagedList(pagedList, input)
                    }

                    // InitialPagedList is the placeholder shown before data arrives; it is still
                    // submitted, but it neither hides the progress view nor decides the empty
                    // state. For example, a loaded list with 0 items hides resultsList, shows the
                    // empty state and removes the progress view.
                    if (pagedList !is InitialPagedList<*, *>) {
                        binding.resultsList.visibility = when (pagedList.size > 0) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }

                        binding.setEmpty(pagedList.size == 0)
                        binding.progressView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun observePagedList() {
        // A new observer, and with it a new pageCount of 0, is made for each created view.
        mergedPagedList.observe(viewLifecycleOwner, object : Observer<PagedList<ReferenceListItem>?> {
            private var pageCount = 0
            // Counts only real paged lists, skipping placeholders. The list is marked loaded once
            // the count reaches viewModel.layoutMode: with a value of 2, the first real list does
            // nothing and the second sets it. With a value of 1 or less, the first real list sets
            // it. The helper's null (its request finished with nothing to load) counts as a list.
            @SuppressLint("RestrictedApi") override fun onChanged(value: PagedList<ReferenceListItem>?) {
                // Don't make updates to the UI for items that were never paged
                if (value is InitialPagedList<*, *>) return
                pageCount++
                if (pageCount >= viewModel.layoutMode) {
                    binding.setFooterVisible(true)
                }
            }
        })
    }

    private fun observeViewModel() {
        // Without a pending input, no errors, messages or list data are observed.
        val input = viewModel.pendingInput ?: return

        // A ReferenceListGenerationException gets the reference-list error text; any other error
        // gets the generic document error text. The snackbar is anchored to the activity's
        // snackbar view.
        viewModel.networkErrors.observe(viewLifecycleOwner) {
            val message = when (it) {
                is ReferenceListGenerationException -> resources.getString(ResourceIds.referenceListError)
                else -> resources.getString(ResourceIds.generatingDocumentError)
            }

            SnackbarFactory2
                .errorSnackbar(message, themeColorsLiveData.value)
                .showOnView(activity?.findViewById(ViewIds.snackbar_anchor))
        }

        // Loading is shown for as long as misaLioErrorLiveData holds a non-null value.
        viewModel.misaLioErrorLiveData.observe(viewLifecycleOwner) {
            binding.setLoading(it != null)
        }

        viewModel.pageMessageLiveData.observe(viewLifecycleOwner) { showMessage(it) }

        // With no stored search label, the helper is bound to mergedPagedList (isEnabled mirrors
        // multiSelect, isVisible mirrors isXanadu()). The unfiltered list is then loaded and added
        // as a second source of the same MediatorLiveData. An input without an id loads nothing
        // here.
        input.id?.let {
            when (viewModel.labelMap[it]) {
                null -> {
                    referenceListHelper.bindReferenceList(
                        isEnabled = input.attributes?.multiSelect == true,
                        input = input,
                        forceRefresh = isRestored,
                        lifecycleOwner = viewLifecycleOwner,
                        isVisible = apiVersionProvider.get().isXanadu(),
                        parameterViewModel = viewModel,
                        selectedItemWithItemViewsAdapter = selectedItemWithItemViewsAdapter,
                        initialRequestsHaveFinishedMediatorLiveData = mergedPagedList
                    )
                    currentData = loadReferenceList(input, null)?.also {
                        mergedPagedList.addSource(it) { pagedList ->
                            mergedPagedList.value = pagedList
                        }
                    }
                }

                else -> when (isRestored) {
                    // After a restore, the stored text is put back without submitting, and the
                    // filtered list loads directly with isRestored true.
                    true -> {
                        binding.searchView.setQuery(viewModel.labelMap[it], false)
                        loadReferenceList(input, viewModel.labelMap[it])
                    }

                    // Without a restore, setting the query with submit true goes through
                    // onQueryTextSubmit, which saves the label, calls searchReferenceList and
                    // collapses search mode.
                    false -> binding.searchView.setQuery(viewModel.labelMap[it], true)
                }
            }
        }
    }

    // ==========================================================================
    // View / UI updates
    // ==========================================================================

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.run {
            // The binding's toolbar becomes the activity's action bar; its title is the input
            // label, and its navigation button goes back.
            setSupportActionBar(binding.searchBar.toolbar)
            binding.searchBar.titleText.text = viewModel.pendingInput?.label
            binding.searchBar.navigationButton.setOnClickListener { onToolbarNavigationClick(it) }
        }
    }

    private fun setupRecyclers() {
        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot
        // serve two lists.
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.footerList.layoutManager = LinearLayoutManager(binding.root.context)

        // One vertical divider decoration is shared by both lists; its drawable is tinted with the
        // theme's divider color when a theme is present, and the default divider stays if the
        // drawable cannot be loaded.
        val dividerItemDecoration = DividerItemDecoration(requireActivity(),
            LinearLayoutManager.VERTICAL)

        AppCompatResources.getDrawable(binding.root.context, DrawableIds.divider)?.let { dividerDrawable ->
            themeColorsLiveData.value?.let { colors ->
                dividerDrawable.setTint(colors.dividerColor)
            }

            dividerItemDecoration.setDrawable(dividerDrawable)
        }

        binding.resultsList.addItemDecoration(dividerItemDecoration)
        binding.footerList.addItemDecoration(dividerItemDecoration)

        viewModel.pendingInput?.also {
            if(it.attributes?.multiSelect == true) {
                multiSelectReferenceListAdapter.referenceListActionHandler = this

                // A selection held in selectedInputValue takes priority over the stored input
                // value; when both are null, the adapter keeps its existing selectedChoices.
                val savedChoices = viewModel.selectedInputValue?.asReferenceListSelectionList() ?: viewModel.getInputValue(it)?.asReferenceListSelectionList()

                savedChoices?.let {
                    multiSelectReferenceListAdapter.selectedChoices = it.toMutableList()
                }

                binding.resultsList.adapter = multiSelectReferenceListAdapter
            } else {
                singleSelectReferenceListAdapter.referenceListActionHandler = this
                // The single-select adapter highlights the item whose id equals the stored
                // selection's value; with nothing stored, selectedId is null.
                val referenceListSelection = viewModel.getInputValue(it) as? ReferenceListSelection
                val input = referenceListSelection?.value
                singleSelectReferenceListAdapter.selectedId = input
                binding.resultsList.adapter = singleSelectReferenceListAdapter
            }
        }

        // Observers gradient view scroll
        GradientScrollListener().attach(binding.resultsList, binding.fadeView)
        // Both lists drive the same fadeView as they scroll.
        GradientScrollListener().attach(binding.footerList, binding.fadeView)
    }

    /**
     * Same load as searchReferenceList, but it passes isRestored and returns the LiveData to the
     * caller instead of replacing currentData. Every emission is submitted and shows the footer.
     * Example: emissions [empty, empty] leave the empty state hidden after the first and show it
     * after the second.
     */
    private fun loadReferenceList(input: Input, query: String?): LiveData<PagedList<ReferenceListItem>>? {
        return viewModel.loadReferenceList(input, query, isRestored, null)?.also {
            it.observe(viewLifecycleOwner, object : Observer<PagedList<ReferenceListItem>> {
                private var isFirstUpdate = false

                override fun onChanged(value: PagedList<ReferenceListItem>) {
                    if(input.attributes?.multiSelect == true){
                        multiSelectReferenceListAdapter.submitListWithInput(value, input)
                    } else{
                        singleSelectReferenceListAdapter.submitPagedList(value, input)
                    }
                    binding.setFooterVisible(true)

                    // The first update never shows the empty state
                    if (!isFirstUpdate) {
                        isFirstUpdate = true
                        binding.setEmpty(false)
                    } else {
                        binding.setEmpty(value.isEmpty())
                    }
                }
            })
        }
    }

    /**
     * Non-error messages from the view model appear as an info snackbar on the same anchor as the
     * error snackbar.
     */
    private fun showMessage(message: String) {
        SnackbarFactory2
            .infoSnackbar(message, themeColorsLiveData.value)
            .showOnView(activity?.findViewById(ViewIds.snackbar_anchor))
    }

    // ==========================================================================
    // Toolbar
    // ==========================================================================

    private fun onToolbarNavigationClick(view: View) {
        // Goes through the back-press dispatcher, so registered back callbacks run just as for the
        // system back button.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    // ==========================================================================
    // Toolbar Done Button
    // ==========================================================================

    private fun onDoneClick(view: View) {
        // The toolbar "done" button and the selected bar both lead to onDoneWithSelectionClick.
        onDoneWithSelectionClick()
    }

    /**
     * Installed when nothing is selected, so a tap on the button does nothing.
     */
    private fun onNoOpClick(view: View) {
        // No-Op
    }

    private fun onSelectAllClick(selectedCount: Int, view: View) {
        onSelectAllButtonClick(selectedCount, view)
    }

    private fun onSelectedBarClick() {
        onDoneWithSelectionClick()
    }

    /**
     * Switches to the selected-items view with the button styled as selected, then stores SELECTED
     * as this input's scope, so updateSelectionView restores that view on the next creation.
     */
    private fun onDoneWithSelectionClick() {
        showSelectedItems()
        setSelectionScope(SelectionScope.SELECTED)
    }

    // ==========================================================================
    // Header Bar
    // ==========================================================================

    private fun updateSelectionView() {
        // Both buttons get their base labels first; for multi-select inputs the "selected" label
        // is replaced below by a count.
        binding.headerBar.button.text = binding.root.context.getString(ResourceIds.selectAll)
        binding.toolbarContainer.button.text = binding.root.context.getString(ResourceIds.selected)

        viewModel.pendingInput?.let { input ->
            binding.setInput(input)
            binding.setEnabledFlag(input.attributes?.multiSelect ?: false)
            // The main list is visible unless the stored scope is SELECTED; a missing scope shows
            // it.
            binding.setVisibleFlag(viewModel.selectionScopes[input.id] != SelectionScope.SELECTED)
            // Default listener for every input; the multi-select branch replaces it below.
            binding.toolbarContainer.button.setOnClickListener { onDoneClick(it) }

            if (input.attributes?.multiSelect == true) {
                multiSelectReferenceListAdapter.referenceListActionHandler = this

                if (apiVersionProvider.get().isXanadu()) {
                    selectedItemWithItemViewsAdapter.referenceListActionHandler = this
                    selectedItemWithItemViewsAdapter.selectedInput = input
                } else {
                    selectedItemWithDisplayValueAdapter.referenceListActionHandler = this
                    selectedItemWithDisplayValueAdapter.input = input
                }

                // The count comes from the stored input value, with 0 when nothing is stored.
                // visibleFlag == false is used because the flag is nullable, so a null counts as
                // the main list being shown.
                val savedChoices = (viewModel.getInputValue(input))?.asReferenceListSelectionList()
                val selectedCount = savedChoices?.size ?: 0
                updateSelectButton(binding.visibleFlag == false, selectedCount)
                val selectedCountText = StringBuilder()
                binding.setColumnCount(selectedCount)

                // Setup SELECT ALL button
                binding.headerBar.button.setOnClickListener {
                    onSelectAllButtonClick(selectedCount, it)
                }

                // Setup SELECTED
                val isSelectedButtonSelected = selectedCount > 0
                binding.toolbarContainer.button.isActivated = isSelectedButtonSelected
                binding.toolbarContainer.setVisible(isSelectedButtonSelected)

                // Example: 3 stored choices give the text "3" plus a space plus the selected label
                // and a listener that opens the selected view; 0 choices give just the label and
                // no listener.
                when (isSelectedButtonSelected) {
                    true -> {
                        binding.toolbarContainer.button.setOnClickListener { onSelectedBarClick() }
                        selectedCountText
                            .append(selectedCount)
                            .append(" ")
                            .append(binding.root.context.getString(ResourceIds.selected))
                    }

                    false -> {
                        selectedCountText.append(binding.root.context.getString(ResourceIds.selected))
                        binding.toolbarContainer.button.setOnClickListener(null)
                    }
                }

                // Each adapter gets its own mutable copy of the choices, so a change in one list
                // does not alter the others.
                if (savedChoices != null) {
                    multiSelectReferenceListAdapter.selectedChoices = savedChoices.toMutableList()
                    if (apiVersionProvider.get().isXanadu()) {
                        selectedItemWithItemViewsAdapter.selectedChoices = savedChoices.toMutableList()
                    } else {
                        selectedItemWithDisplayValueAdapter.currentItems = savedChoices.toMutableList()
                        selectedItemWithDisplayValueAdapter.submitSortedList(savedChoices.toMutableList())
                    }
                }

                // Set 'SELECTED' text
                binding.toolbarContainer.button.text = selectedCountText.toString()
                // Reassigned here, replacing what setupRecyclers set; the footer adapter is chosen
                // by isXanadu().
                binding.resultsList.adapter = multiSelectReferenceListAdapter

                if (apiVersionProvider.get().isXanadu()) {
                    binding.footerList.adapter = selectedItemWithItemViewsAdapter
                } else {
                    binding.footerList.adapter = selectedItemWithDisplayValueAdapter
                }
            }
        }
    }

    /**
     * Shows the main list again, stores ALL as this input's scope and styles the button unselected
     * for the given count.
     */
    private fun onSelectAllButtonClick(selectedCount: Int, view: View) {
        binding.setVisibleFlag(true)
        binding.inputValue?.id?.let {
            viewModel.selectionScopes[it] = SelectionScope.ALL
        }

        updateSelectButton(false, selectedCount)
    }

    // ==========================================================================
    // Scope
    // ==========================================================================

    private fun setSelectionScope(scope: SelectionScope) {
        // Keys on the input bound to the binding through setInput, not on pendingInput directly.
        binding.inputValue?.id?.let {
            viewModel.selectionScopes[it] = scope
        }
    }

    // ==========================================================================
    // Choice Selection
    // ==========================================================================

    override fun updateSelections(referenceListSelections: List<ReferenceListSelection>) {
        // Called by the adapters on each multi-select change. The method stores the list, rebinds
        // the input and rebuilds the count text and listeners. It then syncs the footer and main
        // adapters and finally writes the value again through setInputValue.
        viewModel.putInputValue(referenceListSelections)
        binding.setInput(viewModel.pendingInput)

        val selectedCountText = StringBuilder()
        val selectedCount = referenceListSelections.size
        binding.setColumnCount(selectedCount)

        // Setup SELECT ALL button
        binding.headerBar.button.setOnClickListener {
            onSelectAllClick(selectedCount, it)
        }

        // Setup SELECTED
        val isSelectedButtonSelected = selectedCount > 0
        binding.toolbarContainer.setVisible(isSelectedButtonSelected)
        binding.toolbarContainer.button.isActivated = isSelectedButtonSelected

        when (isSelectedButtonSelected) {
            true -> {
                // Update SELECTED button text
                selectedCountText
                    .append("$selectedCount")
                    .append(" ")
                    .append(binding.root.context.getString(ResourceIds.selected))

                // Update SELECTED button colors
                when (binding.visibleFlag == true) {
                    true -> updateSelectButton(false, selectedCount)
                    false -> updateSelectButton(true, selectedCount)
                }

                // Update SELECTED button listener
                binding.toolbarContainer.button.setOnClickListener {
                    onDoneWithSelectionClick()
                }
            }

            false -> {
                // Update SELECTED button text
                selectedCountText.append(binding.root.context.getString(ResourceIds.selected))

                // Update SELECTED button listener
                binding.toolbarContainer.button.setOnClickListener {
                    onNoOpClick(it)
                }

                // Update SELECTED button colors
                when (binding.visibleFlag == true) {
                    true -> updateSelectButton(false, selectedCount)
                    false -> updateSelectButton(true, selectedCount)
                }
            }
        }

        // Set 'SELECTED' text
        binding.toolbarContainer.button.text = selectedCountText.toString()

        // The sync below runs only when resultsList holds a ReferenceListAdapter with a submitted
        // list; otherwise the cast or currentList gives null and it is skipped.
        val adapter: ReferenceListAdapter? = binding.resultsList.adapter as? ReferenceListAdapter

        adapter?.let { referenceListAdapter ->
            val submitList = referenceListAdapter.currentList
            if (submitList != null) {
                // Update the footer list of selected items
                if (apiVersionProvider.get().isXanadu()) {
                    selectedItemWithItemViewsAdapter.submitListWithSelection(submitList, referenceListSelections.toMutableList())
                } else {
                    selectedItemWithDisplayValueAdapter.currentItems = referenceListSelections.toMutableList()
                    selectedItemWithDisplayValueAdapter.submitSortedList(referenceListSelections)
                }
                // Update the selection in the main list
                referenceListAdapter.updateSelectedChoices(referenceListSelections)
            }
        }

        // An empty selection is stored as an empty string rather than an empty list; for example,
        // removing the last choice stores "".
        when (referenceListSelections.isEmpty()) {
            true -> viewModel.pendingInput?.let { viewModel.setInputValue(it, "") }
            false -> viewModel.pendingInput?.let { viewModel.setInputValue(it, referenceListSelections) }
        }
    }

    override fun onChoiceSelected(referenceListSelection: ReferenceListSelection) {
        // Stores the single pick on the pending input before the screen closes.
        viewModel.pendingInput?.let { viewModel.setInputValue(it, referenceListSelection) }

        // Return to the input list after a 300 millisecond delay
        mainThreadHandler.postDelayed(navigateBackRunnable, 300)
    }

    // ==========================================================================
    // Search View
    // ==========================================================================

    private fun onSearchLogoClick(view: View) {
        // A null searchingFlag counts as not searching, so the first click expands. On collapse
        // the text is cleared. If a search label is active, an empty query is submitted, which
        // through onQueryTextSubmit removes the label and reloads the full list; the label is then
        // removed again.
        val isClicked = !(binding.searchingFlag ?: false)
        updateSearchView(isClicked)

        if (!isClicked) {
            binding.searchView.searchEditText.setText("")
            viewModel.pendingInput?.let { input -> input.id?.let { id ->
                if (viewModel.labelMap[id] != null){
                    binding.searchView.setQuery("", true)
                    viewModel.labelMap.remove(id)
                }
            } }
        }
    }

    /**
     * Called from the open listener with true and after a submit with false.
     */
    private fun setSearchExpanded(isExpanded: Boolean) {
        updateSearchView(isExpanded)
    }

    private fun clearSearchText() {
        binding.searchView.searchEditText.setText("")
    }

    /**
     * Keeps the binding's searching flag and the search view's input-text look in step.
     */
    private fun updateSearchView(isClicked: Boolean) {
        binding.setSearching(isClicked)

        themeColorsLiveData.value?.let { theme ->
            binding.searchView.bindSearchView(
                inputText = isClicked,
                theme = theme,
                searchViewPlaceholder = viewModel.pendingInput?.label
            )
        }
    }

    // ==========================================================================
    // Select Button
    // ==========================================================================

    private fun updateSelectButton(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        // true gives the selected style (accent text on the selected background) and always shows
        // the button. false, with a count above 0, shows a filled accent button with contrast
        // text; with 0 it hides the button and styles it at 25% opacity with a stroke. With false
        // and a null count, nothing changes.
        when (isSelectedButtonSelected) {
            true -> {
                binding.toolbarContainer.apply {
                    themeColorsLiveData.value?.let { theme ->
                        setTextColor(theme.accentColor)
                        setIconTint(theme.accentColor)
                        setBackground(theme.selectedBackgroundColor)
                    }
                }
                binding.toolbarContainer.setVisible(true)
            }

            false -> {
                binding.toolbarContainer.apply {
                    numberOfSelectedItems?.let { selected ->
                        val hasSelection = selected > 0
                        binding.toolbarContainer.setVisible(hasSelection)

                        when (hasSelection) {
                            true -> themeColorsLiveData.value?.let { theme ->
                                setTextColor(theme.contrastColor)
                                setIconTint(theme.accentColor)
                                setBackground(theme.accentColor)
                            }

                            false -> themeColorsLiveData.value?.let { theme ->
                                setIconTint(theme.accentColor.withOpacity(0.25F))
                                setLabelColor(theme.accentColor.withOpacity(0.25F))
                                setStrokeColor(theme.contrastColor)
                            }
                        }
                    }
                }
            }
        }
    }

    // ==========================================================================
    // Helpers
    // ==========================================================================

    private fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * One shared instance, so the removeCallbacks in onDestroyView matches what onChoiceSelected
     * posted.
     */
    private val navigateBackRunnable = Runnable { navigateBack() }

    companion object {
        /**
         * Takes no arguments; the screen reads everything from the activity-scoped
         * ParameterViewModel.
         */
        fun create(): ReferenceListFragment {
            return ReferenceListFragment()
        }
    }
}
