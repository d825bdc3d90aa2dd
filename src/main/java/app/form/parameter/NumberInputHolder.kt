/*
 * Binds a numeric form input that renders as either a line field or a boxed field, picking one of
 * the two EditTexts on each bind by render type. Two ClientScriptAffectedInputViewHolder
 * instances, one per background view, are created once and given the new InputValue on every bind.
 * On bind, the stored number is formatted, with a percent sign appended for percentage inputs, and
 * one shared text watcher is moved onto the active field. Typed text is cached in the view model's
 * string cache and passed to the validator without its trailing percent sign. Losing focus may
 * clear the field according to the section cache, and an accessibility delegate makes the
 * announced text the field's content followed by a label.
 */
package app.form.parameter

import android.annotation.SuppressLint
import android.os.Handler
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accessibility4.AccessibilityUtils
import app.databinding.ParameterInputDataBinding
import app.indoormap.parameters.InputValue
import app.indoormap.parameters.TextWatcherAdapter as SimpleTextWatcher
import app.injection.app.ParameterViewModel
import app.resources2.OfflineModeController
import theme.ThemeColors
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterNumberItemUtils
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import input.form.NumberInputValidator
import java.util.Locale

class NumberInputHolder(
    val binding: ParameterInputDataBinding,
    val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler,
    themeColorsLiveData: LiveData<ThemeColors>,
    offlineModeTracker: OfflineModeController,
    private val parameterNumberItemHelper: NumberInputValidator
) : BaseInputViewHolder(binding) {

    /**
     * Reassigned on every bind to the field for the current render type; the text watcher reads
     * it, so it must not fire before the first bind.
     */
    private lateinit var editInputNumber: EditText
    private val shimmerBinder: ClientScriptAffectedInputViewHolder
    private val shimmerBoxBinder: ClientScriptAffectedInputViewHolder
    /**
     * The layout's own key listeners are captured at construction, so a non-integer bind can
     * restore them after an earlier integer bind replaced them with a digits-only listener.
     */
    private val lineKeyListener = binding.lineInput.keyListener
    private val boxKeyListener = binding.boxInput.keyListener

    init {
        // One binder per background view, line and box; when there is no view model, each gets an
        // empty MutableLiveData in place of the reference names.
        shimmerBinder = ClientScriptAffectedInputViewHolder(
            binding.lineBackgroundView,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel?.referenceNamesLiveData ?: MutableLiveData(),
            this,
            binding
        )
        shimmerBoxBinder = ClientScriptAffectedInputViewHolder(
            binding.boxBackgroundView,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel?.referenceNamesLiveData ?: MutableLiveData(),
            this,
            binding
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        inputValue: InputValue,
        shouldBeEmbedded: Boolean,
        showDivider: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        shimmerBinder.setInputValue(inputValue)
        shimmerBoxBinder.setInputValue(inputValue)

        val input = inputValue.input
        val inputNumberValue = inputValue.value
        binding.liveValue = themeColorsLiveData
        // Without a theme value the box is tinted with colour 0, which is fully transparent.
        binding.boxInput.background.setTint(
            themeColorsLiveData.value?.backgroundColor ?: 0
        )
        binding.input = input
        binding.secondModel = shimmerBinder
        binding.firstModel = shimmerBoxBinder
        // Every render type other than LINE, including PERCENTAGE and INTEGER, uses the box field;
        // the label is pointed at the chosen field so screen readers associate them.
        editInputNumber = if (input.attributes?.renderType == RenderType.LINE) {
            binding.lineInput.also {
                binding.labelText.labelFor = binding.lineInput.id
            }
        } else {
            binding.boxInput.also {
                binding.labelText.labelFor = binding.boxInput.id
            }
        }

        val text = ParameterNumberItemUtils.getPreciseFloatValue(inputNumberValue?.toString())
        // The text is checked for blankness so an empty value shows nothing rather than a lone
        // "%"; for example "12.5" is shown as "12.5%".
        if (input.attributes?.renderType == RenderType.PERCENTAGE && text.isNotBlank()) {
            editInputNumber.setText("$text%")
        } else {
            editInputNumber.setText(text)
        }
        // The watcher is attached only after setText, and it is first removed from both fields
        // because a recycled holder may have attached it to the other one.
        binding.lineInput.removeTextChangedListener(textWatcher)
        binding.boxInput.removeTextChangedListener(textWatcher)
        editInputNumber.addTextChangedListener(textWatcher)
        editInputNumber.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (view == editInputNumber) {
                    if (!hasFocus) {
                        // On blur, if the section cache marks this input false, the field is
                        // cleared, the flag is set to true and the refresh trigger is reset, so
                        // the clear happens once until the flag is set back to false.
                        viewModel?.sectionCache?.let { cache ->
                            if (cache[input.name] == false) {
                                editInputNumber.setText("")
                                cache[input.name ?: ""] = true
                                viewModel.resetRefreshTrigger()
                            }
                        }
                        KeyboardUtils.hideKeyboard(editInputNumber)
                    } else if (AccessibilityUtils.isAccessibilityEnabled(view.context)) {
                        // With accessibility on, gaining focus moves the cursor to the end of the
                        // existing text.
                        editInputNumber.setSelection(
                            (view as EditText).text?.length ?: 0
                        )
                    }
                }
            }
        // Done clears focus, which runs the blur branch above, and returning true consumes the
        // action; other actions keep their default handling.
        editInputNumber.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus()
                true
            } else {
                false
            }
        }
        if (input.attributes?.renderType == RenderType.INTEGER) {
            // Integer inputs accept digits and a sign but no decimal point, using the default
            // locale.
            editInputNumber.keyListener = DigitsKeyListener.getInstance(Locale.getDefault(), true, false)
        } else {
            editInputNumber.keyListener =
                if (editInputNumber == binding.lineInput) lineKeyListener else boxKeyListener
        }
        val editor = editInputNumber
        editor.installAccessibilityDelegate(input) {
            getAccessibilityLabel(it)
        }
        binding.executePendingBindings()
    }

    /**
     * One watcher instance is shared by both fields and moved between them on bind, so it always
     * acts on the field currently in editInputNumber.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            // Text set while the field lacks focus, such as the restore in bind or the clear on
            // blur, is neither cached nor validated.
            if (!editInputNumber.hasFocus()) {
                return
            }
            val value = editInputNumber.text.toString()
            val currentInput = binding.input ?: return

            if (currentInput.attributes?.renderType == RenderType.PERCENTAGE) {
                // Typing "5" in a percentage field sets "5%", which re-enters this watcher: that
                // inner pass caches "5%" and validates "5". The outer pass then puts the cursor at
                // 1, before the sign, and returns.
                val hasPercentSign = editInputNumber.text?.contains("%") ?: return
                if (value.isNotBlank() && !hasPercentSign) {
                    editInputNumber.setText("$value%")
                    editInputNumber.setSelection(editInputNumber.text?.length?.minus(1) ?: return)
                    return
                }
            }
            // The cache keeps the raw text, including any percent sign; a null input name is
            // stored under an empty key.
            viewModel?.stringCache?.let {
                it[currentInput.name ?: ""] = value
            }
            parameterNumberItemHelper.validate(
                currentInput,
                value.removeSuffix("%")
            )
        }
    }

    /**
     * Replaces the node text with the field's current content followed by the label, so text "42"
     * with label "Qty" is announced as "42 Qty".
     */
    private class InputAccessibilityDelegate(private val labelProvider: (Input) -> String?, private val input: Input) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val editText = host as EditText
            val assistiveText = "${editText.text} ${labelProvider(input)}"
            info.text = assistiveText
        }
    }

    companion object

    /**
     * Called on every bind, so each bind replaces the previous delegate with one holding the
     * current input.
     */
    private fun EditText.installAccessibilityDelegate(input: Input, labelProvider: (Input) -> String?) {
        val delegate = InputAccessibilityDelegate(labelProvider, input)
        ViewCompat.setAccessibilityDelegate(this@installAccessibilityDelegate, delegate)
    }
}
