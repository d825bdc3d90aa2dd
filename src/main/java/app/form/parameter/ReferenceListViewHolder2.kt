/*
 * Shows the value of a reference-list input as plain text and builds its accessibility
 * description. It has no loading helper and does not use isEditable or isVisible.
 */
package app.form.parameter

import androidx.lifecycle.LiveData
import app.databinding.FormFieldBaseBinding
import app.indoormap.parameters.InputValue
import theme.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import app.resources2.ResourceIds

class ReferenceListViewHolder2(
    private val binding: FormFieldBaseBinding,
) : BaseInputViewHolder(binding) {

    private fun formatReferenceList(referenceListSelectionList: List<ReferenceListSelection>?): String? {
        // A selection with a null displayValue adds an empty entry. For example, "A" and null give
        // "A, ".
        return referenceListSelectionList?.joinToString(", ") { it.displayValue ?: "" }
    }

    override fun bind(
        inputValue: InputValue,
        isEditable: Boolean,
        isVisible: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        binding.input = inputValue.input
        binding.item = themeColorsLiveData

        val rawValue = inputValue.value

        val context = binding.root.context


        var displayValue: String? = null

        val value: ReferenceListSelection? = rawValue as? ReferenceListSelection
        // A single selection with a null displayValue is not re-read in other forms, so it ends up
        // as empty text.
        displayValue = value?.displayValue

        if (value == null) {
            // When this conversion gives null, the raw value's toString is used instead. A null
            // raw value stays null and shows as empty text.
            val list = rawValue?.asReferenceListSelectionList()

            displayValue = formatReferenceList(list)

            if (displayValue == null) {
                displayValue = rawValue?.toString()
            }
        }

        binding.valueView.text = displayValue ?: ""

        // Empty or missing text is announced as the parameter_select string, followed by the label
        // string.
        val selectionText = if (displayValue.isNullOrEmpty()) {
            context.getString(ResourceIds.parameter_select)
        } else {
            displayValue
        }
        val labelText = context.getString(ResourceIds.reference_list_label)
        binding.valueView.contentDescription = "$selectionText, $labelText"
        binding.executePendingBindings()
    }
}
