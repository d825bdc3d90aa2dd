package security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentPinBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.MenuFragmentCallbacks
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.pin.PinViewModel
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import dagger.android.support.DaggerFragment
import theme.ActionHandler
import theme.ThemeColors
import app.ui.common.Severity
import javax.inject.Inject
import app.accessibility4.AccessibilityUtils
import app.util.ToolbarFocusHelper
import app.util.listenForLayoutReady
import app.resources2.LayoutIds
import app.resources2.ResourceIds

/**
 * Security settings screen that lets the user require, disable or change the PIN by launching
 * verification or creation activities and acting on their results.
 */
class PinSettingsFragment : DaggerFragment(), MenuProvider, MenuFragmentCallbacks {
    /**
     * Expected outcome of each external request, used when handling return values back from those requests
     */
    private enum class PinRequest(val code: Int) {
        /**
         * Each code is sent as the request code and matched back in onActivityResult, so the codes
         * must stay distinct.
         */
        REQUEST_CHANGE_PIN(333),
        REQUEST_VERIFY_THEN_CHANGE_PIN(444),
        // requires the user to set the PIN
        REQUEST_CREATE_REQUIRED_PIN(555),
        // requires the user to verify the current PIN before it is disabled
        REQUEST_VERIFY_THEN_DISABLE_PIN(666),
        ;

        companion object {
            /**
             * Returns null for codes that do not belong to this screen, which then go to the
             * superclass.
             */
            fun fromCode(code: Int) = values().firstOrNull { it.code == code }
        }
    }

    /**
     * Builds the dynamic menu destination of the security screen.
     */
    companion object {
        fun securityDestination(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.SECURITY)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var themeHelper: ActionHandler

    lateinit var viewModel: PinViewModel

    lateinit var binding: FragmentPinBinding

    /**
     * Starts PIN verification for the given external [PinRequest]
     */
    private fun launchAuthPin(request: PinRequest) {
        // The request code comes back in onActivityResult and tells which flow finished.
        AuthPinActivity.launchFromFragment(this, false, request.code)
    }

    /**
     * Starts PIN creation for the given external [PinRequest]
     */
    private fun launchCreatePin(request: PinRequest) {
        // Always uses CHANGE_PIN mode; only the request code decides what happens after success.
        CreatePinActivity.launchFromFragment(this, CreatePinActivity.PinMode.CHANGE_PIN, request.code)
    }

    /**
     * Event handler for click events on the "require PIN" label.
     * When a PIN is set it is verified first and then disabled, otherwise starts creating a required PIN.
     */
    private fun onRequirePinClicked(view: View) {
        // Disabling needs the current PIN verified first; the PIN is disabled only after a
        // successful result.
        if (viewModel.isPinSet()) {
            launchAuthPin(PinRequest.REQUEST_VERIFY_THEN_DISABLE_PIN)
        } else {
            launchCreatePin(PinRequest.REQUEST_CREATE_REQUIRED_PIN)
        }
    }

    /**
     * Event handler for click events on "Change Pin".
     * When the user has a PIN enabled it is verified first, then the user is allowed to create a new PIN.
     */
    private fun onChangePinClicked(view: View) {
        // The new PIN is created only after verification succeeds, through the chained request in
        // onActivityResult.
        if (viewModel.isPinEnabledByUser) {
            launchAuthPin(PinRequest.REQUEST_VERIFY_THEN_CHANGE_PIN)
        } else {
            launchCreatePin(PinRequest.REQUEST_CHANGE_PIN)
        }
    }

    /**
     * Apply button accessibility roles to interactive items.
     */
    private fun applyButtonStyles() {
        // set button accessibility roles
        binding.pinSwitch.let {
            AccessibilityUtils.setRoleDescription(it, Button::class.simpleName)
        }
        binding.changePinButton.let {
            AccessibilityUtils.setRoleDescription(it, Button::class.simpleName)
        }
    }

    /**
     * Launched by onCreateView().  Sets up the top toolbar.
     */
    private fun setupToolbar() {
        // A detached fragment has no activity, and the toolbar is then left unset.
        val activity = activity as AppCompatActivity?
        activity?.apply {
            setSupportActionBar(binding.toolbarLayout.toolbar)
            binding.toolbarLayout.toolbarTitle.setText(ResourceIds.securityTitle)
            val supportActionBar = supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun showSnackbar(@StringRes messageRes: Int) {
        CustomSnackbar.factory.makeWithResId(messageRes, Severity.SUCCESS, themeColors.value)
            .showOnView(binding.root)
    }

    override fun listenForLayout() {
        listenForLayoutReady()
    }

    override fun requestInitialFocus() {
        // Move the focus back to the toolbar after a theme change
        ToolbarFocusHelper.focusFirstImageButton(binding.toolbarLayout.toolbar, context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setup MenuProvider by listening to the lifecycle of View
        viewLifecycleOwnerLiveData.observe(this, Observer { viewLifecycleOwner ->
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                // Tied to each view lifecycle, so the provider is removed when the view is
                // destroyed and added again for every new view.
                context.addMenuProvider(this, viewLifecycleOwner)
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Setup the ViewModel connected to this fragment
        viewModel = ViewModelProvider(this, viewModelFactory).get(PinViewModel::class.java)

        // Setup databinding to the view
        binding = DataBindingUtil.inflate(inflater, LayoutIds.pinSettings, container, false)
        binding.lifecycleOwner = viewLifecycleOwner   // data updates with GUI as long as GUI is instantiated
        binding.viewModel = viewModel
        binding.themeColors = themeColors
        binding.lifecycleOwner = viewLifecycleOwner

        // setup click listeners
        binding.pinSwitch.setOnClickListener { view -> onRequirePinClicked(view) }
        binding.changePinButton.setOnClickListener { view -> onChangePinClicked(view) }

        // Toolbar setup reads the binding, so it must run after inflation.
        setupToolbar()
        applyButtonStyles()

        return binding.root
    }
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Cancelled or failed results change nothing, and the PIN state stays as it was.
            if (resultCode == Activity.RESULT_OK) {
                when (PinRequest.fromCode(requestCode)) {
                    PinRequest.REQUEST_CHANGE_PIN -> showSnackbar(ResourceIds.pinChangeSuccess)
                    // Verify success so now launch create PIN flow
                    PinRequest.REQUEST_VERIFY_THEN_CHANGE_PIN -> launchCreatePin(PinRequest.REQUEST_CHANGE_PIN)
                    // Successfully set required PIN so enable the switch
                    PinRequest.REQUEST_CREATE_REQUIRED_PIN -> viewModel.enablePin()
                    // Verify success so now disable the PIN
                    PinRequest.REQUEST_VERIFY_THEN_DISABLE_PIN -> viewModel.disablePin()
                    else -> super.onActivityResult(requestCode, resultCode, data) // not handled
                }
            }
            else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Up navigation goes through the back dispatcher so any registered back callbacks
            // still run.
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }
}
