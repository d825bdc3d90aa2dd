/*
 * Collects a signature for the pending parameter input, either drawn on the pad or typed as a
 * name, and hands it to the activity-scoped ParameterViewModel. onAttach resolves both view
 * models, and onCreate observes the typed name in SignatureViewModel. onCreateView inflates the
 * binding and wires the listeners, then restores any value already stored for the input. A drawing
 * and a typed name exclude each other: new strokes drop the name, and an applied name clears the
 * pad. On submit, saveSignature stores the result and then navigates back.
 */
package app.signature

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import common.R
import dagger.android.support.DaggerFragment as i_2
import app.databinding.ImageParameterBinding
import java.util.NoSuchElementException
import javax.inject.Inject
import logging.Logger
import app.injection.app.ParameterViewModel
import app.storage.FileVault
import app.dialogs2.applyEnabledState
import theme.ThemeColors
import app.accessibility4.makeVisible

class SignatureFragment : i_2(), MenuProvider {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SignatureViewModel
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var binding: ImageParameterBinding

    /**
     * The typed field wins, but the value stored comes from viewModel.signature. If the field has
     * text while that value is null, nothing is stored and the screen stays open. With no name and
     * an empty pad, the pending state is cleared and the screen closes without saving.
     */
    private fun submitSignature() {
        // A typed name takes precedence over the drawing pad
        val typedName = binding.text.text
        if (!typedName.isNullOrEmpty()) {
            viewModel.signature?.let { path ->
                saveSignature(path)
            }
            return
        }

        if (binding.signatureView.isEmpty()) {
            parameterViewModel.clearPendingInputState()
            parameterViewModel.handleBackPressed()
            return
        }

        binding.signatureView.saveSignature { path ->
            saveSignature(path)
        }
    }

    /**
     * The ".png" suffix is the only test. A path like "x.png" becomes an IMAGE form holding the
     * file's bytes in Base64, and any other string is sent as-is as TEXT. The raw path, not the
     * Base64, goes into signatureValues so restoreSignature can redraw it later.
     */
    private fun saveSignature(path: String) {
        if (path.endsWith(".png")) {
            parameterViewModel.putInputValue(
                SignInputForm(
                    encodeImageToBase64(path),
                    SignType.IMAGE
                )
            )
        } else {
            parameterViewModel.putInputValue(
                SignInputForm(
                    path,
                    SignType.TEXT
                )
            )
        }

        parameterViewModel.setSignatureValue(parameterViewModel.pendingInput, path)
        parameterViewModel.handleBackPressed()
    }

    /**
     * getValue throws NoSuchElementException when no entry exists for this input. The exception is
     * caught and logged instead of failing view creation.
     */
    private fun restoreSignature() {
        try {
            val signatureValue =
                parameterViewModel.signatureValues.getValue(binding.getInput())
            if (signatureValue.isNullOrEmpty()) return

            // PNG paths are drawn signatures, anything else is a typed name
            if (signatureValue.endsWith(".png")) {
                binding.signatureView.setSignature(signatureValue)
                binding.text.visibility = View.GONE
            } else {
                viewModel.setSignature(signatureValue)
            }
        } catch (e: NoSuchElementException) {
            Logger.logError(e, "No signature for resume")
        }
    }

    /**
     * Null or blank names are ignored. A real name clears the drawing and shows the text field,
     * and it enables the clear button only when theme colors are present.
     */
    private fun onCredentialsApplied(name: String?) {
        if (name != null && !name.isBlank()) {
            binding.signatureView.clear()
            themeColorsLiveData.value?.let {
                binding.clear.applyEnabledState(true, it)
            }
            binding.text.makeVisible()
            binding.text.text = name
        }
    }

    /**
     * The whole file is read into memory, and use closes the stream even if reading throws.
     * Base64.DEFAULT inserts line breaks into the output.
     */
    private fun encodeImageToBase64(imagePath: String): String {
        val stream = fileVault.openFile(imagePath)
        val bytes = stream.use { it.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Dropping the map entry keeps a later visit to this input from restoring the cleared
     * signature.
     */
    private fun clearSignature() {
        binding.signatureView.clear()
        val parameterValues = parameterViewModel.signatureValues
        parameterValues.remove(binding.getInput())
        binding.text.text = null
        binding.clear.isEnabled = false
    }

    private fun setupActionBar() {
        // Returns early when the fragment is not attached to an activity.
        val activity = activity as AppCompatActivity? ?: return
        activity.setSupportActionBar(binding.sheetBinding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupListeners() {
        binding.clearButton.setOnClickListener { openSignDialog(it) }
        binding.signatureView.setFileVault(fileVault)

        // Restoring runs before the change listener is set.
        if (!parameterViewModel.signatureValues.isEmpty()) {
            restoreSignature()
        }

        binding.signatureView.setSignatureViewListener { isEmpty -> onSignatureChanged(isEmpty) }
        binding.clear.setOnClickListener { onClearClicked(it) }

        binding.toolbarBinding.button.setText(getString(R.string.submit))
        binding.toolbarBinding.button.setOnClickListener { onSubmitButtonClicked(it) }

        // The clear button starts disabled, and it is styled only once theme colors have a value.
        themeColorsLiveData.value?.let {
            binding.clear.applyEnabledState(false, it)
        }
    }

    private fun openSignDialog(view: View?) {
        childFragmentManager.let {
            ParameterNameSignatureBottomSheetFragment.show(it)
        }
    }

    /**
     * The clear button follows whether the pad has strokes. A non-empty pad also drops the typed
     * name in both the field and the view model, so submit falls through to the drawing.
     */
    private fun onSignatureChanged(isEmpty: Boolean) {
        if (!isEmpty) {
            binding.text.visibility = View.GONE
            viewModel.setSignature(null)
            binding.text.text = null
        }
        themeColorsLiveData.value?.let {
            binding.clear.applyEnabledState(!isEmpty, it)
        }
    }

    private fun onClearClicked(view: View?) {
        themeColorsLiveData.value?.let {
            binding.clear.applyEnabledState(false, it)
        }
        clearSignature()
    }

    private fun onSubmitButtonClicked(view: View?) {
        submitSignature()
    }

    /**
     * viewModel is set in onAttach, which runs before onCreate. The fragment itself is the
     * observer owner, so the observation outlives individual views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credentialsLiveData = viewModel.signatureLiveData
        credentialsLiveData.observe(this, this::onCredentialsApplied)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageParameterBinding.inflate(inflater, container, false)
        // This must precede setupListeners, because restore and clear key signatureValues by
        // binding.getInput().
        binding.setInput(parameterViewModel.pendingInput)
        binding.setPageLiveData(themeColorsLiveData)
        setupListeners()
        setupActionBar()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Activity scope lets the stored values and pending input be shared with the host and
        // outlive this fragment. If activity is null, the property stays uninitialized.
        activity?.let { parentActivity ->
            parameterViewModel = ViewModelProvider(parentActivity, viewModelFactory)
                .get(ParameterViewModel::class.java)
        }

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SignatureViewModel::class.java)

        // Registering with the view's lifecycle owner removes the menu provider when that view is
        // destroyed, and each new view registers again.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    /**
     * The toolbar up arrow behaves like back, and other items are left unhandled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            parameterViewModel.handleBackPressed()
            return true
        }
        return false
    }

    companion object {
        fun newInstance(): SignatureFragment {
            return SignatureFragment()
        }
    }
}
