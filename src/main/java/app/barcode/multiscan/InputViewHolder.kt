/*
 * bind turns one InputValue into the BarcodeItem the layout is bound to, wraps each callback to
 * forward a ScanScreenAction to the view model, then sets the theme colours and keyboard action
 * and applies the bindings at once.
 */
package app.barcode.multiscan

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BarcodeItemBinding
import app.indoormap.parameters.InputValue
import barcode.input.BarcodeItem
import theme.ThemeColors

/**
 * A row of the scan tab: one input of the entry being filled. Its taps, typing and focus go to the
 * view model as the scan tab's actions.
 */
class InputViewHolder(
    private val binding: BarcodeItemBinding,
    private val viewModel: BarcodeMultiScanViewModel?,
    private val themeColors: ThemeColors,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(inputValue: InputValue) {
        val currentInput = inputValue.input
        // A null or non-String value counts as empty: the row then shows the scan button and hides
        // the remove button, and any non-blank value does the reverse.
        val entryValue = inputValue.value as? String

        // The focus action reads absoluteAdapterPosition when focus changes, not at bind time, so
        // it follows moves and is NO_POSITION once the row has left the adapter; with a null view
        // model every callback does nothing.
        binding.barcodeItem = BarcodeItem(
            name = currentInput.name.orEmpty(),
            isMandatory = currentInput.mandatory,
            isReadOnly = currentInput.readOnly,
            label = currentInput.label.orEmpty(),
            inputString = entryValue.orEmpty(),
            description = currentInput.description.orEmpty(),
            descriptionRenderType = currentInput.attributes?.descriptionRenderType.orEmpty(),
            placeholder = currentInput.placeholder.orEmpty(),
            isScanButtonShow = entryValue.isNullOrBlank(),
            isRemoveButtonShow = !entryValue.isNullOrBlank(),
            onTextChanged = { inputName, text ->
                viewModel?.handleViewAction(ScanScreenAction.OnScanBarcodeTextChanged(inputName, text))
            },
            onRemoveButtonClicked = { inputName, _ ->
                viewModel?.handleViewAction(ScanScreenAction.OnScanRemoveButtonClicked(inputName))
            },
            onRescanButtonClicked = { inputName ->
                viewModel?.handleViewAction(ScanScreenAction.OnScanRescanButtonClicked(inputName))
            },
            onScanTextFieldFocusChanged = { focused, inputName, label ->
                viewModel?.handleViewAction(
                    ScanScreenAction.OnScanItemFocusedChanged(inputName, focused, absoluteAdapterPosition, label)
                )
            },
            onDoneButtonTapped = { inputStr, inputName ->
                viewModel?.handleViewAction(ScanScreenAction.OnScanDoneButtonClicked(inputStr, inputName))
            },
            onBluetoothExternalScannerTabButtonTapped = { inputName, text ->
                viewModel?.handleViewAction(
                    ScanScreenAction.OnBluetoothExternalScannerTabButtonTapped(inputName, text)
                )
            },
        )
        binding.themeColors = themeColors
        binding.inputField.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setCursorColor(themeColors.cursorColor)
        }
        // Applies the bindings now instead of at the next frame, so the row is measured with this
        // input's values rather than a recycled row's previous ones.
        binding.executePendingBindings()
    }
}
