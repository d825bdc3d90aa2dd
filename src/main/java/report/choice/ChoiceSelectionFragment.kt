/*
 * Lets the user pick one or several Choice values for an Input held in an activity-scoped
 * ParameterViewModel, and writes each pick back with setInputValue. onCreateView inflates the
 * binding, sets up the toolbar, view model, list dividers and theme colors. onViewCreated then
 * resolves the pending input and branches into multi-select or single-select setup; each one sorts
 * the choices and picks an adapter by render type. Adapters report back through ChoiceCollector:
 * addChoice stores one value and navigates back, while setChoices stores a list and rebinds the
 * All/Selected toggle. Three lists share the screen, and showTab keeps at most one visible;
 * selectionScopes remembers each input's last tab.
 */
package report.choice

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.ChoiceSelectionBinding
import app.injection.app.ParameterViewModel
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import theme.ThemeColors
import app.ui.withOpacity
import app.viewmodel.ViewModelFactory2
import choice.ChoiceImageMultiAdapter
import choice.ChoiceImageSingleAdapter
import choice.ChoiceMultiAdapter
import choice.ChoiceSingleAdapter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import timber.log.Timber

class ChoiceSelectionFragment : dagger.android.support.DaggerFragment(), ChoiceCollector,
    MenuProvider {

    /**
     * This and the following three fields are read during onCreateView, onViewCreated or
     * addChoice, so they must be assigned before the view is created.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var themeColors: javax.inject.Provider<ThemeColors>
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var mainThreadHandler: Handler

    lateinit var binding: ChoiceSelectionBinding
    lateinit var viewModel: ParameterViewModel
    lateinit var input: Input
    lateinit var itemDividerDecorator: DividerItemDecoration

    /**
     * Chooses which of the three lists showTab makes visible; NONE hides all of them.
     */
    private enum class ViewMode { ALL, SELECTED, IMAGE, NONE }

    companion object {
        fun create(): ChoiceSelectionFragment {
            return ChoiceSelectionFragment()
        }

        /**
         * Installed on the selected button in onViewCreated, and replaced later if bindSelection
         * runs. It switches to the selected list and records SELECTED for the item's id so the tab
         * is restored next time; a null id skips the recording.
         */
        private fun onSelectItemClick(fragment: ChoiceSelectionFragment, itemInput: Input, view: View) {
            fragment.resetSelectionAction()
            itemInput.id?.let {
                fragment.viewModel.selectionScopes[it] = ParameterViewModel.SelectionScope.SELECTED
            }
        }

        /**
         * Sets showAll so later rebinds keep the full list. The count passed in decides the button
         * style: filled when it is above 0, faded at 0.
         */
        private fun onAllButtonClick(fragment: ChoiceSelectionFragment, count: Int, view: View) {
            fragment.binding.showAll = true
            fragment.input.id?.let {
                fragment.viewModel.selectionScopes[it] = ParameterViewModel.SelectionScope.ALL
            }
            fragment.showTab(ViewMode.ALL)
            fragment.updateButtonColors(false, count)
        }

        private fun onSelectButtonClick(fragment: ChoiceSelectionFragment, view: View) {
            fragment.resetSelectionAction()
            fragment.input.id?.let {
                fragment.viewModel.selectionScopes[it] = ParameterViewModel.SelectionScope.SELECTED
            }
        }

        /**
         * bindSelection installs this when nothing is selected, replacing any listener that would
         * open the empty selected list.
         */
        private fun onNoneButtonClick(view: View) {
            // Intentionally blank
        }

        /**
         * Used by addChoice after its delay; if the fragment has already lost its activity,
         * nothing happens.
         */
        private fun navigateBack(fragment: ChoiceSelectionFragment) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        private fun onNavigateClick(fragment: ChoiceSelectionFragment, view: View) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // Switches to the list of selected choices
    private val resetSelectionAction: () -> Unit = {
        binding.showAll = false
        showTab(ViewMode.SELECTED)
        updateButtonColors(true, null)
    }


    /**
     * Sorts by the order field; sortedWith is stable, so choices with equal order keep their
     * incoming order.
     */
    class ChoiceOrderComparator : Comparator<Choice> {
        override fun compare(a: Choice, b: Choice) = compareValues(a.order, b.order)
    }

    /**
     * One decorator is shared by both text lists, so refreshColors tinting its drawable updates
     * both. This must run before refreshColors because itemDividerDecorator is lateinit.
     */
    private fun setupRecyclerViews() {
        itemDividerDecorator = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)

        binding.allChoicesList.addItemDecoration(itemDividerDecorator)
        binding.selectedChoicesList.addItemDecoration(itemDividerDecorator)

        binding.allButton.button.text = binding.root.context.getString(ResourceIds.allLabel)
        binding.selectedButton.button.text = binding.root.context.getString(ResourceIds.selectedLabel)
    }

    /**
     * A null list gives an empty list, and null entries are dropped before sorting.
     */
    private fun sortChoices(choices: List<Choice?>?): List<Choice> {
        return choices?.filterNotNull()?.sortedWith(ChoiceOrderComparator()) ?: emptyList()
    }

    /**
     * Rebuilds the selected-button label, its listener and both text-list adapters from the
     * current selection. For example, with 3 selected, the label becomes "3 " followed by the
     * selected label; with 0 it is the bare label and the button is deactivated.
     */
    private fun bindSelection(sorted: List<Choice>, selected: List<Choice>) {
        val footerText = StringBuilder()
        val count = selected.size
        binding.selectedCount = count
        // The count is captured at bind time, so every rebind replaces this listener to carry the
        // latest count.
        binding.allButton.button.setOnClickListener { view ->
            ChoiceSelectionFragment.onAllButtonClick(this, count, view);
        }
        if (count > 0) {
            footerText.append(count.toString())
            footerText.append(" ")
            footerText.append(this.binding.root.context.getString(ResourceIds.selectedLabel))
            this.binding.selectedButton.button.isActivated = true
            // showAll is a nullable binding variable, so a null value falls through to the
            // selected-button styling.
            if (this.binding.showAll == true) {
                this.updateButtonColors(false, count);
            } else {
                this.updateButtonColors(true, count);
            }
            this.binding.selectedButton.button.setOnClickListener { view ->
                ChoiceSelectionFragment.onSelectButtonClick(this, view)
            };

        } else {
            footerText.append(this.binding.root.context.getString(ResourceIds.selectedLabel))
            this.binding.selectedButton.button.setOnClickListener { view ->
                ChoiceSelectionFragment.onNoneButtonClick(view)
            }
            this.binding.selectedButton.button.isActivated = false
            if (this.binding.showAll == true) {
                this.updateButtonColors(false, count);
            } else {
                this.updateButtonColors(true, count);
            }

            this.showTab(ViewMode.NONE);
        }
        this.binding.selectedButton.button.text = footerText.toString()
        // Both adapters get the same selected list as their checked set, but the second one shows
        // only those checked items.
        this.binding.allChoicesList.adapter = ChoiceMultiAdapter(sorted, this, this.input, selected, this.themeColorsLiveData);
        this.binding.selectedChoicesList.adapter = ChoiceMultiAdapter(selected, this, this.input, selected, this.themeColorsLiveData);
        if (this.binding.showAll == true) {
            this.showTab(ViewMode.ALL);
        } else {
            this.showTab(ViewMode.SELECTED);
        }
    }


    /**
     * A true flag gives outline styling: primary text and border on the background color. With a
     * false flag, a positive count gives a filled primary button, 0 gives a 25% opacity primary
     * fill, and a null count leaves the colors untouched. Nothing changes if the theme LiveData
     * has no value yet.
     */
    private fun updateButtonColors(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        if (isSelectedButtonSelected) {
            binding.selectedButton.apply {
                binding.themeColors?.value?.let {
                    setTextColor(it.primaryColor)
                    setBorderColor(it.primaryColor)
                    setBackgroundColor(it.backgroundColor)
                }
            }
        } else {
            binding.selectedButton.apply {
                if (numberOfSelectedItems != null) {
                    if (numberOfSelectedItems > 0) {
                        // The white text only lasts if no theme value is present; otherwise the
                        // next line overrides it.
                        setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
                        binding.themeColors?.value?.let {
                             setTextColor(it.onPrimaryColor)
                             setBorderColor(it.primaryColor)
                             setBackgroundColor(it.primaryColor)
                        }
                    } else {
                        binding.themeColors?.value?.let {
                             setBorderColor(it.primaryColor.withOpacity(0.25f))
                             setBackgroundColor(it.primaryColor.withOpacity(0.25f))
                             setTextColor(it.onPrimaryColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current theme from the Provider, tints the shared divider, and tells every
     * attached adapter to redraw. Adapters that are not yet set are skipped by the safe calls.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshColors() {
        val dividerDrawable = AppCompatResources.getDrawable(binding.root.context, DrawableIds.divider)
        dividerDrawable?.let {
            it.setTint(themeColors.get().dividerColor)
            itemDividerDecorator.setDrawable(it)
        }
        this.binding.imageChoicesList.adapter?.notifyDataSetChanged()
        this.binding.allChoicesList.adapter?.notifyDataSetChanged()
        this.binding.selectedChoicesList.adapter?.notifyDataSetChanged()
    }

    private fun showTab(tab: ViewMode) {
        when (tab) {
            ViewMode.ALL -> {
                binding.allChoicesList.visibility = View.VISIBLE
                binding.selectedChoicesList.visibility = View.GONE
                binding.imageChoicesList.visibility = View.GONE
            }
            ViewMode.SELECTED -> {
                binding.allChoicesList.visibility = View.GONE
                binding.selectedChoicesList.visibility = View.VISIBLE
                binding.imageChoicesList.visibility = View.GONE
            }
            ViewMode.IMAGE -> {
                binding.allChoicesList.visibility = View.GONE
                binding.selectedChoicesList.visibility = View.GONE
                binding.imageChoicesList.visibility = View.VISIBLE
            }
            ViewMode.NONE -> {
                binding.allChoicesList.visibility = View.GONE
                binding.selectedChoicesList.visibility = View.GONE
                binding.imageChoicesList.visibility = View.GONE
            }
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so selectionScopes, pendingInput and input values are shared
        // with whatever else uses this activity's ParameterViewModel.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ParameterViewModel::class.java]
    }

    private fun setupMultiSelect() {
        binding.toolbarLayout.titleText.text = input.category
        val inputValue = viewModel.getInputValue(input)
        val choices: List<Choice> = sortChoices(input.choices)
        // The stored value may be a list or a single string. "a" becomes ["a"], a list keeps only
        // its String entries, and null becomes an empty selection.
        val selectedFromModelValues = ((inputValue as? List<*>) ?: listOf(inputValue as? String)).filterIsInstance<String>()
        // Selected choices follow the sorted choice order, not the order of the stored values.
        val selectedChoices: List<Choice> = choices.filter { it.value in selectedFromModelValues };
        // Image mode uses only the image list and never calls bindSelection, so the All/Selected
        // toggle keeps its initial listener.
        if (input.attributes?.renderType == RenderType.IMAGE) {
            showTab(ViewMode.IMAGE)
            binding.imageChoicesList.adapter = ChoiceImageMultiAdapter(choices, this, input, selectedChoices, themeColorsLiveData)
        } else {
            showTab(ViewMode.ALL)
            binding.allChoicesList.adapter = ChoiceMultiAdapter(choices, this, input, selectedChoices, themeColorsLiveData)
            bindSelection(choices, selectedChoices)
        }
    }

    private fun setupSingleSelect() {
        binding.toolbarLayout.titleText.text = input.category
        val choices: List<Choice> = sortChoices(input.choices);
        val selectedValue: String = viewModel.getInputValue(input) as? String ?: "";
        // If several choices share the stored value, the first one in sort order is preselected.
        val selectedChoice: Choice? = choices.firstOrNull() { it.value == selectedValue };
        if (input.attributes?.renderType == RenderType.IMAGE) {
            showTab(ViewMode.IMAGE)
            binding.imageChoicesList.adapter = ChoiceImageSingleAdapter(choices, this, input, selectedChoice, themeColorsLiveData);
        } else {
            showTab(ViewMode.ALL)
            binding.allChoicesList.adapter = ChoiceSingleAdapter(choices, this, input, selectedChoice, themeColorsLiveData)
        }
    }

    /**
     * The cast is checked against null only, so a null activity skips the toolbar setup. Otherwise
     * the toolbar becomes the support action bar and its navigation button goes back.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.let {
            it.setSupportActionBar(binding.toolbarLayout.toolbar)
            binding.toolbarLayout.navigationButton.setOnClickListener{ view ->
                ChoiceSelectionFragment.onNavigateClick(this, view)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // resolveChoiceInput is tried first, and its null result falls back to the raw
        // pendingInput. With no input at all, the view stays unconfigured.
        val foundInput = viewModel.pendingInput?.let { viewModel.resolveChoiceInput(it) }?: viewModel.pendingInput

        if (foundInput == null) {
            Timber.d("Unable to configure without an Input")
            return
        }

        input = foundInput

        binding.input = foundInput

        // Image inputs are never shown in multi-select layout, even when the multiSelect attribute
        // is set.
        binding.multiSelect = foundInput.attributes?.multiSelect == true && foundInput.attributes?.renderType != RenderType.IMAGE

        // A missing or null id gives no stored scope, so the full list is the default.
        binding.showAll = viewModel.selectionScopes[foundInput.id] != ParameterViewModel.SelectionScope.SELECTED

        binding.selectedButton.button.setOnClickListener{ selectItemView ->
            onSelectItemClick(this, foundInput, selectItemView)
        }


        // The branch follows the view model's flag, not the input's own multiSelect attribute.
        if (viewModel.isMultiSelect)
            setupMultiSelect()
        else
            setupSingleSelect()
    }

    /**
     * Single-select callback. It stores the value, then posts the back navigation 300 ms later on
     * mainThreadHandler rather than leaving at once.
     */
    override fun addChoice(selectedItem: Choice) {
        viewModel.setInputValue(input, selectedItem.value)
        mainThreadHandler.postDelayed({
            navigateBack(this@ChoiceSelectionFragment)
        }, 300)
    }

    /**
     * Stores the checked values in callback order. In text mode it rebinds, which recreates both
     * adapters with the new checked list and updates the count label.
     */
    override fun setChoices(checkedItems: List<Choice>) {
        viewModel.setInputValue(input, checkedItems.map { it.value })
        if (input.attributes?.renderType != RenderType.IMAGE) {
            bindSelection(
                sortChoices(this.input.choices),
                checkedItems
            )
        }
    }

    /**
     * Bound to the view lifecycle, so every theme change recolors the lists only while the view
     * exists.
     */
    private fun observeThemeColors() {
        themeColorsLiveData.observe(viewLifecycleOwner) {
            refreshColors()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view lifecycle owner does not exist yet at attach time, so the menu provider is
        // added each time a view is created. It is tied to that view and drops with it; a context
        // that is not a ComponentActivity gets no provider.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner: LifecycleOwner? ->
            if (viewLifecycleOwner != null) {
                val activity = context as? ComponentActivity
                activity?.addMenuProvider(this, viewLifecycleOwner)
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupToolbar. The view model must exist before
        // onViewCreated reads it, and the decorator before refreshColors.
        binding = ChoiceSelectionBinding.inflate(inflater, container, false)
        binding.themeColors = themeColorsLiveData
        binding.setLifecycleOwner(viewLifecycleOwner)
        setupToolbar()
        initViewModel()
        setupRecyclerViews()
        observeThemeColors()
        refreshColors()

        return binding.root
    }

    /**
     * No menu items are inflated; the provider exists only to handle the home item.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    /**
     * Home is consumed by going back; other items return false so other handlers can process them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }
    }

}
