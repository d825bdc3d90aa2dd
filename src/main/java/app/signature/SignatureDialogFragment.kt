/*
 * Shows a bottom sheet that collects a signature for one parameter input, either drawn on a
 * signature view or typed as a name, and hands it to a ParameterViewModel shared with the host
 * activity. newInstance packs every argument into a bundle, and getters unpack it again on each
 * read. onAttach injects dependencies, obtains both view models, builds the ActionManager and
 * starts the parameter document, so onCreate and onCreateView depend on it having run first.
 * Template updates and stored text arrive through LiveData observers that switch the submit and
 * clear buttons on and off. Alert results come back through the AlertListener methods, which show
 * a snackbar and dismiss the dialog.
 */
package app.signature

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import alert.AlertSummaryFormatter
import app.accessibility4.makeVisible
import app.alerts.SnackbarAlertManager
import app.databinding.FragmentSignatureBinding
import app.dialogs2.applyEnabledState
import app.storage.FileVault
import app.injection.app.ParameterViewModel
import logging.Logger
import app.resources2.ResourceIds
import theme.ThemeColors
import app.ui.ColorUtils2
import app.util.AlertResultIntents
import app.util.ExpandedBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ActionManager.AlertListener
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.SnackbarFactory2
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.sdk.rest.responces.AlertResponse
import java.io.FileNotFoundException
import java.util.NoSuchElementException
import javax.inject.Inject
import com.google.android.material.R.id as f
import org.parceler.Parcels

/**
 * Implements AlertListener so the ActionManager it is handed to in initActionManager can report
 * alert results back to this dialog.
 */
class SignatureDialogFragment : ExpandedBottomSheetFragment(), AlertListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsProvider: javax.inject.Provider<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var messageManager: SnackbarAlertManager

    @Inject
    lateinit var alertTextProvider: AlertSummaryFormatter

    /**
     * Activity-scoped, so the stored signature values and template survive this dialog; assigned
     * in onAttach only when an activity is present, yet onCreate and onCreateView read it
     * unconditionally.
     */
    private lateinit var parameterViewModel: ParameterViewModel

    /**
     * Fragment-scoped; holds typed signature text, and it is reset to null whenever a drawing
     * replaces the text.
     */
    private lateinit var viewModel: SignatureViewModel

    private lateinit var binding: FragmentSignatureBinding

    /**
     * Assigned only when an activity exists at attach time; it is used by submitting, by both
     * alert callbacks and by the snackbar builders.
     */
    private lateinit var actionManager: ActionManager

    /**
     * Not cached: each read unwraps the Parceler parcel from the arguments again.
     */
    private val redirection: Redirection?
        get() = Parcels.unwrap<Redirection>(safeArguments.getParcelable(ARG_ACTION_MODEL))

    private val parameterData: ParameterData?
        get() {
            val parcelableExtra = Parcels.unwrap<ParameterData>(safeArguments.getParcelable(ARG_PARAMETER_DATA))
            return parcelableExtra
        }

    private val previousDocumentId: String?
        get() = safeArguments.getString(ARG_PARAMETER_PREVIOUS_DOCUMENT_ID)

    private val parameterButtonId: String?
        get() = safeArguments.getString(ARG_PARAMETER_BUTTON_ID)
    private val documentId: String?
        get() = safeArguments.getString(ARG_DOCUMENT_ID)
    private val selectedGroupId: String?
        get() = safeArguments.getString(ARG_SELECTED_GROUP_ID)
    private val offlineDataSourceDocumentCacheKey: String?
        get() = safeArguments.getString(ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY)

    /**
     * Reverses the ParamValue.wrapParcelList call made in newInstance under the same key.
     */
    private val documentParamValues: List<ParamValue<*>>?
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable(ARG_PARAMETER_DOCUMENT_PARAMS_VALUE))
    private val filterValues: List<ParamValue<*>>?
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable(ARG_FILTER_VALUES))

    private val input: Input?
        get() = safeArguments.getParcelable(ARG_INPUT_KEY)

    private val locationTracking: LocationTracking?
        get() = safeArguments.getParcelable(ARG_LOCATION_TRACKING)

    /**
     * Kept as a single field so that submitTextSignature can remove exactly the instance
     * registered in onCreate; a new function reference would not match it.
     */
    private val templateModelObserver = Observer<ParameterTemplateModel>(::onTemplateModelUpdated)

    /**
     * If no activity is attached, actionManager stays uninitialized. The default cache key comes
     * straight from the arguments and may be null.
     */
    private fun initActionManager() {
        val activity = activity
        if (activity != null) {
            actionManager = ActionManager(this, activity)
            actionManager.setDefaultCacheKey(offlineDataSourceDocumentCacheKey)
        }
    }

    /**
     * Returns without starting anything when no redirection was passed; otherwise forwards the
     * argument values, with null as the third argument.
     */
    private fun submitParameters() {
        parameterViewModel.startParameterDocument(
            redirection ?: return,
            parameterData,
            null,
            documentParamValues,
            actionManager,
            parameterButtonId,
            filterValues,
            documentId,
            selectedGroupId,
            locationTracking
        )
    }

    /**
     * Sets up the listeners, hands the file vault to the signature view before any earlier
     * signature is restored, and sets the starting button states.
     */
    private fun setupViews() {
        binding.typeNameButton.setOnClickListener {
            ParameterNameSignatureBottomSheetFragment.show(
                childFragmentManager,
                input
            )
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.signatureView.setFileVault(fileVault)

        // Restores an earlier value when the shared view model already holds signatures, for
        // example when the dialog is opened again for the same input.
        if (parameterViewModel.signatureValues.isNotEmpty()) {
            showExistingSignature()
        }

        // Drawing and typing exclude each other: a non-empty drawing hides the name field and
        // clears the typed signature. An empty canvas shows the field again but does not disable
        // submit.
        binding.signatureView.setSignatureViewListener { isEmpty ->
            if (!isEmpty) {
                updateSubmitEnabled(true, themeColorsProvider.get())
                binding.nameText.visibility = View.GONE
                viewModel.setSignature(null)
            } else {
                binding.nameText.visibility = View.VISIBLE
            }
            binding.clearButton.applyEnabledState(
                !isEmpty,
                themeColorsProvider.get()
            )
        }
        // Disables the clear button itself before clearSignature resets both input modes.
        binding.clearButton.setOnClickListener {
            binding.clearButton.applyEnabledState(
                false,
                themeColorsProvider.get()
            )
            clearSignature()
        }
        // The clear button starts disabled; the stroke listener or onCredentialsApplied turns it
        // on.
        binding.clearButton.applyEnabledState(false, themeColorsProvider.get())

        // A mandatory input starts with submit disabled and an optional one with it enabled; a
        // null mandatory flag leaves the button as it is.
        binding.input?.mandatory?.let {
            updateSubmitEnabled(!it, themeColorsProvider.get())
        }

        binding.footer.submitButton.setText(getString(ResourceIds.btn_submit))
        binding.footer.submitButton.setOnClickListener {
            submitTextSignature()
        }

        binding.nameText.hint = input?.placeholder
    }

    /**
     * Chooses the mode by the name field. If it is empty, the drawing is saved and the callback's
     * path is encoded to Base64 and stored as IMAGE, with the path as the value. Otherwise the
     * typed text is sent as is, with type TEXT. Either way the action then runs with the previous
     * document id.
     */
    private fun submitTextSignature() {
        val input = input ?: return
        if (binding.nameText.text.isNullOrEmpty()) {
            binding.signatureView.saveSignature {
                val base64Sign = encodeFileToBase64(it)
                parameterViewModel.setSignatureAndValue(
                    input,
                    SignInputForm(base64Sign, SignType.IMAGE),
                    it
                )
                parameterViewModel.executeAction(actionManager, previousDocumentId)
            }
        } else {
            val base64Sign = binding.nameText.text.toString()
            parameterViewModel.setSignatureAndValue(
                input,
                SignInputForm(base64Sign, SignType.TEXT),
                binding.nameText.text.toString()
            )
            parameterViewModel.executeAction(actionManager, previousDocumentId)
        }
        // Runs right after the save is started, not inside its callback, so later template updates
        // no longer rewrite the fields after submission.
        parameterViewModel.templateLiveData.removeObserver(templateModelObserver)
    }

    /**
     * Resets the canvas, the typed text and the view model's signature, then sets the submit state
     * from the mandatory flag just as setupViews does.
     */
    private fun clearSignature() {
        binding.signatureView.clear()
        binding.input?.mandatory?.let {
            updateSubmitEnabled(!it, themeColorsProvider.get())
        }
        binding.nameText.text = null
        viewModel.setSignature(null)
    }

    /**
     * Looks up the stored value by the input's name and replaces the binding's input with the one
     * from the arguments. For a mandatory input, submit is enabled only if the canvas has strokes:
     * mandatory with an empty canvas means disabled. onCredentialsApplied may then enable it
     * again.
     */
    private fun onTemplateModelUpdated(model: ParameterTemplateModel) {
        val text = model.parameterData.inputValues?.get(input?.name) as? String
        binding.input = input
        binding.input?.mandatory?.let {
            val submitEnabled = if (it) !binding.signatureView.isEmpty() else true
            updateSubmitEnabled(submitEnabled, themeColorsProvider.get())
        }
        onCredentialsApplied(text)
    }

    /**
     * getValue throws NoSuchElementException when no entry exists for the input; this is caught
     * and logged, which leaves the view empty. An empty stored string returns early without
     * changing either mode.
     */
    private fun showExistingSignature() {
        try {
            val base64Sign: String
            base64Sign = parameterViewModel.signatureValues.getValue(binding.input)
            if (base64Sign.isEmpty()) return
            // A stored ".png" value is a drawn signature; anything else is typed text
            if (base64Sign.endsWith(".png")) {
                binding.signatureView.setSignature(base64Sign)
                binding.nameText.visibility = View.GONE
            } else {
                viewModel.setSignature(base64Sign)
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = base64Sign
            }
        } catch (e: NoSuchElementException) {
            Logger.log(e, "No signature for resume")
        }
    }

    /**
     * Fed by both the template observer and signatureLiveData. Null or blank text is ignored.
     * Non-blank text switches to typed mode: the canvas is cleared, the text is shown, and the
     * clear and submit buttons are enabled.
     */
    private fun onCredentialsApplied(text: String?) {
        text?.let {
            if (text.isNotBlank()) {
                binding.clearButton.applyEnabledState(true, themeColorsProvider.get())
                updateSubmitEnabled(true, themeColorsProvider.get())
                binding.signatureView.clear()
                binding.nameText.makeVisible()
                binding.nameText.text = text
            }
        }
    }

    /**
     * Controls taps through isClickable, not isEnabled. The disabled look applies the accent
     * colour at 0.25 opacity to both the button and its text.
     */
    private fun updateSubmitEnabled(isEnabled: Boolean, colors: ThemeColors) {
        binding.footer.submitButton.isClickable = isEnabled
        if (isEnabled) {
            binding.footer.setButtonColor(colors.accentColor)
            binding.footer.setButtonTextColor(colors.accentColor)
        } else {
            binding.footer.setButtonColor(ColorUtils2.withOpacity(colors.accentColor, 0.25f))
            binding.footer.setButtonTextColor(ColorUtils2.withOpacity(colors.accentColor, 0.25f))
        }
    }

    /**
     * Formats alert text only while the context has resources. Null or empty text falls back to a
     * generic error snackbar; otherwise the ActionManager builds an alert snackbar with the flag
     * true.
     */
    private fun showAlertSnackbar(alerts: List<AlertModel>, goOffline: Boolean) {
        val alertText = if (context?.resources != null) {
            alertTextProvider.formatAlertSummary(alerts)
        } else {
            null
        }

        val snackbar = if (alertText.isNullOrEmpty()) {
            SnackbarFactory2.errorSnackbar(
                getString(ResourceIds.msg_anErrorOccurred),
                themeColorsProvider.get()
            )
        } else {
            actionManager.buildAlertSnackbar(alerts, alertText, true, goOffline)
        }

        showSnackbar(snackbar)
    }

    /**
     * When the dialog appears, stretches the Material bottom sheet container, found by its
     * design_bottom_sheet id, to fill the parent in both directions. If the view is not found,
     * nothing changes.
     */
    private fun setFullScreenOnShow(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { thisDialog: DialogInterface ->
            val d = thisDialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(f.design_bottom_sheet)
            bottomSheet?.let {
                val params = it.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }
        }
    }

    private fun showSnackbar(snackbar: CustomSnackbar) {
        messageManager.show(snackbar, view)
    }

    /**
     * Opens the saved file by path through the vault and reads all its bytes, closing the stream
     * with use. Base64.DEFAULT inserts line breaks into long output.
     */
    @Throws(FileNotFoundException::class)
    fun encodeFileToBase64(string: String): String {
        val input = fileVault.openFile(string)
        val bytes = input.use { it.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * The snackbar is shown before dismissing, through the fragment's current view.
     */
    override fun showAlerts(alertModels: List<AlertModel>, goOffline: Boolean) {
        showAlertSnackbar(alertModels, goOffline)
        dismiss()
    }

    /**
     * Wraps the alerts and navigation target in a result intent and passes it to the ActionManager
     * as if an activity had returned RESULT_OK with the fixed request code 3334. It then shows a
     * snackbar and dismisses the dialog.
     */
    override fun showAlertsWithNavigation(
        alerts: List<AlertModel>,
        hasModificationAlert: Boolean,
        screen: DestinationScreen?,
        redirection: Redirection?,
        pendingAttachments: Map<String, AlertResponse.AttachmentResponse>?,
        goOffline: Boolean
    ) {
        val result = AlertResultIntents.createResultIntent(
            alerts,
            hasModificationAlert,
            screen,
            redirection,
            goOffline
        )
        actionManager.handleActivityResult(
            3334,
            Activity.RESULT_OK,
            result
        )
        showAlertsSnackbar(alerts, goOffline)
        dismiss()
    }

    /**
     * Unlike showAlertSnackbar, shows nothing when the text is null or empty, and passes false as
     * the third flag.
     */
    private fun showAlertsSnackbar(alerts: List<AlertModel>, goOffline: Boolean) {
        val alertText = if (context?.resources != null) {
            alertTextProvider.formatAlertSummary(alerts)
        } else {
            null
        }

        if (!alertText.isNullOrEmpty()) {
            val snackbar = actionManager.buildAlertSnackbar(alerts, alertText, false, goOffline)
            showSnackbar(snackbar)
        }
    }

    /**
     * The order matters: injection provides viewModelFactory, the view models need it, and
     * submitParameters needs the actionManager created just before it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        activity?.let {
            parameterViewModel =
                ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
        }

        viewModel = ViewModelProvider(this, viewModelFactory)[SignatureViewModel::class.java]
        initActionManager()
        submitParameters()
    }

    /**
     * Cancelling by tapping outside or pressing back dismisses the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * Both observers use the fragment, not its view, as lifecycle owner, and they rely on
     * parameterViewModel and viewModel having been set in onAttach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parameterViewModel.templateLiveData.observe(this, templateModelObserver)
        viewModel.signatureLiveData.observe(this, ::onCredentialsApplied)
    }

    /**
     * Only landscape gets the full-screen stretch; portrait keeps the base class's sheet size.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreenOnShow(dialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's input is first taken from the view model's pendingInput;
        // onTemplateModelUpdated later replaces it with the input from the arguments.
        binding = FragmentSignatureBinding.inflate(inflater, container, false)
        binding.themeColors = themeColorsProvider.get()
        binding.signatureView.setSignatureColor(themeColorsProvider.get().signatureColor)
        binding.input = parameterViewModel.pendingInput
        setupViews()
        return binding.root
    }

    /**
     * Keys of the argument bundle; each getter above reads back exactly one of them.
     */
    companion object {

        private const val ARG_ACTION_MODEL = "action_model"
        private const val ARG_DOCUMENT_ID = "document_id"
        private const val ARG_INPUT_KEY = "input_key"
        private const val ARG_PARAMETER_BUTTON_ID = "parameter_button_id"
        private const val ARG_PARAMETER_DATA = "parameter_data"
        private const val ARG_FILTER_VALUES = "filter_values"
        private const val ARG_PARAMETER_PREVIOUS_DOCUMENT_ID = "parameter_previous_document_id"
        private const val ARG_PARAMETER_DOCUMENT_PARAMS_VALUE = "parameter_document_params_value"
        private const val ARG_SELECTED_GROUP_ID = "selected_group_id"
        private const val ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY = "offline_data_source_document_cache_key"
        private const val ARG_LOCATION_TRACKING = "location_tracking"

        /**
         * Stores every argument, including nulls. Redirection and parameterData are wrapped with
         * Parceler, the list values with ParamValue.wrapParcelList, and input and location
         * tracking are stored directly as Parcelables.
         */
        @JvmStatic
        fun newInstance(
            redirection: Redirection,
            parameterData: ParameterData?,
            previousDocumentId: String?,
            documentParamValues: List<ParamValue<*>>?,
            buttonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            input: Input,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?
        ): SignatureDialogFragment {
            val fragment = SignatureDialogFragment()
            val argBundle = Bundle().apply {
                putParcelable(ARG_ACTION_MODEL, Parcels.wrap(redirection))
                putParcelable(
                    ARG_PARAMETER_DOCUMENT_PARAMS_VALUE,
                    ParamValue.wrapParcelList(documentParamValues)
                )
                putParcelable(ARG_PARAMETER_DATA, Parcels.wrap(parameterData))
                putString(ARG_PARAMETER_PREVIOUS_DOCUMENT_ID, previousDocumentId)
                putString(ARG_PARAMETER_BUTTON_ID, buttonId)
                putString(ARG_DOCUMENT_ID, documentId)
                putString(ARG_SELECTED_GROUP_ID, selectedGroupId)
                putParcelable(ARG_FILTER_VALUES, ParamValue.wrapParcelList(filterValues))
                putParcelable(ARG_INPUT_KEY, input)
                putString(ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY, offlineDataSourceDocumentCacheKey)
                putParcelable(ARG_LOCATION_TRACKING, locationTracking)
            }
            fragment.safeArguments = argBundle
            return fragment
        }
    }
}
