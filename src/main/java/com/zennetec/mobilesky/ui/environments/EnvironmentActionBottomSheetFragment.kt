/*
 * Shows a bottom sheet of actions for one environment: open or duplicate it, edit it, remove it,
 * or select it. The companion show() stores the model and flags in safeArguments, and setUpViews()
 * reads them back when the view is created, so the sheet must be created through show().
 * onAttach() resolves the receiver of the actions, preferring the parent fragment over the host
 * context. Every button first dismisses the sheet and then forwards the environment model to one
 * method of that listener.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import app.databinding.BaseEnvironmentItemBinding
import javax.inject.Inject
import org.parceler.Parcels
import res.R
import app.safeargs.SafeBottomSheetDialogFragment as SafeArgsBottomSheetFragment
import theme.ThemeColors

/**
 *
 * Bottom sheet fragment responsible for providing actions to edit and delete an Environment.
 */
class EnvironmentActionBottomSheetFragment : SafeArgsBottomSheetFragment() {

    /**
     * Injected in onAttach() and handed to the binding so the layout can apply the theme colours.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * show() sets this field, but a recreated fragment starts with false, so the CAN_EDIT argument
     * carries the same flag as a second source.
     */
    var canEdit = false

    /**
     * Stays null until setUpViews() runs, so reading environmentModel before onCreateView()
     * throws.
     */
    private var _environmentModel: EnvironmentModel? = null
    private val environmentModel: EnvironmentModel get() = _environmentModel!!

    // setting listener directly when the subscriber inherits from EnvironmentListener
    private var listener: EnvironmentsAdapter.EnvironmentActionListener? = null

    private var _binding: BaseEnvironmentItemBinding? = null
    private val binding: BaseEnvironmentItemBinding get() = _binding!!

    /**
     * Injection runs before super.onAttach(), so the injected fields are set before any base class
     * code that runs during attach.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)

        super.onAttach(context)

        // The parent fragment is checked first, so a sheet shown from a fragment's child manager
        // reports to that fragment even when the activity also implements the interface; if
        // neither implements it, attaching fails.
        listener = if (parentFragment is EnvironmentsAdapter.EnvironmentActionListener) {
            parentFragment as EnvironmentsAdapter.EnvironmentActionListener
        } else if (context is EnvironmentsAdapter.EnvironmentActionListener) {
            context
        } else {
            throw RuntimeException("EnvironmentListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the dialog fragment adds the returned root
        // itself.
        _binding = BaseEnvironmentItemBinding.inflate(inflater, container, false)

        setUpViews()

        return binding.root
    }

    /**
     * Fails loudly rather than showing an empty sheet when the fragment was not created through
     * show().
     */
    private fun getEnvironmentModelArgument(): EnvironmentModel =
        Parcels.unwrap<EnvironmentModel>(safeArguments.getParcelable<Parcelable>(BUNDLE_KEY_ENVIRONMENT_MODEL))
            ?: throw IllegalStateException("Cannot init this screen without EnvironmentMode. Did you create this Fragment using the show() call?")

    private fun isLoggedInEnvironment(): Boolean {
        // The flag was stored as a Parcels wrapper in show(), so it is unwrapped the same way, and
        // a missing value means not logged in.
        return Parcels.unwrap<Boolean>(safeArguments.getParcelable<Parcelable>(IS_LOGGED_IN_ENVIRONMENT)) ?: false
    }

    /**
     * The order matters: the model is stored first, because the canEdit check below reads
     * environmentModel.
     */
    private fun setUpViews() {
        _environmentModel = getEnvironmentModelArgument()
        val isLoggedInEnvironment = isLoggedInEnvironment()

        // Edit is shown only when either copy of the flag allows it, the environment is not the
        // logged-in one and its type is CUSTOM; for example canEdit true on a logged-in CUSTOM
        // environment still gives false.
        binding.setThemeColors(themeColorsLiveData)

        binding.setEnvironment(getEnvironmentModelArgument())

        // allow editing only for custom instances
        binding.setCanEdit((canEdit || safeArguments.getBoolean(CAN_EDIT)) && !isLoggedInEnvironment && environmentModel.type == EnvironmentType.CUSTOM)

        // The same flag decides the label and, through onFirstOptionClicked, the callback: a
        // logged-in environment offers Duplicate, any other offers Open.
        if  (isLoggedInEnvironment()) {
            binding.primaryActionButton.setText(R.string.environment_action_duplicate)
        } else {
            binding.primaryActionButton.setText(R.string.environment_action_open)
        }

        binding.primaryActionButton.setOnClickListener { onFirstOptionClicked(isLoggedInEnvironment) }
        binding.editButton.setOnClickListener { onSecondOptionClicked() }
        binding.removeButton.setOnClickListener { onThirdOptionClicked() }
        binding.selectButton.setOnClickListener { onFourthOptionClicked() }
    }

    /**
     * The flag is captured when the views are set up, so the click sends the callback that matches
     * the label shown.
     */
    private fun onFirstOptionClicked(isLoggedInEnvironment: Boolean) {
        // Each handler dismisses before calling the listener, and the safe call skips the callback
        // if no listener is set.
        dismiss()

        if (isLoggedInEnvironment) {
            listener?.onDuplicate(environmentModel)
        } else {
            listener?.onItemClick(environmentModel)
        }
    }

    private fun onSecondOptionClicked() {
        dismiss()
        listener?.onEdit(environmentModel)
    }

    private fun onThirdOptionClicked() {
        dismiss()
        listener?.onRemove(environmentModel)
    }

    private fun onFourthOptionClicked() {
        dismiss()
        listener?.onSelect(environmentModel)
    }

    companion object {
        private const val BUNDLE_KEY_ENVIRONMENT_MODEL = "bundle_key_environment_model"
        private const val IS_LOGGED_IN_ENVIRONMENT = "is_logged_in_environment"
        private const val CAN_EDIT = "can_edit"

        /**
         * The model and the logged-in flag are wrapped with Parcels so the getters above can
         * unwrap them; canEdit goes both into the field and into the arguments.
         */
        fun show(
            supportFragmentManager: FragmentManager,
            environmentModel: EnvironmentModel,
            isLoggedInEnvironment: Boolean,
            canEdit: Boolean = false
        ) {
            val fragment = EnvironmentActionBottomSheetFragment()
            fragment.canEdit = canEdit
            fragment.safeArguments = bundleOf(
                BUNDLE_KEY_ENVIRONMENT_MODEL to Parcels.wrap(environmentModel),
                IS_LOGGED_IN_ENVIRONMENT to Parcels.wrap(isLoggedInEnvironment),
                CAN_EDIT to canEdit
            )
            fragment.show(supportFragmentManager, "EnvironmentActionBottomSheetFragment")
        }
    }
}
