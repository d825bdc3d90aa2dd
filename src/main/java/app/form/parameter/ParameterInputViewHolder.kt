/*
 * Binds one text-parameter row. bind copies the input's state into the data binding: inline and
 * editable flags, max length, label visibility, text, accessibility text, and the delete-all and
 * GenAI icons. It also replaces the focus and delete-click listeners so they refer to the current
 * input. Edits go through the single text watcher created in init, which reacts only while the
 * field has focus, to the value listener, the binding's form listener and the view model's pending
 * action. Losing focus pushes the final text the same way and hides the keyboard. Delete-all
 * clears the field at once or after a dialog.
 */
package app.form.parameter

import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accessibility4.AccessibilityUtils
import app.databinding.ItemParameterStringBinding
import app.dialogs2.AlertDialogFactory
import app.dialogs2.toHexColor
import app.indoormap.parameters.InputValue
import app.indoormap.parameters.InputValueListener
import app.indoormap.parameters.TextWatcherAdapter
import app.injection.app.ParameterViewModel
import app.resources2.OfflineModeController
import theme.ThemeColors
import app.ui.DimensionUtils2
import app.ui.showIfActivityAlive
import app.util.StringUtils
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel

class ParameterInputViewHolder(
    val binding: ItemParameterStringBinding,
    val valueUpdater: InputValueListener,
    val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: AlertDialogFactory,
    private val offlineModeTracker: OfflineModeController,
    themeColorsLiveData: LiveData<ThemeColors>
) : BaseInputViewHolder(binding) {

    private val textWatcher: TextWatcherAdapter
    private val shimmerHelper: ClientScriptAffectedInputViewHolder

    init {
        val shimmerView = binding.shimmerView
        // Without a view model the helper gets a fresh empty MutableLiveData, so it always has a
        // reference-names source.
        val referenceNamesLiveData = viewModel?.referenceNamesLiveData ?: MutableLiveData<List<String>>()

        shimmerHelper = ClientScriptAffectedInputViewHolder(
            shimmerView,
            offlineModeTracker,
            themeColorsLiveData,
            referenceNamesLiveData,
            this,
            binding
        )

        textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Text set by bind on an unfocused row is therefore not reported as a user edit.
                if (!binding.valueEditText.hasFocus()) {
                    return
                }

                val value = binding.valueEditText.text.toString()
                val input = binding.input ?: return

                updateDeleteAllVisibility(input, value)

                // Hide GenAI icon when user starts editing
                binding.genAiIcon.visibility = View.GONE

                // Passes whether the text is empty and the first parameter action, or null when
                // the list is missing or empty.
                viewModel?.setPendingAction(
                    StringUtils.isEmpty(value),
                    input.parameterActions?.getOrNull(0)
                )

                valueUpdater.onValueChanged(input, value)
                binding.formListener?.setInputValue(input, value)
            }
        }

        binding.valueEditText.addTextChangedListener(textWatcher)
    }

    override fun bind(
        inputValue: InputValue,
        loading: Boolean,
        refresh: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        shimmerHelper.setInputValue(inputValue)

        val input = inputValue.input
        // A null or non-String value becomes null, and that null is what setText receives.
        val initialValue = inputValue.value as? String

        binding.input = input
        binding.shimmerHelper = shimmerHelper
        binding.offlineMode = offlineModeTracker.isOffline()

        // Set only when the input's inline attribute is explicitly false
        val inline = input.attributes?.inline == false

        // Under this rule, a null attributes object or a null inline flag leaves inline false, so
        // no announcement is scheduled.
        if (inline) {
            // play a11y announcement if this parameter is pending
            announceIfPending(input, viewModel, mainThreadHandler)
        }

        binding.inline = inline
        // Editable requires both a non-inline row and an input that is not read-only.
        binding.editable = !inline && !input.readOnly

        // Fall back to no limit when maxLength is missing or not a number
        val maxLength = input.attributes?.maxLength?.let {
            StringUtils.parseIntOrNull(it)
        } ?: Integer.MAX_VALUE

        // For example, maxLength "40" gives 40, while "abc" or a missing value gives
        // Integer.MAX_VALUE.
        binding.maxLength = maxLength
        binding.loading = loading

        val labelText = input.label
        binding.tvParamLabel.visibility =
            if (labelText != null && labelText.isNotEmpty()) View.VISIBLE else View.GONE

        // update EditText
        val editText = binding.valueEditText
        // Computed before setText against the text the recycled row still shows. A row showing
        // "abc" that is bound to "xyz" gives true, and so does a null value on a row showing "".
        val changed = editText.text.toString() != initialValue
        editText.setText(initialValue)

        // The listener is replaced on each bind so it captures this bind's input and changed flag.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(this, input, editText, changed, view, hasFocus)
        }

        AccessibilityUtils.setAccessibilityText(editText, "${getAccessibilityLabel(input)}.")

        binding.themeColors = themeColorsLiveData
        updateDeleteAllVisibility(input, initialValue)

        binding.deleteAllView.setOnClickListener {
            onDeleteClicked(input, this, it)
        }

        // The icon shows only for oneExtendType "gen_ai" while online. Its color falls back to
        // transparent when no theme colors have been loaded yet.
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOffline()) {
            binding.genAiIcon.visibility = View.VISIBLE

            val color = themeColorsLiveData.value?.primaryColor ?: Color.TRANSPARENT

            binding.iconView.setIcon(
                IconModel(
                    iconType = "now-mobile-icons-cards",
                    color = color.toHexColor(),
                    name = "e936"
                )
            )
        } else {
            binding.genAiIcon.visibility = View.GONE

        }

        // Applies the binding variables set above immediately instead of waiting for the next
        // frame.
        binding.executePendingBindings()
    }

    /**
     * The explicit listener calls cover the unfocused case, where the text watcher returns early
     * after setText("").
     */
    private fun clearValue(input: Input) {
        binding.valueEditText.setText("")
        updateDeleteAllVisibility(input, "")

        valueUpdater.onValueChanged(input, "")
        binding.formListener?.setInputValue(input, "")
    }

    private fun updateDeleteAllVisibility(input: Input?, value: String?) {
        if (input == null) {
            return
        }

        // The icon is visible only when showDeleteAll is true, the value is non-empty, inline is
        // not explicitly false and the field has focus. For example, true, "a", inline null and
        // focused gives VISIBLE, and any other combination gives GONE.
        binding.deleteAllView.visibility = if (input.attributes?.showDeleteAll == true &&
            value != null && !StringUtils.isEmpty(value)) {
            // Only show delete-all icons on non-inline parameters
            if (input.attributes?.inline == false) {
                View.GONE
            } else when {
                // Only show the delete-all icons if the EditText is in focus
                binding.valueEditText.hasFocus() -> View.VISIBLE
                else -> View.GONE
            }
        } else {
            View.GONE
        }
    }

    companion object {
        private fun onFocusChanged(
            viewHolder: ParameterInputViewHolder,
            input: Input,
            editText: EditText,
            changed: Boolean,
            view: View,
            hasFocus: Boolean
        ) {
            val currentText = viewHolder.binding.valueEditText.text.toString()

            // Only a focus loss commits the current text and hides the keyboard; a focus gain just
            // refreshes the icon and the pending action.
            if (!hasFocus) {
                viewHolder.valueUpdater.onValueChanged(input, currentText)
                viewHolder.binding.formListener?.setInputValue(input, currentText)
                DimensionUtils2.hideKeyboard(editText)
            }

            viewHolder.updateDeleteAllVisibility(input, currentText)

            viewHolder.viewModel?.setPendingAction(
                StringUtils.isEmpty(currentText),
                input.parameterActions?.getOrNull(0)
            )

            // changed reflects the difference at bind time, so the cursor jumps to the end on each
            // focus gain after a bind that altered the text.
            if (changed && hasFocus) {
                // put cursor at end
                editText.setSelection(currentText.length)
            }
        }

        private fun onDeleteClicked(
            input: Input,
            viewHolder: ParameterInputViewHolder,
            view: View
        ) {
            // Check if confirmation is needed
            val needsConfirmation = input.attributes?.confirmDeletion ?: true

            if (!needsConfirmation) {
                // Skip confirmation and directly clear
                viewHolder.clearValue(input)
            } else {
                val context = viewHolder.binding.root.context

                // The first callback only dismisses the dialog, while the second dismisses it and
                // then clears the value.
                val dialog = viewHolder.parameterDialogHelper.createDeleteDialog(
                    context,
                    { dialogInterface ->
                        dialogInterface.dismiss()
                    },
                    { dialogInterface ->
                        dialogInterface.dismiss()
                        viewHolder.clearValue(input)
                    }
                )

                dialog.showIfActivityAlive()
            }
        }
    }
}
