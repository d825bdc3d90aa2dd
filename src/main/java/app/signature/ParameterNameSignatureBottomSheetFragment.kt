/*
 * A bottom sheet where the user types a name as a signature. onAttach injects dependencies and
 * resolves the shared view models from the hosting fragment or activity. onCreateView inflates the
 * layout and wires the listeners. The keyboard's done action calls submitInput, which routes the
 * text to the parameter view model, the signature view model or both, depending on the input and
 * the parent, and then dismisses the sheet.
 */
package app.signature

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.ParameterNameSignatureBottomSheetBinding
import app.injection.app.ParameterTemplateFragment
import app.injection.app.ParameterViewModel
import app.resources2.QuestionnaireViewStyles
import app.storage.FileVault
import theme.ThemeColors
import app.util.ExpandedBottomSheetFragment
import app.viewmodel.ViewModelFactory2
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Inject

class ParameterNameSignatureBottomSheetFragment : ExpandedBottomSheetFragment() {

    @Inject lateinit var themeColors: ThemeColors

    @Inject lateinit var fileVault: FileVault

    @Inject lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var signatureViewModel: SignatureViewModel

    /**
     * Read again on each access from the arguments set by newInstance; it is null when the sheet
     * was shown without an input.
     */
    private val input: Input?
        get() = safeArguments.getParcelable(KEY_INPUT)

    private lateinit var binding: ParameterNameSignatureBottomSheetBinding

    companion object {
        private const val KEY_INPUT = "input_key"

        fun newInstance(input: Input?) =
            ParameterNameSignatureBottomSheetFragment().apply {
                val args = Bundle()
                args.putParcelable(KEY_INPUT, input)
                safeArguments = args
            }

        fun show(
            fragmentManager: FragmentManager,
            input: Input? = null) {
            // When input is left at its null default, submitInput updates only the signature view
            // model, and only for parents other than SignatureDialogFragment or
            // ParameterTemplateFragment.
            newInstance(input = input).show(
                fragmentManager,
                "ParameterNameSignatureBottomSheetFragment")
        }
    }

    /**
     * Order matters: the view models from the dialog parent or activity are set first, and a
     * SignatureFragment or SignatureDialogFragment2 parent then replaces signatureViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).appComponent.inject(this)

        // View models are shared with the hosting dialog fragment or the parameter activity
        var owner: ViewModelStoreOwner? = parentFragment as? SignatureDialogFragment
        if(owner == null){
            owner = activity as? ParameterActivity
        }

        owner?.let {
            parameterViewModel = ViewModelProvider(it, viewModelFactory).get(ParameterViewModel::class.java)
            signatureViewModel = ViewModelProvider(it, viewModelFactory).get(SignatureViewModel::class.java)
        }

        // A signature fragment parent supplies its own signature view model
        var fragment: Fragment? = parentFragment as? SignatureFragment
        if(fragment == null){
            fragment = parentFragment as? SignatureDialogFragment2
        }

        fragment?.let { signatureViewModel = ViewModelProvider(it, viewModelFactory).get(SignatureViewModel::class.java) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog builds the dialog, because that call
        // uses the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, QuestionnaireViewStyles.FullscreenDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParameterNameSignatureBottomSheetBinding.inflate(inflater, container,false)
        binding.themeColors = themeColors

        setupListeners()

        return binding.root
    }

    private fun setupListeners(){
        binding.editText.setOnEditorActionListener(::handleEditorAction)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.dismissButton.setOnClickListener(::onDismissClicked)
    }

    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitInput()
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after submitInput.
        return false
    }

    /**
     * Both the close and dismiss buttons discard the typed text without saving it.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * With an input, the text always goes to the parameter view model, and also to the signature
     * view model when the parent is a SignatureDialogFragment or ParameterTemplateFragment.
     * Without an input, it reaches the signature view model only for other parents, for example a
     * SignatureFragment. With no input and one of those two parents, nothing is stored.
     */
    fun submitInput(){
        val signature = binding.editText.text.toString()
        input?.let {
            parameterViewModel.setInputValue(it, signature)
            if(parentFragment  is SignatureDialogFragment || parentFragment is ParameterTemplateFragment) {
                signatureViewModel.setSignature(signature)
            }
        }
        if(input == null && parentFragment !is SignatureDialogFragment && parentFragment !is ParameterTemplateFragment){
            signatureViewModel.setSignature(signature)
        }
        dismiss()
    }
}
