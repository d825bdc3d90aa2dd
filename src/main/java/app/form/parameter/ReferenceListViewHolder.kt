/*
 * Binds one reference-list parameter into a row that has two recycler lists (all items and
 * selected items), a search view, and a pair of "select all" and "selected" toggle labels. bind()
 * reads the input and its stored value from ParameterViewModel. It then builds a
 * ReferenceListActionHandler that pushes selection changes to the InputValueListener and the
 * binding's parameter listener, and wires either the view model's multi-select adapters or the
 * shared single-select adapter. Paged data from viewModel.loadReferenceList flows through a
 * MediatorLiveData and into FirstPageObserver, while search submissions reload through
 * loadPagedList and PagedListConsumer. Observers registered by one bind are removed at the start
 * of the next, so a recycled holder can be rebound. The select-all state for each input id lives
 * in viewModel.selectionScopes, so it outlives the holder.
 */
package app.form.parameter

import app.accessibility4.AccessibilityUtils
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.withOpacity
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import app.resources2.OfflineModeController
import core.R
import databinding.ReferenceListBinding
import app.document.model.ReferenceListItem
import app.indoormap.parameters.InputValue
import app.indoormap.parameters.InputValueListener
import app.injection.app.ParameterTemplateFragment
import app.injection.app.ParameterViewModel
import app.injection.app.bindSearchView
import referencelist.GradientScrollListener
import referencelist.PagedReferenceListAdapter
import referencelist.ReferenceListActionHandler
import referencelist.ReferenceListAdapter
import referencelist.ReferenceListObserver
import com.lapism.searchview.Search
import theme.ThemeColors
import app.servicenow.ReleaseCodename

/**
 * Holds per-row view state across repeated bind() calls; the two section-label callbacks are
 * invoked by setSearchActive, and viewPool is shared by both recyclers.
 */
class ReferenceListViewHolder(
    val binding: ReferenceListBinding,
    private val lifecycleOwner: LifecycleOwner?,
    val viewModel: ParameterViewModel,
    val adapterValueUpdater: InputValueListener,
    private val singleSelectReferenceListAdapter: PagedReferenceListAdapter,
    private val apiVersion: ReleaseCodename,
    private val hideParentSectionLabel: () -> Unit,
    private val showParentSectionLabel: () -> Unit,
    viewPool: RecyclerView.RecycledViewPool?,
    private val offlineModeTracker: OfflineModeController,
    private val referenceListHelper: ReferenceListObserver,
    themeColorsLiveData: LiveData<ThemeColors>
) : BaseInputViewHolder(binding) {

    /**
     * LiveData from the most recent search load, kept so loadPagedList can detach its observers
     * before starting another load.
     */
    private var pagedList: LiveData<PagedList<ReferenceListItem>>? = null
    /**
     * Created once per holder; bind() clears and re-adds its observer, feeds it the initial paged
     * list as a source, and hands it to referenceListHelper.
     */
    private val mediatorLiveData = MediatorLiveData<PagedList<ReferenceListItem>>()
    /**
     * Kept so the next bind can remove it from viewModel.networkErrors before adding a new one;
     * otherwise a rebound holder would keep one error observer per earlier bind.
     */
    private var networkErrorObserver: Observer<Any?>? = null
    /**
     * The initial paged list added to mediatorLiveData in the last bind; it is removed as a
     * source, with its observer, on the next bind.
     */
    private var firstPageSource: LiveData<PagedList<ReferenceListItem>>? = null
    private var firstPageObserver: FirstPageObserver? = null
    /**
     * Unticks select all and paints the selected label in its selected colours; the count is
     * passed as null because that branch of applySelectionState does not read it.
     */
    private val clearSelectionAction = {
        binding.setSelectAllChecked(false)
        applySelectionState(isSelectedButtonSelected = true, numberOfSelectedItems = null)
    }
    /**
     * One decoration shared by both recyclers, so retinting its drawable in bind() changes the
     * dividers of both lists.
     */
    private val dividerDecoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
    /**
     * Receives the current InputValue at the start of each bind().
     */
    private val shimmerAdapter = ClientScriptAffectedInputViewHolder(binding.shimmerView, offlineModeTracker, themeColorsLiveData, viewModel.referenceNamesLiveData, this, binding)

    init {
        // Setup that must happen only once per holder; bind() never recreates layout managers,
        // decorations or the view pool.
        binding.allReferenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.selectedReferenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.shimmerAdapter = shimmerAdapter
        binding.allReferenceListRecycler.addItemDecoration(dividerDecoration)
        binding.selectedReferenceListRecycler.addItemDecoration(dividerDecoration)
        binding.allReferenceListRecycler.setRecycledViewPool(viewPool)
        binding.selectedReferenceListRecycler.setRecycledViewPool(viewPool)
        binding.selectAllLayout.label.text = binding.root.context.getString(R.string.reflist_select_all_txt)
        binding.selectedLayout.label.text = binding.root.context.getString(R.string.reflist_selected_txt)
        // Search starts inactive; setSearchActive toggles it later.
        binding.setSearchActive(false)
        // Each recycler gets its own listener instance, and both drive the same gradient view.
        GradientScrollListener().attach(binding.allReferenceListRecycler, binding.gradient)
        GradientScrollListener().attach(binding.selectedReferenceListRecycler, binding.gradient)
    }

    /**
     * Rebinds the row for a new or changed input: availability and flags first, then the action
     * handler and adapters, then search wiring, then the data load and error observers.
     */
    override fun bind(inputValue: InputValue, isEnabled: Boolean, isReadOnly: Boolean, themeColorsLiveData: LiveData<ThemeColors>) {

        shimmerAdapter.setInputValue(inputValue)
        val input = inputValue.input
        // REFERENCE inputs follow the view model's availability flag; any other input type counts
        // as available only while online.
        binding.setAvailable(when (input.type) {
            InputType.REFERENCE -> viewModel.referenceListAvailable.get()
            else -> offlineModeTracker.isOffline().not()
        })

        binding.input = input
        // A missing attributes object means single-select.
        val multiSelect = input.attributes?.multiSelect ?: false
        binding.setMultiSelect(multiSelect)
        // Select all starts checked unless the stored selection scope is SELECTED
        binding.setSelectAllChecked(viewModel.selectionScopes?.get(input.id) != ParameterViewModel.SelectionScope.SELECTED)
        binding.setThemeColorsLiveData(themeColorsLiveData)
        binding.selectionSummary.setThemeColorsLiveData(themeColorsLiveData)
        lifecycleOwner?.let {
            // Clearing observers first keeps a single observer on the mediator per lifecycle
            // owner, and the new anonymous observer restarts emissionCount at zero for each bind.
            mediatorLiveData.removeObservers(it)
            // A null list (ReferenceListObserver's "initial request finished") counts as a real one.
            mediatorLiveData.observe(it, object : Observer<PagedList<ReferenceListItem>?> {
                private var emissionCount = 0
                @SuppressLint("RestrictedApi")
                override fun onChanged(list: PagedList<ReferenceListItem>?) {
                    // Placeholder InitialPagedList emissions are neither counted nor allowed to
                    // change the loading flag.
                    if (list is InitialPagedList<*, *>) return
                    // The loading flag is set once the count of real emissions reaches
                    // viewModel.layoutMode; for example, with layoutMode 2 the first real list is
                    // ignored and the second sets it, while 0 or 1 sets it on the first.
                    if (++emissionCount >= viewModel.layoutMode) {
                        binding.setLoading(true)
                    }
                }

            })
        }

        // The safe cast yields null when the stored value is not a single ReferenceListSelection,
        // such as a multi-select list, and the summary then gets null.
        val referenceListSelection = viewModel.getInputValue(input) as? ReferenceListSelection
        binding.selectionSummary.setSummaryText(referenceListSelection?.displayValue)
        // Search needs all three conditions: a REFERENCE input, enableSearch exactly true, and
        // availability exactly true, so a null availability disables it.
        val searchEnabled = input.type == InputType.REFERENCE && input.attributes?.enableSearch == true && viewModel.referenceListAvailable.get() == true
        binding.setSearchEnabled(searchEnabled)
        val searchPlaceHolder = input.attributes?.searchPlaceHolder

        // Callbacks from the list adapters; they capture this bind's input, so a handler from an
        // earlier bind would still write to its own input.
        val actionHandler = object : ReferenceListActionHandler {

            // Single-select path: notifies the value listener, stores the choice through the
            // parameter listener, then shows its display value in the summary.
            override fun onChoiceSelected(referenceListSelection: ReferenceListSelection) {
                adapterValueUpdater.onValueChanged(input, referenceListSelection)
                binding.parameterListener?.setInputValue(input, referenceListSelection)
                binding.selectionSummary.setSummaryText(referenceListSelection.displayValue)
            }

            // Multi-select path: recomputes the count, label text, colours and click handlers,
            // then mirrors the selections into the selected-items adapter.
            override fun updateSelections(referenceListSelections: List<ReferenceListSelection>) {
                adapterValueUpdater.onValueChanged(input, referenceListSelections)
                val selectedLabelBuilder = StringBuilder()
                val numberOfSelectedItems = referenceListSelections.size
                binding.setSelectedCount(numberOfSelectedItems)

                // These local handlers capture numberOfSelectedItems from this update, so a later
                // click uses the count from the most recent selection change.
                fun onSelectAllClicked(view: View) {
                    binding.setSelectAllChecked(true)
                    binding.input?.id?.let { viewModel.selectionScopes?.put(it, ParameterViewModel.SelectionScope.ALL) }
                    applySelectionState(isSelectedButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
                    updateContentDescriptions(isSelectAllButtonSelected = true, numberOfSelectedItems = numberOfSelectedItems)
                }

                fun onClearSelectionClicked(view: View) {
                    clearSelectionAction()
                    updateContentDescriptions(isSelectAllButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
                    // With a null input id the return leaves only this handler, after the visual
                    // clear has already been applied.
                    viewModel.selectionScopes?.put(binding.input?.id ?: return, ParameterViewModel.SelectionScope.SELECTED)
                }

                fun onNoOpClick(view: View) {
                }

                binding.selectAllLayout.label.setOnClickListener { view -> onSelectAllClicked(view) }
                // With items the label reads the count followed by the "selected" string, such as
                // "3 " plus that text, and clicking it clears select all.
                if (numberOfSelectedItems > 0) {
                    selectedLabelBuilder.append(numberOfSelectedItems.toString()).append(" ").append(binding.root.context.getString(R.string.reflist_selected_txt))
                    binding.selectedLayout.label.setActivated(true)
                    // The colours follow the select-all flag; a null flag takes the else branch,
                    // the same as unchecked.
                    if(binding.selectAllChecked == true){
                        applySelectionState(isSelectedButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
                        updateContentDescriptions(isSelectAllButtonSelected = true, numberOfSelectedItems = numberOfSelectedItems)

                    }
                    else{
                        applySelectionState(isSelectedButtonSelected = true, numberOfSelectedItems = numberOfSelectedItems)
                        updateContentDescriptions(isSelectAllButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
                    }
                    binding.selectedLayout.label.setOnClickListener { view -> onClearSelectionClicked(view) }
                } else {
                    selectedLabelBuilder.append(binding.root.context.getString(R.string.reflist_selected_txt))
                    binding.selectedLayout.label.setOnClickListener { view -> onNoOpClick(view) }
                    binding.selectedLayout.label.setActivated(false)
                    if(binding.selectAllChecked == true){
                        applySelectionState(isSelectedButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
                        updateContentDescriptions(isSelectAllButtonSelected = true, numberOfSelectedItems = numberOfSelectedItems)
                    }
                    else{
                        applySelectionState(isSelectedButtonSelected = true, numberOfSelectedItems = numberOfSelectedItems)
                        updateContentDescriptions(isSelectAllButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
                    }
                }
                binding.selectedLayout.label.text = selectedLabelBuilder.toString()
                (binding.allReferenceListRecycler.adapter as? ReferenceListAdapter)?.let { adapter ->
                    adapter.currentList?.let {
                        // With isRomeOrSanDiegoGroup() true and online, the selectedFactory
                        // adapter receives the list with the selection; otherwise the
                        // singleSelectFactory adapter takes the selections as its items, sorted.
                        if (apiVersion.isRomeOrSanDiegoGroup() && !offlineModeTracker.isOffline()) {
                            viewModel.referenceListAdapter.selectedFactory().create(input)
                                .submitListWithSelection(it, referenceListSelections.toList())

                        } else {
                            viewModel.referenceListAdapter.singleSelectFactory().create(input).apply {
                                currentItems = referenceListSelections.toList()
                                submitSortedList(referenceListSelections)
                            }
                        }
                        adapter.updateSelectedChoices(referenceListSelections)
                    }
                }
                // An empty selection is stored as an empty string rather than an empty list.
                if (referenceListSelections.isEmpty()) {
                    binding.parameterListener?.setInputValue(input, "")
                } else {
                    binding.parameterListener?.setInputValue(input, referenceListSelections)
                }
            }
        }
        binding.actionHandler = actionHandler

        // Multi-select: the multiSelectFactory adapter fills the all-items list, and the
        // selected-items adapter is chosen by the same API-group and online check used in
        // updateSelections.
        if (multiSelect) {
            viewModel.referenceListAdapter.multiSelectFactory().create(input).apply {
                referenceListActionHandler = actionHandler
            }.also { adapter ->
                if (apiVersion.isRomeOrSanDiegoGroup() && !offlineModeTracker.isOffline()) {
                    viewModel.referenceListAdapter.selectedFactory().create(input).apply {
                        referenceListActionHandler = actionHandler
                        selectedInput = input
                    }
                } else {
                    viewModel.referenceListAdapter.singleSelectFactory().create(input).apply {
                        referenceListActionHandler = actionHandler
                        this.input = input
                    }
                }
                // A missing stored value gives a count of zero and leaves selectedValues null, so
                // the adapter seeding below is skipped.
                val selectedValues = viewModel.getInputValue(input)?.asReferenceListSelectionList()
                val numberOfSelectedItems = selectedValues?.size ?: 0
                // A null select-all flag counts as checked here: the selected button is treated as
                // unselected, and the descriptions use the select-all wording.
                applySelectionState(isSelectedButtonSelected = binding.selectAllChecked == false, numberOfSelectedItems = numberOfSelectedItems)
                updateContentDescriptions(isSelectAllButtonSelected= binding.selectAllChecked != false, numberOfSelectedItems = numberOfSelectedItems)

                val builder = StringBuilder()
                binding.setSelectedCount(numberOfSelectedItems)
                binding.selectAllLayout.label.setOnClickListener { view -> onSelectAllClick(numberOfSelectedItems, view) }
                // This listener is replaced below: with items, clicks go to onSelectedButtonClick,
                // and with none, the label gets no listener at all.
                binding.selectedLayout.label.setOnClickListener { view -> onSelectedItemClick(numberOfSelectedItems, input, view) }
                if (numberOfSelectedItems > 0) {
                    binding.selectedLayout.label.apply {
                        setActivated(true)
                        setOnClickListener { view -> onSelectedButtonClick(numberOfSelectedItems, view) }

                    }
                    builder.append(numberOfSelectedItems)
                        .append(" ").append(binding.root.context.getString(R.string.reflist_selected_txt))
                } else {
                    builder.append(binding.root.context.getString(R.string.reflist_selected_txt))
                    binding.selectedLayout.label.apply {
                        setActivated(false)
                        setOnClickListener(null)
                    }
                }
                // Seeds both adapters from the stored selection; toList and toMutableList hand
                // each adapter its own new list.
                if(selectedValues != null){
                    adapter.selectedChoices = selectedValues.toList()
                    if (apiVersion.isRomeOrSanDiegoGroup() && !offlineModeTracker.isOffline()) {
                        viewModel.referenceListAdapter.selectedFactory().create(input).selectedChoices = selectedValues.toMutableList()

                    } else {
                        viewModel.referenceListAdapter.singleSelectFactory().create(input).apply {
                            currentItems = selectedValues.toList()
                            submitSortedList(selectedValues.toList())
                        }
                    }
                }
                binding.selectedLayout.label.text = builder.toString()
                // Adapters are attached only after they have been configured above.
                binding.allReferenceListRecycler.adapter = adapter
                binding.selectedReferenceListRecycler.adapter =
                    if (apiVersion.isRomeOrSanDiegoGroup() && !offlineModeTracker.isOffline()) {
                        // The cast gives both branches of the if a common adapter type.
                        viewModel.referenceListAdapter.selectedFactory().create(input) as RecyclerView.Adapter<*>
                    } else {
                        viewModel.referenceListAdapter.singleSelectFactory().create(input)
                    }
            }
        } else {
            // Single-select reuses the constructor-supplied adapter, marking the stored choice's
            // value as selected, or nothing when there is no stored choice.
            singleSelectReferenceListAdapter.referenceListActionHandler = actionHandler
            singleSelectReferenceListAdapter.selectedId = ((viewModel.getInputValue(input) as? ReferenceListSelection)?.value)
            binding.allReferenceListRecycler.adapter = singleSelectReferenceListAdapter
        }
        binding.setEnabledState(isEnabled)
        // The input's own placeholder wins, the default search text is the fallback, and the hint
        // is left unchanged when search is disabled.
        if (searchEnabled && searchPlaceHolder != null) {
            binding.searchView.setHint(searchPlaceHolder)
        } else if (searchEnabled) {
            binding.searchView.setHint(R.string.label_param_editor_reference_list_search_text)
        }

        // The search view is styled only when theme colours have already been emitted.
        themeColorsLiveData.value?.let { themeColors ->
            binding.searchView.bindSearchView(
                inputText = false,
                theme = themeColors,
                searchViewPlaceholder = viewModel.pendingInput?.label
            )
        }

        binding.searchView.setVisibility(if (searchEnabled) View.VISIBLE else View.GONE)
        // These listeners are replaced on every bind, and the query listener is null when search
        // is disabled, so submissions are then not handled.
        binding.searchView.clearImageView.setOnClickListener { onClearSearchClick(searchEnabled, it) }
        binding.searchView.setHardOnLogoClickListener { view -> onSearchLogoClick(themeColorsLiveData, input, view) }
        binding.searchView.setOnOpenCloseListener(SearchOpenCloseListener(themeColorsLiveData, this))
        binding.searchView.setOnQueryTextListener(if(searchEnabled) SearchQueryListener(input, this, themeColorsLiveData) else null)

        // Detaches the previous bind's error observer and first-page source before new ones are
        // registered; with no lifecycle owner, nothing is observed or loaded.
        lifecycleOwner?.let {
            networkErrorObserver?.let { observer -> viewModel.networkErrors.removeObserver(observer) }
            firstPageSource?.let { source ->
                mediatorLiveData.removeSource(source)
                firstPageObserver?.let { observer -> source.removeObserver(observer) }
            }
            firstPageSource = null
            // Any error marks the row as failed; a ReferenceListGenerationException selects the
            // offline message, and any other error selects the generic load-failed message.
            val errorObserver = Observer<Any?> { error ->
                binding.setError(true)
                val errorMessage = binding.root.context?.getString(
                    when (error) {
                        is ReferenceListGenerationException -> R.string.errmsg_reference_list_offline
                        else -> R.string.errmsg_reference_list_load_failed
                    }
                )
                errorMessage?.let { message -> binding.parameterListener?.showMessage(message) }
            }
            networkErrorObserver = errorObserver
            viewModel.networkErrors.observe(it, errorObserver)
            // Inputs without an id are never loaded.
            input.id?.let { inputId ->
                if (offlineModeTracker.isOffline()) binding.setLoading(true)
                // A saved search label for this input is replayed through setQuery with the submit
                // flag true, and the rest of this block is skipped.
                if (viewModel.labelMap[inputId] != null) return@let binding.searchView.setQuery(viewModel.labelMap[inputId], true)
                // Restored state requires both a dirty view model and a parameter listener that is
                // a ParameterTemplateFragment reporting isRestored.
                val restoredState = viewModel.isDirty() && (binding.parameterListener as? ParameterTemplateFragment)?.isRestored ?: false

                viewModel.referenceListAdapter.selectedFactory().create(input).apply {
                    referenceListHelper.bindReferenceList(multiSelect, input, restoredState, it, apiVersion.isRomeOrSanDiegoGroup(), viewModel, this, mediatorLiveData)
                }

                // The dirty flag is cleared after the helper has read restoredState, so that state
                // is applied only once.
                if (restoredState) viewModel.setDirty(false)


                // SCREEN inputs are not loaded while offline; REFERENCE inputs are skipped only
                // when availability is exactly false, so null still loads.
                if(!(offlineModeTracker.isOffline() && input.type == InputType.SCREEN)){
                    if (input.type != InputType.REFERENCE || viewModel.referenceListAvailable.get() != false) {
                        // The loaded list becomes a mediator source and is observed by a new
                        // FirstPageObserver, and both are remembered for removal on the next bind.
                        viewModel.loadReferenceList(input, null, restoredState, null)?.also { pagedList ->
                            mediatorLiveData.addSource(pagedList) { this.mediatorLiveData.value = it }
                            firstPageSource = pagedList
                        }?.observe(it, FirstPageObserver(multiSelect, this@ReferenceListViewHolder, input).also { observer -> firstPageObserver = observer })
                    }
                }
            }
        }
        // The divider is tinted with iconTint only when theme colours exist, then set on the
        // decoration shared by both lists.
        AppCompatResources.getDrawable(binding.root.context, R.drawable.list_divider)?.let {
            themeColorsLiveData.value?.let { colors -> it.setTint(colors.iconTint) }
            dividerDecoration.setDrawable(it)
        }
        // Applies the binding variables set above immediately rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Marks select all as chosen, stores the ALL scope for this input, and recolours and
     * redescribes the labels using the given count.
     */
    private fun onSelectAllClick(numberOfSelectedItems: Int, view: View) {
        binding.setSelectAllChecked(true)
        binding.input?.id?.let { viewModel.selectionScopes?.put(it, ParameterViewModel.SelectionScope.ALL) }
        applySelectionState(isSelectedButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
        updateContentDescriptions(isSelectAllButtonSelected = true, numberOfSelectedItems = numberOfSelectedItems)
    }

    /**
     * Reverts to the explicit-selection view and stores the SELECTED scope under the passed
     * input's id; a null id skips the store.
     */
    private fun onSelectedItemClick(numberOfSelectedItems: Int, input: Input, view: View) {
        clearSelectionAction()
        updateContentDescriptions(isSelectAllButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
        viewModel.selectionScopes?.put(input.id ?: return, ParameterViewModel.SelectionScope.SELECTED)
    }

    /**
     * Same as onSelectedItemClick, except that the id comes from binding.input.
     */
    private fun onSelectedButtonClick(numberOfSelectedItems: Int, view: View) {
        clearSelectionAction()
        updateContentDescriptions(isSelectAllButtonSelected = false, numberOfSelectedItems = numberOfSelectedItems)
        viewModel.selectionScopes?.put(binding.input?.id ?: return, ParameterViewModel.SelectionScope.SELECTED)
    }

    /**
     * Empties the typed query only when search is enabled; otherwise the click does nothing.
     */
    private fun onClearSearchClick(searchEnabled: Boolean, view: View) {
        if (searchEnabled) binding.searchView.getSearchEditText().setText("")
    }

    /**
     * A missing success value counts as false; in that case search is activated and nothing else
     * happens. On success, search is deactivated, the text is cleared and any saved label for the
     * input is dropped after an empty query is submitted.
     */
    private fun onSearchLogoClick(themeColorsLiveData: LiveData<ThemeColors>, input: Input, view: View) {
        val hasSucceedd = viewModel.successLiveData?.value ?: false
        themeColorsLiveData.value?.let { setSearchActive(!hasSucceedd, it) }
        if (!hasSucceedd) return
        binding.searchView.getSearchEditText().setText("")
        if (viewModel.labelMap[input.id] != null) {
            binding.searchView.setQuery("", true)
            viewModel.labelMap.remove(input.id)
        }
    }

    /**
     * Opening only recolours the logo; closing recolours it and also calls setSearchActive(true).
     */
    private class SearchOpenCloseListener(
        private val themeColorsLiveData: LiveData<ThemeColors>,
        private val holder: ReferenceListViewHolder
    ) : Search.OnOpenCloseListener {
        override fun onOpen() { themeColorsLiveData.value?.let { holder.binding.searchView.applyLogoColor(it.logoColorActive) } }
        override fun onClose() {
            themeColorsLiveData.value?.let {
                holder.binding.searchView.applyLogoColor(it.logoColorInactive)
                holder.setSearchActive(true, it)
            }
        }
    }

    /**
     * Text changes are ignored; only a submit triggers a load.
     */
    private class SearchQueryListener(
        private val input: Input,
        private val holder: ReferenceListViewHolder,
        private val themeColorsLiveData: LiveData<ThemeColors>
    ) : Search.OnQueryTextListener {
        override fun onQueryTextChange(query: CharSequence) {}
        override fun onQueryTextSubmit(query: CharSequence): Boolean {
            val text = query.toString()
            // A blank query forgets the saved label and reloads unfiltered, while any other query
            // is saved per input id and used as the filter; search is then set inactive and the
            // submit is reported as handled.
            if (text.isBlank()) {
                input.id?.let { holder.viewModel.labelMap.remove(it) }
                holder.loadPagedList(input, null)
            } else {
                input.id?.let { holder.viewModel.labelMap[it] = text }
                holder.loadPagedList(input, text)
            }
            themeColorsLiveData.value?.let { holder.setSearchActive(false, it) }
            return true
        }
    }

    /**
     * Keeps the binding flag, the view model's submitting state and the search view styling in
     * step, and hides the parent section label while search is active.
     */
    private fun setSearchActive(isActive: Boolean, themeColors: ThemeColors) {
        binding.setSearchActive(isActive)
        viewModel.setSubmitting(isActive)
        binding.searchView.bindSearchView(inputText = isActive, theme = themeColors, searchViewPlaceholder = viewModel.pendingInput?.label)
        if (isActive) hideParentSectionLabel()
        else showParentSectionLabel()
    }

    /**
     * Detaches observers from the previous search load, shows progress, then loads with the filter
     * and no restored state; pagedList is replaced even when the load returns null.
     */
    @SuppressLint("RestrictedApi")
    private fun loadPagedList(input: Input, filter: String?) {
        lifecycleOwner?.let { pagedList?.removeObservers(it) }
        val multiSelect = input.attributes?.multiSelect ?: false
        binding.progressView.visibility = View.VISIBLE
        viewModel.loadReferenceList(input, filter, false, null)
        ?.apply {
            lifecycleOwner?.let { observe(it, Observer(PagedListConsumer(multiSelect, this@ReferenceListViewHolder, input))) }
        }.also {
            pagedList = it
        }
    }

    /**
     * Observer body for search results; it is wrapped in Observer in loadPagedList.
     */
    private class PagedListConsumer(private val multiSelect: Boolean, private val holder: ReferenceListViewHolder, private val input: Input) : (PagedList<ReferenceListItem>) -> Unit {
        override fun invoke(list: PagedList<ReferenceListItem>) = onPagedListChanged(list)

        fun onPagedListChanged(list: PagedList<ReferenceListItem>) {
            if (multiSelect) {
                // Multi-select results go to the multiSelectFactory adapter, and single-select
                // results go to the shared adapter.
                holder.viewModel.referenceListAdapter.multiSelectFactory().create(input).submitListWithInput(list, input)
            } else {
                holder.singleSelectReferenceListAdapter.submitPagedList(list, input)
            }
            // Placeholder lists are still submitted to the adapter but leave the visibility,
            // progress and announcement untouched.
            if(list is InitialPagedList<*, *>) return
            // Real results show the recycler only when non-empty, toggle the empty state, hide
            // progress, set loading and announce either found or none found.
            holder.binding.allReferenceListRecycler.visibility = if (list.size > 0) View.VISIBLE else View.GONE
            holder.binding.setEmptyState(list.size == 0)
            holder.binding.progressView.visibility = View.GONE
            holder.binding.setLoading(true)
            AccessibilityUtils.announceText(holder.binding.root.context,
                holder.binding.root.context.getString(if(list.size> 0) R.string.a11y_search_results_found else R.string.no_items_found))
        }
    }

    /**
     * With select all chosen, a non-zero count uses the deselect plural; otherwise it uses the
     * select plural. Zero uses the empty text in both cases. For example, 3 items with select all
     * chosen gives the deselect plural for 3.
     */
    private fun updateContentDescriptions( isSelectAllButtonSelected: Boolean,numberOfSelectedItems: Int) {
        if (isSelectAllButtonSelected){
            binding.selectedLayout.label.contentDescription = if(numberOfSelectedItems > 0) {
                binding.root.context.resources.getQuantityString(R.plurals.a11y_deselect_count, numberOfSelectedItems, numberOfSelectedItems)
            } else {
                binding.root.context.getString(R.string.a11y_selected_txt_empty)
            }
            binding.selectAllLayout.label.contentDescription = binding.root.context.getString(R.string.label_select_all)
        }
        else{
            binding.selectedLayout.label.contentDescription = if(numberOfSelectedItems  > 0) {
                binding.root.context.resources.getQuantityString(R.plurals.a11y_select_count, numberOfSelectedItems, numberOfSelectedItems)
            } else {
                binding.root.context.getString(R.string.a11y_selected_txt_empty)
            }
            binding.selectAllLayout.label.contentDescription = binding.root.context.getString(R.string.label_deselect_all)
        }
    }

    /**
     * Three colour schemes: selected button; not selected with items; not selected with none. A
     * null count in the not-selected case changes nothing, and a missing theme value falls back to
     * colour 0.
     */
    private fun applySelectionState(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        if (isSelectedButtonSelected) {
            binding.selectedLayout.let { labelBinding ->
                binding.themeColorsLiveData?.run {
                    labelBinding.setPrimaryColor(value?.accentColor ?: 0)
                    labelBinding.setSecondaryColor(value?.accentColor ?: 0)
                    labelBinding.setTertiaryColor(value?.selectedTextColor ?: 0)
                }
            }
            // Applied after the theme pass, so the tertiary colour in this branch always ends up
            // white.
            binding.selectedLayout.setTertiaryColor(ContextCompat.getColor(binding.root.context,android.R.color.white))
        } else {
            numberOfSelectedItems?.let {
                binding.selectedLayout.let { labelBinding ->
                    when (numberOfSelectedItems > 0) {
                        true -> {
                            binding.themeColorsLiveData?.run {
                                labelBinding.setPrimaryColor(value?.backgroundColor ?: 0)
                                labelBinding.setSecondaryColor(value?.accentColor ?: 0)
                                labelBinding.setTertiaryColor(value?.accentColor ?: 0)
                            }
                        }
                        else -> {
                            binding.themeColorsLiveData?.run {
                                // With nothing selected, the accent colour is faded to 25% and 80%
                                // opacity for the secondary and tertiary colours.
                                labelBinding.setSecondaryColor(value?.accentColor?.withOpacity(0.25f)
                                    ?: 0)
                                labelBinding.setTertiaryColor(value?.accentColor?.withOpacity(0.8f) ?: 0)
                                labelBinding.setPrimaryColor(value?.backgroundColor ?: 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the initial load of a bind; a new instance is created per bind, so firstEmission
     * starts false each time.
     */
    private class FirstPageObserver(
        private val multiSelect: Boolean,
        private val holder: ReferenceListViewHolder,
        private val input: Input
    ) : Observer<PagedList<ReferenceListItem>> {
        private var firstEmission = false

        override fun onChanged(pagedList: PagedList<ReferenceListItem>) {
            if (multiSelect) {
                holder.viewModel.referenceListAdapter.multiSelectFactory().create(input).submitListWithInput(pagedList, input)
            } else {
                holder.singleSelectReferenceListAdapter.submitPagedList(pagedList, input)
            }
            holder.binding.setLoading(true)
            // The first emission never shows the empty state, and later emissions show it only
            // when the list is empty.
            if (!firstEmission) {
                firstEmission = true
                holder.binding.setEmptyState(false)
            } else {
                holder.binding.setEmptyState(pagedList.isEmpty())
            }
        }
    }
}
