/*
 * Binds a choice-type form input to a list layout and supports single or multi select, each shown
 * as text rows or images. bind resolves the input through the view model when there is one, sorts
 * the choices by order, works out the initially selected ones from the stored value and gives an
 * adapter to one of three lists. applyMode then chooses which of those lists is visible. Every
 * change the user makes goes through a ChoiceCollector set on the binding, which forwards the
 * values to valueUpdater and itemModel; for text multi-select it also rebuilds the adapters. In
 * that mode the toolbar and footer buttons switch between showing all choices and only the
 * selected ones, and the choice is stored per input id in the view model's selectionScopes, so it
 * survives rebinding.
 */
package app.form.parameter

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.indoormap.parameters.InputValue
import app.indoormap.parameters.InputValueListener
import app.injection.app.ParameterViewModel
import app.injection.app.ParameterViewModel.SelectionScope
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.ui.ColorUtils2.withOpacity
import app.databinding.ListLayoutBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import theme.ThemeColors
import report.choice.ChoiceCollector
import choice.ChoiceImageMultiAdapter
import choice.ChoiceImageSingleAdapter
import choice.ChoiceMultiAdapter
import choice.ChoiceSingleAdapter

class ChoiceParameterViewHolder(
    val binding: ListLayoutBinding,
    val valueUpdater: InputValueListener,
    private val viewModel: ParameterViewModel?,
    private val viewPool: RecyclerView.RecycledViewPool?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    offlineModeTracker: OfflineModeController
) : BaseInputViewHolder(binding) {

    /**
     * Never stored: the visible list is whatever the last applyMode call set.
     */
    private enum class SelectionMode {
        ALL, SELECTED, IMAGE, NONE
    }

    /**
     * Assigned at the start of bind. The click handlers, the collector and setupAdapters all read
     * it, so none of them may run before the first bind.
     */
    lateinit var input: Input

    /**
     * Wraps shimmerView and is also set as binding.listener in init. Without a view model it gets
     * an empty MutableLiveData, so it always has a reference-names source.
     */
    private val loadingHelper = ClientScriptAffectedInputViewHolder(
        binding.shimmerView,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel?.referenceNamesLiveData ?: MutableLiveData(),
        this,
        binding
    )

    /**
     * Collapses to the selected-only list and gives the footer button its outlined style. It does
     * not persist the scope; both callers do that after calling it.
     */
    private val onSelectAllAction = {
        binding.isExpanded = false
        applyMode(SelectionMode.SELECTED)
        updateSelectButton(true, null)
    }

    /**
     * The dividers are tinted only if a theme value already exists when the holder is built, and
     * later theme changes are not applied to them. secondList gets no divider.
     */
    init {
        val divider = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
        val divider2 = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)

        themeColorsLiveData.value?.let {
            divider.drawable?.setTint(it.tintColor)
            divider2.drawable?.setTint(it.tintColor)
        }

        binding.itemList.addItemDecoration(divider)
        binding.thirdList.addItemDecoration(divider2)

        binding.toolbarBinding.button.text =
            binding.root.context.getString(ResourceIds.choice_select_all_button)
        // Until setupAdapters runs, the footer shows only the resource text, without a count.
        binding.footerBinding.button.text =
            binding.root.context.getString(ResourceIds.extra_text)
        binding.statusData = themeColorsLiveData
        binding.listener = loadingHelper
    }

    /**
     * Drops null entries and orders by Choice.order, and a null list gives an empty one.
     * compareValues puts a null order first, and sortedWith is stable, so equal orders keep their
     * original sequence.
     */
    private fun sortChoices(choices: List<Choice?>?) =
        choices?.filterNotNull()?.sortedWith(ChoiceOrderComparator()) ?: listOf()

    private class ChoiceOrderComparator : Comparator<Choice> {
        override fun compare(a: Choice, b: Choice) = compareValues(a.order, b.order)
    }

    /**
     * Rebuilds both multi-select lists for the current selection. Both adapters get
     * selectedChoiceValues as their checked set. The final mode follows binding.isExpanded: ALL only
     * when it is exactly true, otherwise SELECTED, which includes null.
     */
    private fun setupAdapters(choiceValues: List<Choice>, selectedChoiceValues: List<Choice>) {
        val footerText = StringBuilder()

        val selectedCount = selectedChoiceValues.size
        binding.position = selectedCount
        // selectedCount is captured when the listener is set, so the handler gets the count from
        // this setup and not a live value.
        binding.toolbarBinding.button.setOnClickListener { it ->
            onSelectAllClicked(selectedCount, it)
        }

        // For example, with 3 selected the footer reads "3 " followed by the extra_text string,
        // and the button is activated.
        if (selectedCount > 0) {
            footerText.append(selectedCount.toString()).append(" ")
                .append(binding.root.context.getString(ResourceIds.extra_text))
            binding.footerBinding.button.isActivated = true

            // An enabled binding gets the filled or faded style chosen by the count. A disabled or
            // null enabled value gets the outlined style.
            if (binding.enabled == true) {
                updateSelectButton(false, selectedCount)
            } else {
                updateSelectButton(true, selectedCount)
            }
            binding.footerBinding.button.setOnClickListener {
                onSelectedButtonClicked(it)
            }

        } else {
            // With nothing selected, a tap on the footer does nothing. The NONE mode set here is
            // replaced by the applyMode call at the end of this method, so the visible list still
            // follows isExpanded.
            footerText.append(binding.root.context.getString(ResourceIds.extra_text))
            binding.footerBinding.button.setOnClickListener { onNoneClicked(it) }
            binding.footerBinding.button.isActivated = false
            if (binding.enabled == true) {
                updateSelectButton(false, selectedCount)
            } else {
                updateSelectButton(true, selectedCount)
            }
            applyMode(SelectionMode.NONE)
        }
        binding.footerBinding.button.text = footerText.toString()

        // itemList shows every sorted choice, and the selected ones are checked.
        binding.itemList.adapter = ChoiceMultiAdapter(
            choiceValues,
            binding.itemSource,
            input,
            selectedChoiceValues,
            themeColorsLiveData
        )

        // thirdList shows only the selected choices.
        binding.thirdList.adapter = ChoiceMultiAdapter(
            selectedChoiceValues,
            binding.itemSource,
            input,
            selectedChoiceValues,
            themeColorsLiveData
        )

        if (binding.isExpanded == true) {
            applyMode(SelectionMode.ALL)
        } else {
            applyMode(SelectionMode.SELECTED)
        }
    }


    /**
     * Expands to the full list and stores ALL for this input. The store is skipped when the id or
     * the view model is null. For example, a count of 0 gives the footer primary at 25% opacity.
     */
    private fun onSelectAllClicked(numberOfSelectedItems: Int, view: View) {
        binding.isExpanded = true
        input.id?.let { viewModel?.selectionScopes?.put(it, SelectionScope.ALL) }
        applyMode(SelectionMode.ALL)
        updateSelectButton(false, numberOfSelectedItems)
    }

    /**
     * Installed as the footer handler by setupAdapters when at least one choice is selected.
     */
    private fun onSelectedButtonClicked(view: View) {
        onSelectAllAction()
        input.id?.let { viewModel?.selectionScopes?.put(it, SelectionScope.SELECTED) }
    }

    /**
     * Installed as the footer handler when the selection is empty, so a tap there has no effect.
     */
    private fun onNoneClicked(view: View) {}

    /**
     * If isSelectedButtonSelected is true, the button is outlined: primary text and border on the page's background. Otherwise a count
     * above zero gives solid primary, zero gives primary at 25% opacity, and a null count leaves
     * the colours unchanged. Nothing changes while the theme value is null.
     */
    private fun updateSelectButton(
        isSelectedButtonSelected: Boolean,
        numberOfSelectedItems: Int?
    ) {
        // The colour setters below are called on footerBinding.
        binding.footerBinding.apply {
            if (isSelectedButtonSelected) {
                binding.statusData?.value?.let { themeColors ->
                    setTextColor(themeColors.primaryColor)
                    setBackgroundColor(themeColors.backgroundPrimary)
                    setBorderColor(themeColors.primaryStrokeColor)
                }
            } else {
                numberOfSelectedItems?.let {
                    if (numberOfSelectedItems > 0) {
                        binding.statusData?.value?.let { themeColors ->
                            setTextColor(themeColors.onPrimaryColor)
                            setBackgroundColor(themeColors.primaryColor)
                            setBorderColor(themeColors.primaryColor)
                        }
                    } else {
                        binding.statusData?.value?.let { themeColors ->
                            setBackgroundColor(
                                withOpacity(
                                    themeColors.primaryColor,
                                    0.25f
                                )
                            )
                            setBorderColor(
                                withOpacity(
                                    themeColors.primaryColor,
                                    0.25f
                                )
                            )
                            setTextColor(themeColors.onPrimaryColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows at most one of itemList, thirdList and secondList. GONE also frees the layout space of
     * the hidden lists.
     */
    private fun applyMode(mode: SelectionMode) {
        when (mode) {
            SelectionMode.ALL -> {
                binding.itemList.visibility = View.VISIBLE
                binding.thirdList.visibility = View.GONE
                binding.secondList.visibility = View.GONE
            }

            SelectionMode.SELECTED -> {
                binding.itemList.visibility = View.GONE
                binding.thirdList.visibility = View.VISIBLE
                binding.secondList.visibility = View.GONE
            }

            SelectionMode.IMAGE -> {
                binding.itemList.visibility = View.GONE
                binding.thirdList.visibility = View.GONE
                binding.secondList.visibility = View.VISIBLE
            }

            SelectionMode.NONE -> {
                binding.itemList.visibility = View.GONE
                binding.thirdList.visibility = View.GONE
                binding.secondList.visibility = View.GONE
            }
        }
    }

    /**
     * Set as the footer handler on every bind. setupAdapters replaces it for text multi-select,
     * and for the other modes it remains.
     */
    private fun onSelectClicked(view: View) {
        onSelectAllAction()
        input.id?.let { viewModel?.selectionScopes?.put(it, SelectionScope.SELECTED) }
    }

    override fun bind(
        inputValue: InputValue,
        isEditable: Boolean,
        isVisible: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        loadingHelper.setInputValue(inputValue)

        // From here on, all code and the collector use the resolved input, not inputValue.input.
        input = viewModel?.resolveChoiceInput(inputValue.input) ?: inputValue.input
        val value = inputValue.value

        binding.apply {
            this.input = this@ChoiceParameterViewHolder.input
            // True only for multi-select that is not rendered as images; null attributes count as
            // false.
            isSelected =
                this@ChoiceParameterViewHolder.input.attributes?.multiSelect == true &&
                    this@ChoiceParameterViewHolder.input.attributes?.renderType != RenderType.IMAGE
            // True unless the stored scope is SELECTED. A missing entry, a null id or a null view
            // model all give true, so the first display shows every choice.
            isExpanded =
                viewModel?.selectionScopes?.get(this@ChoiceParameterViewHolder.input.id) != SelectionScope.SELECTED
            footerBinding.button.setOnClickListener { onSelectClicked(it) }
            // addChoice reports one value. setChoices reports the list of values of the checked
            // items.
            setItemSource(object : ChoiceCollector {
                override fun addChoice(selectedItem: Choice) {
                    valueUpdater.onValueChanged(this@ChoiceParameterViewHolder.input, selectedItem.value)
                    itemModel?.setInputValue(this@ChoiceParameterViewHolder.input, selectedItem.value)
                }

                override fun setChoices(checkedItems: List<Choice>) {
                    valueUpdater.onValueChanged(
                        this@ChoiceParameterViewHolder.input,
                        checkedItems.map { it.value }
                    )
                    itemModel?.setInputValue(
                        this@ChoiceParameterViewHolder.input,
                        checkedItems.map { it.value }
                    )

                    // Image lists are not rebuilt here, so their adapter keeps its own state. The
                    // rebuild sorts input.choices again and uses checkedItems as the selection.
                    if (this@ChoiceParameterViewHolder.input.attributes?.renderType != RenderType.IMAGE) {
                        setupAdapters(
                            sortChoices(this@ChoiceParameterViewHolder.input.choices),
                            checkedItems
                        )
                    }
                }
            })
            val adjustedChoices = sortChoices(this@ChoiceParameterViewHolder.input.choices)

            if (this@ChoiceParameterViewHolder.input.attributes?.multiSelect == true) {

                // The value may be a list or a single string. Non-string elements are dropped, and
                // a null or non-string value gives no selection. For example, listOf("a", 5) gives
                // ["a"].
                val selectedEntries: List<String> = if (value is List<*>) {
                    value.filterIsInstance<String>()
                } else {
                    listOfNotNull(value as? String)
                }

                // The result follows the sorted choice order, not the order of the stored values.
                // Stored values with no matching choice are ignored.
                val initiallySelectedItems =
                    adjustedChoices.filter { selectedEntries.contains(it.value) }

                if (this@ChoiceParameterViewHolder.input.attributes?.renderType == RenderType.IMAGE) {
                    applyMode(SelectionMode.IMAGE)
                    // The shared pool is set only on the list that gets an adapter in this branch.
                    secondList.setRecycledViewPool(viewPool)
                    secondList.adapter = ChoiceImageMultiAdapter(
                        adjustedChoices,
                        binding.itemSource,
                        this@ChoiceParameterViewHolder.input,
                        initiallySelectedItems,
                        themeColorsLiveData
                    )
                } else {
                    setupAdapters(
                        adjustedChoices,
                        initiallySelectedItems
                    )
                }

            } else {
                val selectedEntry = value as? String ?: ""

                // If several choices share the value, the first one in sorted order wins. With no
                // match the result is null.
                val initiallySelectedItem =
                    adjustedChoices.firstOrNull { it.value == selectedEntry }

                if (this@ChoiceParameterViewHolder.input.attributes?.renderType == RenderType.IMAGE) {
                    applyMode(SelectionMode.IMAGE)
                    secondList.setRecycledViewPool(viewPool)
                    secondList.adapter = ChoiceImageSingleAdapter(
                        adjustedChoices,
                        binding.itemSource,
                        this@ChoiceParameterViewHolder.input,
                        initiallySelectedItem,
                        this@ChoiceParameterViewHolder.themeColorsLiveData
                    )
                } else {
                    // Single-select text choices always use the full itemList.
                    applyMode(SelectionMode.ALL)
                    itemList.setRecycledViewPool(viewPool)
                    itemList.adapter = ChoiceSingleAdapter(
                        adjustedChoices,
                        binding.itemSource,
                        this@ChoiceParameterViewHolder.input,
                        initiallySelectedItem,
                        this@ChoiceParameterViewHolder.themeColorsLiveData
                    )
                }
            }
        }
        // Applies the binding changes at once, so the row shows the new values before it is next
        // drawn.
        binding.executePendingBindings()
    }
}
