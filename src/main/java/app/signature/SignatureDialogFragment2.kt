/*
 * A bottom sheet that collects a signature for the activity-scoped ParameterViewModel's pending
 * input, either drawn on the pad or typed as a name. onAttach injects dependencies and gets both
 * view models. onCreateView binds the pending input, restores any earlier value and wires the
 * buttons. A typed name arrives through SignatureViewModel's LiveData, while drawing reports
 * through the pad listener. Choosing one of the two clears the other. Save stores the result in
 * ParameterViewModel and dismisses. Every dismiss sets isScreenLocked, so a later dialog created
 * from the same activity closes as soon as it is shown.
 */
package app.signature

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.accessibility4.makeVisible
import app.databinding.FragmentSignatureBinding
import app.dialogs2.applyEnabledState
import app.injection.app.ParameterViewModel
import logging.Logger
import app.resources2.ResourceIds
import app.storage.FileVault
import theme.ThemeColors
import app.ui.ColorUtils2
import app.util.ExpandedBottomSheetFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 * Shows the device's signature pad and 'save/clear/close' buttons**/
class SignatureDialogFragment2 : ExpandedBottomSheetFragment() {

    /**
     * Injected fields are filled by appComponent.inject in onAttach and must not be read before
     * then.
     */
    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fragment-scoped and holds only the typed name shown in nameText.
     */
    private lateinit var viewModel: SignatureViewModel
    /**
     * Shared with the activity, and assigned only when the fragment has an activity at attach
     * time; otherwise the first use throws.
     */
    private lateinit var parameterViewModel: ParameterViewModel
    /**
     * Assigned in onCreateView, so methods touching views must run after it.
     */
    private lateinit var binding: FragmentSignatureBinding

    companion object {
        fun  create(): SignatureDialogFragment2 {
            return SignatureDialogFragment2()
        }
    }

    /**
     * Reset the signature
     */
    private fun clearSignature() {
        // The observer ignores null or blank names, so the name text is cleared here by hand
        // instead of through setSignature(null).
        binding.signatureView.clear()
        binding.nameText.text = null
        val savedValues = parameterViewModel.signatureValues
        // The saved entry is keyed by the current input; removing it stops restoreSavedSignature
        // from bringing it back next time.
        savedValues.remove(binding.input)
        // Save stays usable after clearing only for a non-mandatory input, for example
        // mandatory=false gives enabled=true.
        binding.input?.mandatory?.let { updateSaveButton(!it, themeColors) }

        viewModel.setSignature(null)
    }
    /**
     * Stylized the save button depending on the enable/disable status
     */
    private fun updateSaveButton(enabled: Boolean, themeColors: ThemeColors) {
        binding.footer.submitButton.isEnabled = enabled
        if (enabled  ) {
            binding.footer.setButtonColor(themeColors.accentColor)
            binding.footer.setButtonTextColor(themeColors.accentColor)

        } else if ( !enabled) {
            // The disabled look keeps the accent colour at 25% opacity for both the button and its
            // text.
            binding.footer.setButtonColor(
                ColorUtils2.withOpacity(
                    themeColors.accentColor, 0.25f)
            )
            binding.footer.setButtonTextColor(
                ColorUtils2.withOpacity(
                    themeColors.accentColor, 0.25f)
            )
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSaveButtonClick(view: View) {
        onSaveClick()
    }

    private fun onClearClick(view: View) {
        // Disabled at once because the pad and name are about to be emptied.
        binding.clearButton.applyEnabledState(false, themeColors)
        clearSignature()
    }

    private fun onSignatureCaptureClick(view: View) {
        ParameterNameSignatureBottomSheetFragment.show(childFragmentManager)
    }


    /**
     * Priority: a typed name wins, then a drawn pad. With neither, the pending input is cleared
     * and the sheet just closes.
     */
    private fun onSaveClick() {
        if (binding.nameText.text?.isNotEmpty() == true){
            viewModel.signature?.let{saveSignature(it) }
        } else {
            if (!binding.signatureView.isEmpty()) {
                // The pad writes its image through fileVault and hands back the file name, which
                // saveSignature recognises by its .png suffix.
                binding.signatureView.saveSignature{it ->
                    saveSignature(it)
                }
            }else {
                parameterViewModel.clearPendingInputState()
                dismiss()
            }

        }
    }

    @SuppressLint("Recycle")
    private fun saveSignature(fileName: String) {
        // A .png name means a drawn image, sent Base64-encoded as IMAGE. Anything else is the
        // typed name, sent as TEXT.
        if(fileName.endsWith(".png")){
            val fileBase64Encoded = encodeImageToBase64(fileName)
            parameterViewModel.putInputValue(SignInputForm(fileBase64Encoded,SignType.IMAGE))
        }else{
            parameterViewModel.putInputValue(SignInputForm(fileName,SignType.TEXT))
        }
        // The raw file name or text, not the Base64 payload, is kept per input so the sheet can
        // restore it when reopened.
        parameterViewModel.setSignatureValue(parameterViewModel.pendingInput, fileName)
        dismiss()
    }
    private fun encodeImageToBase64(filepath: String): String {
        val inputStream = fileVault.openFile(filepath)
        val image = inputStream.use { it.readBytes() }
        // DEFAULT inserts line breaks into the encoded output.
        return Base64.encodeToString(image, Base64.DEFAULT)
    }
    private fun restoreSavedSignature() {
        try {
            val savedValues = parameterViewModel.signatureValues
            // Map.getValue throws NoSuchElementException when this input has no entry; the catch
            // below treats that as nothing to restore.
            val saved: String = savedValues.getValue(binding.input)
            if (saved.isNotEmpty()){
                if (saved.endsWith(".png")){
                    // A file name reloads the drawing and hides the name. A text value goes
                    // through the view model so the observer fills nameText.
                    binding.signatureView.setSignature(saved)
                    binding.nameText.visibility = View.GONE
                }else{
                    viewModel.setSignature(saved)
                }
            }
        } catch (e: NoSuchElementException) {
            Logger.log(e, "No signature for resume")
        }
    }

    /**
     * A non-empty drawing enables Save and drops any typed name, so only one kind of signature is
     * kept. An empty pad leaves Save unchanged.
     */
    private fun onSignatureChanged(isEmpty: Boolean) {
        if (!isEmpty) {
            updateSaveButton(true, themeColors)
            binding.nameText.visibility = View.GONE
            viewModel.setSignature(null)
        }
        binding.clearButton.applyEnabledState(!isEmpty, themeColors)
    }

    /**
     * Injection must come before the ViewModelProviders because they use the injected factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext as SkyNowApp
        app.appComponent
            .inject(this)
        val activity = this.activity
        if (activity != null) {
            parameterViewModel = ViewModelProvider(activity, viewModelFactory)[ParameterViewModel::class.java]
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[SignatureViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment lifecycle. The handler touches binding, which exists only
        // once onCreateView has run.
        viewModel.signatureLiveData.observe(this) { signature -> onCredentialsApplied(signature) }
    }

    /**
     * Null or blank values are ignored. A real name clears the drawing so only the typed signature
     * remains.
     */
    private fun onCredentialsApplied(value: String?){
        if (value.isNullOrBlank().not()) {
            updateSaveButton(true, themeColors)
            binding.clearButton.applyEnabledState(true, themeColors)
            binding.signatureView.clear()
            binding.nameText.makeVisible()
            binding.nameText.text = value

        }
    }
    /**
     * Routes back-press and outside taps through dismiss() so isScreenLocked is set on those paths
     * too.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * Runs after onAttach, so parameterViewModel is ready. A locked screen closes the sheet on
     * show and skips the landscape expansion.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (parameterViewModel.isScreenLocked) {
            setupDismissOnShow(dialog)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setupBottomSheetLayout(dialog)
        }
        return dialog
    }

    /**
     * In landscape orientation, expand the BottomSheetDialog to fill the available space.
     */
    private fun setupBottomSheetLayout(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { thisDialog ->
            expandBottomSheet(thisDialog)
        }
    }

    private fun expandBottomSheet(thisDialog: DialogInterface) {
        // design_bottom_sheet is the Material container holding this fragment's view; sizing it
        // MATCH_PARENT in both directions fills the dialog.
        val bottomSheet = (thisDialog as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
        }
    }

    /**
     * Closes the dialog as soon as its sheet is shown.
     */
    private fun setupDismissOnShow(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { thisDialog ->
            dismissIfSheetShown(
                dialog,
                thisDialog
            )
        }
    }

    /**
     * Dismisses only once the sheet view can be found in the shown dialog.
     */
    private fun dismissIfSheetShown(dismissDialog: BottomSheetDialog, thisDialog: DialogInterface) {
        val bottomSheet = (thisDialog as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)
        if (bottomSheet != null) {
            dismissDialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSignatureBinding.inflate(inflater, container, false)
        binding.themeColors = themeColors
        // Must be set before setupListeners, which reads binding.input for the restore and the
        // mandatory check.
        binding.input = parameterViewModel.pendingInput

        setupListeners()
        return binding.root
    }

    private fun setupListeners() {
            binding.typeNameButton.setOnClickListener(::onSignatureCaptureClick)
            binding.signatureView.setFileVault(fileVault)
            binding.closeButton.setOnClickListener(::onCloseClick)
            // The restore runs before the pad listener is registered.
            if (parameterViewModel.signatureValues.isNotEmpty()) restoreSavedSignature()
            binding.signatureView.setSignatureViewListener(::onSignatureChanged)
            binding.clearButton.setOnClickListener(::onClearClick)
            // Clear starts disabled even when a value was restored; drawing or a typed name
            // enables it later.
            binding.clearButton.applyEnabledState(false, themeColors)
            // A mandatory input starts with Save disabled unless a drawn signature was restored. A
            // null mandatory flag leaves the button as it is.
            binding.input?.mandatory?.let { updateSaveButton(!it || !binding.signatureView.isEmpty(), themeColors) }
            binding.footer.submitButton.text = getString(ResourceIds.saveButtonLabel)
            binding.footer.submitButton.setOnClickListener(::onSaveButtonClick)
    }

    /**
     * Every dismiss through this override locks the screen, including save, close, clear-less exit
     * and cancel.
     */
    override fun dismiss() {
        parameterViewModel.isScreenLocked = true
        super.dismiss()
    }

}
