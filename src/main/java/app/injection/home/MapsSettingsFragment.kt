/*
 * Settings screen for maps, with helper text, two switches and a clear-cache action, all driven by
 * an injected view model. onCreateView inflates the binding and ties the view model's state and
 * event flows to the view lifecycle. It then hooks up listeners that send actions, builds the
 * confirmation dialog in advance and finally sends Load. Loaded states push text, visibility and
 * switch positions into the views. The ShowAlertDialog event opens the prebuilt dialog, whose Yes
 * button sends ClearCacheConfirmed. The toolbar's Up item goes back through the activity's back
 * dispatcher.
 */
package app.injection.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.nowchat.utilities.addRtlSupport
import common.R
import app.resources2.ThemedDialogBuilder
import app.databinding.SettingsBinding
import app.ui.showIfActivityAlive
import app.ui.common.DrawableIds
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings.CustomMapItemWrapper
import settings.CustomMapItemWrapper.Event
import settings.CustomMapItemWrapper.State
import theme.ThemeColors

class MapsSettingsFragment : dagger.android.support.DaggerFragment(), MenuProvider {
    /**
     * Creates the fragment-scoped MapsSettingsViewModel in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read through get() only when the dialog is shown, so the button colors come from the theme
     * in effect at that moment.
     */
    @Inject
    lateinit var themeColors: javax.inject.Provider<ThemeColors>
    /**
     * Bound to the layout's status variable in onCreateView.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors?>

    /**
     * Assigned in onCreateView, so every helper that uses it must run after that point.
     */
    private lateinit var viewModel: MapsSettingsViewModel
    /**
     * Null before onCreateView. getBinding throws if it is read while null.
     */
    private var binding: SettingsBinding? = null

    /**
     * Built once per view by buildClearCacheDialog, then reused by showAlertDialog and
     * dismissDialog.
     */
    lateinit var alertDialog: AlertDialog
    private fun getBinding(): SettingsBinding = binding!!

    private fun setUpViewModelObservers() {
        // Both collections are tied to the view lifecycle scope. They are cancelled when the view
        // is destroyed and launched again by the next onCreateView.
        viewModel.stateFlow.onEach(::handleState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setUpToggleListener() {
        getBinding().notifySwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.onAction(CustomMapItemWrapper.Action.SetNotifyEnabled(checked))
        }
    }

    private fun setToggleChecked(checked: Boolean) {
        // Setting a different value fires the listener from setUpToggleListener, which sends
        // SetNotifyEnabled with this same value.
        getBinding().notifySwitch.isChecked = checked
    }

    private fun buildClearCacheDialog() {
        // Uses false for the dark flag when isDark holds null or has no value yet.
        alertDialog = ThemedDialogBuilder
            .ThemedAlertDialogBuilder(
                requireContext(),
                isDark.value ?: false
            )
            .apply {
                setTitle(Html.fromHtml(getString(R.string.clear_cache_title), 0))
                setMessage(R.string.clear_cache_message)

                setPositiveButton(R.string.yes) { _, _ -> onClearCacheConfirmed() }
                setNegativeButton(R.string.no) { _, _ -> dismissDialog() }
            }
            .create()
            .apply {
                // Button styling waits until the dialog is shown, because getButton returns the
                // buttons only after that.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).apply {
                        setTextColor(themeColors.get().positiveButtonColor)
                        setAllCaps(false)
                        letterSpacing = 0.0f
                    }

                    getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                        setTextColor(themeColors.get().negativeButtonColor)
                        setAllCaps(false)
                        letterSpacing = 0.0f
                    }
                }
                addRtlSupport()
            }
    }

    private fun showAlertDialog() {
        alertDialog.showIfActivityAlive()
    }

    private fun setHelperVisible(visible: Boolean) {
        if (visible) {
            getBinding().helperTextView.visibility = View.VISIBLE
            getBinding().clearCacheTextView.visibility = View.VISIBLE
        } else {
            getBinding().helperTextView.visibility = View.GONE
            getBinding().clearCacheTextView.visibility = View.GONE
        }
    }

    private fun onClearCacheConfirmed() {
        viewModel.onAction(CustomMapItemWrapper.Action.ClearCacheConfirmed)
    }

    private fun dismissDialog() {
        alertDialog.dismiss()
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowAlertDialog -> {
                showAlertDialog()
            }
        }
    }

    private fun handleState(state: State) {
        when (state) {
            is State.Loaded -> {
                // Each Loaded state rewrites the helper text, the visibility and both switches.
                // Idle leaves the views as they are.
                setHelperText(state.helperText())
                setHelperVisible(state.helperVisible())
                setToggleChecked(state.notifyEnabled())
                setSecondToggleChecked(state.enabled())
            }
            State.Idle -> {
                // Do Nothing
            }
        }
    }

    private fun setHelperText(text: String) {
        getBinding().detailView.text = text
    }

    private fun setSecondToggleChecked(checked: Boolean) {
        // A changed value here fires the listener from setUpSecondToggleListener, which sends
        // SetEnabled.
        getBinding().enabledSwitch.isChecked = checked
    }

    private fun setUpToolbar() {
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(getBinding().toolbarBlock.toolbar)

            getBinding().toolbarBlock.title.text = this@MapsSettingsFragment.getString(R.string.toolbar_title)
            supportActionBar?.run {
                setHomeAsUpIndicator(DrawableIds.homeAsUpIndicator)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun setUpClearCacheClick() {
        getBinding().clearCacheTextView.setOnClickListener {
            viewModel.onAction(CustomMapItemWrapper.Action.ClearCacheClicked)
        }
    }

    private fun setUpSecondToggleListener() {
        getBinding().enabledSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.onAction(CustomMapItemWrapper.Action.SetEnabled(checked))
        }
    }

    /**
     * Sets the dialog's dark flag and is bound to the layout's loading variable.
     */
    @Inject
    internal lateinit var isDark: LiveData<Boolean?>

    companion object {
        fun newInstance() = MapsSettingsFragment()

        // A new destination is created on every read, with null as the second argument.
        val indoorNavigationDestination: DestinationScreen get() = DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.INDOOR_NAVIGATION, null)
    }

    override fun onAttach(context: Context) {
        // DaggerFragment performs injection inside super.onAttach, so the injected fields can be
        // used only after this call. The provider is registered per view owner, so the activity
        // drops it when that view is destroyed.
        super.onAttach(context)

        // Register this fragment's menu with the hosting activity for each view lifecycle
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                (context as? ComponentActivity)?.addMenuProvider(this, viewLifecycleOwner)
            }
        }
    }

    /**
     * Adds no items. The provider only has to receive the home item in onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets the bound LiveData variables keep the layout up to date.
        binding = SettingsBinding.inflate(inflater, container, false).apply {
            status = themeColorsLiveData
            loading = isDark
            lifecycleOwner = viewLifecycleOwner
        }

        // Scoped to this fragment, so the same instance survives when the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[MapsSettingsViewModel::class.java]

        setUpViewModelObservers()

        setUpToolbar()
        setUpClearCacheClick()
        setUpToggleListener()
        setUpSecondToggleListener()

        // Must run before any ShowAlertDialog event arrives, since showAlertDialog reads the
        // lateinit alertDialog.
        buildClearCacheDialog()

        // Sent last, so the views, listeners and dialog are ready when the resulting state
        // arrives.
        viewModel.onAction(CustomMapItemWrapper.Action.Load)

        return getBinding().root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // Handles the Up arrow as a back press. Returning true marks the item as consumed,
                // while false leaves other items to other handlers.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return false
        }
    }
}
