/*
 * Edits three advanced environment settings (mobile hop, read/write mode and a hop task number) in
 * an expanded bottom sheet and returns them as a fragment result. It is opened either with a
 * settings object or with an environment model, and the advancedSettings getter turns whichever
 * argument is present into the starting settings. These are put into the view model, the layout
 * binds to its LiveData, and the switches and text field write changes back into it. Save reads
 * the current value, rebuilds the environment model with the new settings when one was passed,
 * publishes both under REQUEST_KEY_ENVIRONMENT_ADVANCED_SETTINGS and dismisses.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.util.ExpandedBottomSheetFragment
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.auth.environments.EnvironmentModel
import databinding.EnvironmentAdvancedSettingsBinding
import app.viewmodel.ViewModelFactory2
import javax.inject.Inject
import org.parceler.Parcels
import theme.ThemeColors
import app.auth.environments.EnvironmentAdvancedSettingsViewModel

class EnvironmentAdvancedSettingsBottomSheetFragment : ExpandedBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var isDarkMode: LiveData<Boolean>

    private var _binding: EnvironmentAdvancedSettingsBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: EnvironmentAdvancedSettingsViewModel

    /**
     * Here injection runs after super.onAttach(); it still finishes before onCreateView() uses the
     * factory.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)

        (ctx.applicationContext as SkyNowApp).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EnvironmentAdvancedSettingsBinding.inflate(
            inflater,
            container,
            false
        )

        // Scoped to this fragment, so the edited settings live as long as this sheet.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[EnvironmentAdvancedSettingsViewModel::class.java]

        // Seeds the view model before the binding reads getSettings(), so the layout starts from
        // the arguments rather than an empty value.
        viewModel.setSettings(advancedSettings)

        binding.setThemeColors(themeColors)
        binding.setSettings(viewModel.getSettings())
        binding.setIsDarkMode(isDarkMode)
        // Without a lifecycle owner the bound LiveData values would not update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)

        bindListeners()

        return binding.root
    }

    private val advancedSettingsArgument: EnvironmentAdvancedSettings?
        get() = Parcels.unwrap(requireArguments().getParcelable<Parcelable>(KEY_ATTRIBUTES))

    private val environmentModelArgument: EnvironmentModel?
        get() = Parcels.unwrap(requireArguments().getParcelable<Parcelable>(KEY_ENVIRONMENT_MODEL))

    /**
     * Precedence is the settings argument, then the three fields copied from the model argument,
     * then defaults; for example a sheet opened with showEnvironmentModel(fm, null) starts with
     * both switches off and no hop task number.
     */
    private val advancedSettings: EnvironmentAdvancedSettings
        get() {
            return advancedSettingsArgument ?: environmentModelArgument?.let {
                EnvironmentAdvancedSettings(
                    isMobileHop = it.isMobileHop,
                    isReadWriteMode = it.isReadWriteMode,
                    hopTaskNumber = it.hopTaskNumber
                )
            } ?: EnvironmentAdvancedSettings(
                isMobileHop = false,
                isReadWriteMode = false,
                hopTaskNumber = null
            )
        }

    /**
     * Saving does nothing and leaves the sheet open when the view model holds no settings yet.
     */
    private fun saveAndDismiss() {
        val settings = viewModel.getSettings().value ?: return

        // Copies every field of the passed model but replaces the last three with the edited
        // settings; when the sheet was opened with settings only, this stays null.
        val environmentModel = environmentModelArgument?.let {
            EnvironmentModel(
                it.id,
                it.instanceName,
                it.url,
                it.type,
                it.minVersion,
                it.isForceLocalLogin,
                it.forceSsoId,
                it.emailSysId,
                settings.isMobileHop,
                settings.isReadWriteMode,
                settings.hopTaskNumber
            )
        }

        val bundle = Bundle().apply {
            putParcelable(KEY_RESULT_ENVIRONMENT_ADVANCED_SETTINGS, Parcels.wrap(settings))
            putParcelable(KEY_RESULT_ENVIRONMENT_MODEL, Parcels.wrap(environmentModel))
        }

        // Whoever listens for this request key receives the settings under
        // KEY_RESULT_ENVIRONMENT_ADVANCED_SETTINGS and the model under
        // KEY_RESULT_ENVIRONMENT_MODEL, both wrapped with Parcels.
        setFragmentResult(
            REQUEST_KEY_ENVIRONMENT_ADVANCED_SETTINGS,
            bundle
        )
        dismiss()
    }

    private fun bindListeners() {
        binding.mobileHopSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onMobileHopToggled(buttonView, isChecked)
        }

        binding.readWriteSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onReadWriteToggled(buttonView, isChecked)
        }

        // Only afterTextChanged does work: it passes the raw text on each edit, so the view model
        // always holds the latest typed value.
        binding.hopTaskNumber.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  { }
            override fun afterTextChanged(s: Editable?) {
                viewModel.setHopTaskNumber(s.toString())
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        binding.saveButton.setOnClickListener { onSaveClicked(it) }
    }

    /**
     * The mobile hop switch drives setFirstFlag and the read/write switch drives setSecondFlag.
     */
    private fun onMobileHopToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.setFirstFlag(isChecked)
    }

    private fun onReadWriteToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.setSecondFlag(isChecked)
    }

    private fun onSaveClicked(view: View) {
        saveAndDismiss()
    }

    /**
     * The two argument keys are private to the show functions, while the request and result keys
     * are public so callers can register for the result and read it.
     */
    companion object {
        private const val KEY_ATTRIBUTES = "environmentAdvancedSettings"
        private const val KEY_ENVIRONMENT_MODEL = "environmentModel"
        const val KEY_RESULT_ENVIRONMENT_ADVANCED_SETTINGS = "resultKeyEnvironmentAdvancedSettings"
        const val KEY_RESULT_ENVIRONMENT_MODEL = "resultKeyEnvironmentModel"
        const val REQUEST_KEY_ENVIRONMENT_ADVANCED_SETTINGS = "environment_advanced_settings_request_key"

        /**
         * Each show function puts only its own key into the arguments, so the getter for the other
         * argument returns null.
         */
        fun showAdvancedSettings(
            fragmentManager: FragmentManager,
            advancedSettings: EnvironmentAdvancedSettings
        ) {
            val bundle = Bundle().apply {
                putParcelable(KEY_ATTRIBUTES, Parcels.wrap(advancedSettings))
            }
            showFragment(fragmentManager, bundle)
        }

        fun showEnvironmentModel(
            fragmentManager: FragmentManager,
            environmentModel: EnvironmentModel?
        ) {
            val bundle = Bundle().apply {
                putParcelable(KEY_ENVIRONMENT_MODEL, Parcels.wrap(environmentModel))
            }
            showFragment(fragmentManager, bundle)
        }

        private fun showFragment(fragmentManager: FragmentManager, bundle: Bundle) {
            val fragment = EnvironmentAdvancedSettingsBottomSheetFragment()
            fragment.arguments = bundle
            fragment.show(fragmentManager, "EnvironmentAdvancedSettingsBottomSheetFragment")
        }
    }
}
