/*
 * Binds a page holding one signature input, which can be filled by typing text or by drawing. bind
 * sets currentInput and the view listeners, and the other methods return early until it has run.
 * When drawing finishes, typed text wins and is stored as both form and value. Otherwise the
 * drawing is saved to a file, read back, Base64-encoded and stored with its path as the value.
 */
package app.indoormap.parameters

import android.util.Base64
import android.view.View
import app.databinding.SignatureBinding
import app.dialogs2.applyEnabledState
import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import app.storage.FileVault
import theme.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType

class SignatureViewHolder(
    private val binding: SignatureBinding,
    private val actionsHandler: ParameterListener?,
    private val themeColors: ThemeColors,
    private val fileVault: FileVault,
    private val viewModel: ParameterViewModel?,
) : PageViewHolder2(binding.getRoot()) {
    /**
     * Set by bind; the save and clear steps do nothing while it is null.
     */
    private var currentInput: Input? = null

    init {
        binding.setStatusModel(themeColors)
    }

    /**
     * When the view reports false, the typed-text line is hidden; the icon then gets the negated
     * flag.
     */
    private fun updateClearButton(enabled: Boolean) {
        if (!enabled) {
            binding.subtitleText.visibility = View.GONE
        }
        binding.iconView.applyEnabledState(!enabled, themeColors)
    }

    /**
     * Only a finish with content triggers a save, so an empty canvas leaves the stored value
     * alone.
     */
    private fun onSignatureFinished(hasContent: Boolean) {
        if (hasContent) saveTypedOrCapturedSignature()
    }

    /**
     * The arrow removes this input through the listener; nothing happens when no listener is set.
     */
    private fun onSaveClicked(input: Input, view: View) {
        actionsHandler?.removeInput(input)
    }

    private fun onClearClicked(view: View) {
        binding.iconView.applyEnabledState(false, themeColors)
        clearSignature()
    }

    /**
     * Clears the stored value, the drawing, the cached signature entry keyed by the binding's
     * input and the typed text, in that order.
     */
    private fun clearSignature() {
        val input = currentInput ?: return
        viewModel?.setInputValue(input, null)
        binding.signatureView.clear()
        viewModel?.signatureValues?.remove(binding.input)
        binding.subtitleText.setText(null as CharSequence?)
    }

    private fun encodeBitmap(fullPath: String): String {
        // The file must open, because a null result from openFile makes the !! throw.
        val bytes = fileVault.openFile(fullPath)!!.readBytes()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    // Typed text takes precedence; otherwise a drawn signature is saved to a file first.
    private fun saveTypedOrCapturedSignature() {
        val input = currentInput ?: return
        val typedSignature = binding.subtitleText.text
        if (!typedSignature.isNullOrEmpty()) {
            val typedSignatureString = typedSignature.toString()

            viewModel?.setSignatureAndValue(
                input,
                SignInputForm(typedSignatureString, SignType.TEXT),
                typedSignatureString
            )
        } else if (!binding.signatureView.isEmpty()) {
            // Saving happens through the callback, which receives the path of the stored file.
            binding.signatureView.saveSignature {
                saveSignatureImage(input, it)
            }
        }
    }

    private fun saveSignatureImage(input: Input, path: String) {
        // Without a view model the file is not encoded and nothing is recorded.
        val viewModel = viewModel ?: return
        val base64Encoded = encodeBitmap(path)
        viewModel.setSignatureAndValue(
            input,
            SignInputForm(base64Encoded, SignType.IMAGE),
            path
        )
    }

    fun bind(item: PageWithData) {
        // first() throws if the page has no visible input; PageListAdapter chooses this holder
        // only when there is exactly one.
        val input = item.page.allVisibleInputs.first()
        currentInput = input
        binding.setInput(input)
        binding.signatureView.setFileVault(fileVault)
        // Listeners are replaced on every bind and capture this bind's input, so a recycled holder
        // acts on the new page.
        binding.signatureView.setSignatureViewListener { updateClearButton(it) }
        binding.signatureView.setSignatureFinishedViewListener { isSigned -> onSignatureFinished(isSigned) }
        binding.arrowIcon.setOnClickListener { onSaveClicked(input, it) }
        binding.iconView.setOnClickListener { onClearClicked(it) }
        // A String in the page values wins; otherwise the view model's cached signature for this
        // input is used.
        val fullPath = item.values[input.name] as? String ?: viewModel?.signatureValues?.get(input)
        if (!fullPath.isNullOrEmpty()) {
            // A stored ".png" path is a drawn signature; any other value is typed text.
            if (fullPath.endsWith(".png")) {
                binding.signatureView.setSignature(fullPath)
                binding.subtitleText.visibility = View.GONE
            } else {
                binding.signatureView.clear()
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = fullPath
                binding.iconView.applyEnabledState(true, themeColors)
                // Saves the typed text again on each bind, writing it back to the view model as a
                // TEXT form.
                saveTypedOrCapturedSignature()
            }
        } else {
            // With no stored value, the canvas and text are emptied and the clear icon is
            // disabled.
            binding.signatureView.clear()
            binding.subtitleText.setText(null as CharSequence?)
            binding.iconView.applyEnabledState(false, themeColors)
            binding.subtitleText.visibility = View.VISIBLE
        }
    }
}
