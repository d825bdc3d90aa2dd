/*
 * Fills one group container with a barcode row for each visible input and wires each row's remove
 * and done actions to the view model. Every bind clears the container and resets the view model's
 * shared focusedIndex to 0, so the group bound last decides its value. Hidden inputs produce no
 * row but can push the focus forward. Only the row at the focused index shows a remove button.
 */
package app.barcode.multiscan

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BarcodeItemBinding
import app.indoormap.parameters.InputValue
import app.resources2.ResourceIds
import barcode.input.BarcodeItem
import theme.ThemeColors

class InputGroupViewHolder(
    private val container: LinearLayout,
    val viewModel: BarcodeMultiScanViewModel?,
    private val themeColors: ThemeColors,
) : RecyclerView.ViewHolder(container) {

    fun bindInputs(inputValueList: List<InputValue>) {
        val inflater = LayoutInflater.from(container.context)
        container.removeAllViews()

        viewModel?.focusedIndex = 0

        inputValueList.forEachIndexed { index, inputValue ->
            val currentInput = inputValue.input
            if (currentInput.hidden) {
                // Hidden inputs pass the focus on to the next entry
                if (index == viewModel?.focusedIndex) {
                    // Example: inputs [hidden, hidden, text] move focusedIndex from 0 to 1, then
                    // to 2, so the remove button lands on the first visible row; a hidden input
                    // after a visible one leaves the focus unchanged.
                    viewModel?.run { focusedIndex = focusedIndex + 1 }
                }

                return@forEachIndexed
            }

            val binding = BarcodeItemBinding.inflate(inflater)
            // Values that are not Strings become null and show as empty text.
            val entryValue = inputValue.value as? String

            // The divider goes only to the last index, so if that input is hidden no row in the
            // group gets one. Both callbacks read absoluteAdapterPosition at click time, which is
            // the group's position in the list, not the row's index within it.
            binding.barcodeItem = BarcodeItem(
                name = currentInput.name.orEmpty(),
                isMandatory = currentInput.mandatory,
                isReadOnly = currentInput.readOnly,
                label = currentInput.label.orEmpty(),
                inputString = entryValue.orEmpty(),
                description = currentInput.description.orEmpty(),
                descriptionRenderType = currentInput.attributes?.descriptionRenderType.orEmpty(),
                placeholder = currentInput.placeholder.orEmpty(),
                isDividerShow = (index == inputValueList.size - 1),
                isRemoveButtonShow = (viewModel?.focusedIndex == index),
                onRemoveButtonClicked = { _, _ ->
                    viewModel?.handleViewAction(
                        ScanScreenAction.OnReviewListItemRemove(absoluteAdapterPosition)
                    )
                },
                onDoneButtonTapped = { inputStr, inputName ->
                    viewModel?.handleViewAction(
                        ScanScreenAction.OnReviewDoneButtonClicked(
                            inputStr = inputStr,
                            position = absoluteAdapterPosition,
                            inputName = inputName
                        )
                    )
                },
            )
            binding.themeColors = themeColors
            binding.inputField.run {
                imeOptions = EditorInfo.IME_ACTION_DONE
                hint = binding.root.context.getString(ResourceIds.barcode_title_new_barcode)
                setCursorColor(themeColors.cursorColor)
            }
            // Applies the binding at once so the row is fully populated before it is added to the
            // container.
            binding.executePendingBindings()

            container.addView(binding.root)
        }
    }
}
