/*
 * Shows the entries of the currently focused multi-entry parameter in a list, lets the user edit
 * or remove them, and offers a themed toolbar action that saves or finishes editing. On view
 * creation it gets two activity-scoped view models, inflates the data-bound layout, builds the
 * adapter, sets up the toolbar, and then observes the view models. Each param update whose value
 * is a MultiEntryParamValue refreshes the entry count and the adapter list. Each entry-count
 * change invalidates the options menu, which makes onCreateMenu rebuild it. Text edits are held as
 * pending inputs and applied before any menu action runs.
 */
package com.zennetec.mobilesky.ui.params

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.DaggerFragment
import databinding.ParamsMultiEntryReviewBinding
import javax.inject.Inject
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import theme.ThemeColors

class ParamsMultiEntryReviewFragment : DaggerFragment(), MultiEntryParamValueListener, MenuProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private lateinit var paramsActivityViewModel: ParamsViewModel2
    private lateinit var paramsMultiEntryReviewFragmentViewModel: ParamsMultiEntryReviewFragmentViewModel
    lateinit var binding: ParamsMultiEntryReviewBinding
    private lateinit var multiEntryReviewAdapter: MultiEntryParamValueAdapter
    /**
     * Holds the observer from the latest onCreateMenu call, so the next call can remove it first;
     * otherwise each menu rebuild would add another observer that clears and re-adds items.
     */
    private var menuThemeObserver: Observer<ThemeColors>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Order matters: the view models must exist before the binding and adapter read them, and
        // observers are attached last because their callbacks use the adapter and binding.
        initViewModel()
        inflateBinding(inflater, container)
        setUpRecyclerView()
        setUpToolbar()
        observeViewModels()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is registered against each new view lifecycle owner, so it is removed when
        // that view is destroyed and added again for the next view.
        getViewLifecycleOwnerLiveData().observe(this) { lifecycleOwner ->
            lifecycleOwner?.let {
                (context as? ComponentActivity)?.addMenuProvider(this, it)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuThemeObserver?.let { themeColorsLiveData.removeObserver(it) }
        menuThemeObserver = null
        val entryCount = paramsMultiEntryReviewFragmentViewModel.entryCount.value

        // && binds tighter than ||, so this reads null || (0 && single); with 0 entries and two
        // params the menu still shows, with 0 entries and one param it does not, and before the
        // first count arrives it never shows.
        if (entryCount == null || entryCount == 0 && isSingleParam()) {
            /* no-op */
        } else {
            // Rebuilds the single item on every theme emission, so the title and navigation-icon
            // colors follow the current theme.
            menuThemeObserver = Observer<ThemeColors> { themeColors ->
                menu.clear()
                val menuStringRes = if (isSingleParam()) ResourceIds.singleParamMenuTitle else ResourceIds.multiParamMenuTitle
                val menuItemText = SpannableString(getString(menuStringRes))
                val color = themeColors.screenHeaderTextColor
                menuItemText.setSpan(ForegroundColorSpan(color), 0, menuItemText.length, 0)
                menu.add(menuItemText).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                binding.toolbarInclude.toolbar.navigationIcon?.setTint(color)
            }.also { themeColorsLiveData.observe(viewLifecycleOwner, it) }
        }
    }

    private fun initViewModel() {
        // Both view models are scoped to the activity, so their state is shared with other
        // fragments of the same activity and survives this fragment's view.
        paramsActivityViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel2::class.java)
        paramsMultiEntryReviewFragmentViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsMultiEntryReviewFragmentViewModel::class.java)
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.paramsMultiEntryReview, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout, including the theme
        // colors, update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = paramsMultiEntryReviewFragmentViewModel
        binding.themeColors = themeColorsLiveData
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        multiEntryReviewAdapter = MultiEntryParamValueAdapter(
            paramsActivityViewModel.currentParamCopy,
            this,
            this,
            themeColorsLiveData
        )
        binding.recyclerView.adapter = multiEntryReviewAdapter
    }

    private fun setUpToolbar() {
        (activity as AppCompatActivity).let {
            // Assumes the host is an AppCompatActivity; the cast throws otherwise.
            it.setSupportActionBar(binding.toolbarInclude.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbarInclude.title.text = paramsActivityViewModel.getParamSource()
        }
    }

    private fun observeViewModels() {
        paramsActivityViewModel.currentParamLiveData.observe(viewLifecycleOwner) { param ->
            onFocusedParamUpdated(param)
        }

        paramsMultiEntryReviewFragmentViewModel.entryCount.observe(viewLifecycleOwner) {
            // Invalidation re-runs onCreateMenu, which re-reads entryCount to decide whether to
            // show the action.
            activity?.invalidateOptionsMenu()
        }
    }

    private fun onFocusedParamUpdated(param: Param?) {
        (param?.paramValue as? MultiEntryParamValue)?.let {
            // The count is posted, so the menu refresh happens after this call returns and the
            // list has been submitted.
            paramsMultiEntryReviewFragmentViewModel.updateEntryCount(it)
            multiEntryReviewAdapter.submitList(it.getValue().orEmpty().toList())
        }
    }

    override fun onValueTextChanged(stringParamValueItem: StringParamValueItem, paramValueToUpdate: String) {
        paramsActivityViewModel.addPendingInput(stringParamValueItem, paramValueToUpdate)
    }

    override fun onEntryClicked(paramValueWrapper: ParamValueWrapper) {
        paramsActivityViewModel.removeEntry(paramValueWrapper)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Runs before every action, including Up, so text typed but not yet applied is kept on
        // each exit path.
        paramsActivityViewModel.applyPendingInputs()

        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else if (isSingleParam()) {
            paramsActivityViewModel.saveAllValues()
            (activity as? ParamsActivity2)?.onParamsSaved()
        } else {
            paramsActivityViewModel.finishEditing()
        }
        return true
    }

    /**
     * Returns false while the params are not yet loaded.
     */
    private fun isSingleParam(): Boolean = paramsActivityViewModel.paramsLiveData.value?.let { it.size == 1 } ?: false

    private fun lockPortraitOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    companion object {
        val TAG: String = ParamsMultiEntryReviewFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): Fragment = ParamsMultiEntryReviewFragment()
    }
}
