/*
 * Shows the string values of one entry, each as a label above editable text. The outer holder
 * calls setListener and sets selectedId, then calls one of the submit methods. These build
 * StringParamValueItems whose labels come from the Param's grouped fields or its own title. Each
 * view holder binds with its TextWatcher detached, fills in placeholder text and color for empty
 * values, and then reattaches the watcher. Only user edits reach onValueTextChanged.
 */
package com.zennetec.mobilesky.ui.params

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.StringParamValueBinding
import app.resources2.LayoutIds
import app.resources2.StringIds
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import theme.ThemeColors
import kotlin.collections.listOf

class MultiEntryReviewParamValueAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) :
    ListAdapter<StringParamValueItem, MultiEntryReviewParamValueAdapter.StringParamValueViewHolder>(
        diffCallback
    ) {
    /**
     * lateinit: reading it before setListener throws UninitializedPropertyAccessException, and the
     * first read happens in afterTextChanged when text is edited.
     */
    private lateinit var multiEntryParamValueListener: MultiEntryParamValueListener

    /**
     * The property has to be set before submitting items
     */
    var selectedId = -1

    override fun onBindViewHolder(holder: StringParamValueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringParamValueViewHolder {
        // The cast needs the layout's generated binding to be StringParamValueBinding;
        // attachToParent is false because RecyclerView adds the view.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.string_param_value_item,
            parent,
            false
        ) as StringParamValueBinding
        return StringParamValueViewHolder(binding)
    }

    fun setListener(listener: MultiEntryParamValueListener) {
        multiEntryParamValueListener = listener
    }

    inner class StringParamValueViewHolder(private val binding: StringParamValueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on each bind; the watcher reads it when the text changes, so an edit is
         * reported with the item currently bound.
         */
        lateinit var stringParamValueItem: StringParamValueItem
        /**
         * One watcher per holder, so remove and add in bind act on the same instance and recycling
         * never stacks several watchers.
         */
        private val textWatcher: TextWatcher =
            StringValueTextWatcher()

        fun bind(stringParamValueItem: StringParamValueItem) {
            this.stringParamValueItem = stringParamValueItem
            binding.themeColors = themeColorsLiveData
            // Detach the watcher so that setting the text below is not reported as a change
            binding.valueText.removeTextChangedListener(textWatcher)
            binding.label.text = stringParamValueItem.label
            // A null or empty value gives "" after orEmpty, so the empty_value string is placed in
            // the field as its actual text; any non-empty value is shown as it is.
            binding.valueText.setText(
                if (stringParamValueItem.stringParamValue.getValue().orEmpty().isNotEmpty()) stringParamValueItem.stringParamValue.getValue() else itemView.resources.getString(
                    StringIds.empty_value
                )
            )
            // The same emptiness test picks the placeholder or the primary color; if the theme
            // LiveData has no value yet, textColor is null and the view keeps its previous color.
            val textColor =
                if (stringParamValueItem.stringParamValue.getValue().orEmpty().isNotEmpty()) themeColorsLiveData.value?.primaryTextColor else themeColorsLiveData.value?.placeholderTextColor
            textColor?.let { binding.valueText.setTextColor(it) }
            binding.valueText.addTextChangedListener(textWatcher)
        }

        /**
         * Only afterTextChanged reports anything; the other two callbacks do nothing.
         */
        private inner class StringValueTextWatcher : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Sends the whole current text, not just the changed part, so each keystroke
                // reports the full string.
                multiEntryParamValueListener.onValueTextChanged(stringParamValueItem, s.toString())
            }
        }
    }

    /**
     * A null value list gives an empty list, and any value that is not a StringParamValue is
     * dropped.
     */
    fun submitGroupedValues(
        param: Param?,
        groupedParamValue: GroupedParamValue
    ) {
        submitList(groupedParamValue.getValue().orEmpty().filterIsInstance<StringParamValue>()
            .map {
                // The label comes from the grouped field whose id matches the value's id; with no
                // match or no title it is "". For example, values with ids 1 and 2, where only
                // field 1 has the title "Name", become items labeled "Name" and "".
                val label = param?.paramField?.groupedFields.orEmpty()
                    .find { field -> field.id == it.getId() }?.visualization?.title
                    ?: ""
                StringParamValueItem(selectedId, label, it)
            })
    }

    fun submitStringValue(
        param: Param?,
        stringParamValue: StringParamValue
    ) {
        // Unlike the grouped case, a value with no matching grouped field falls back to the param
        // field's own title.
        val paramField = param?.paramField
        val groupedField = paramField?.groupedFields.orEmpty()
            .find { field -> field.id == stringParamValue.getId() }
        // a matching grouped field decides the label; the param field title is used only without one
        val label = if (groupedField != null) {
            groupedField.visualization?.title ?: ""
        } else {
            paramField?.visualization?.title ?: ""
        }
        // Always submits a one-item list, which replaces whatever the nested list showed before.
        submitList(
            listOf(
                StringParamValueItem(
                    selectedId,
                    label,
                    stringParamValue
                )
            )
        )
    }

    companion object {
        /**
         * Both checks use data class equality over the wrapper id, the label and the value, so any
         * change in these counts as a new item.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<StringParamValueItem>() {
            override fun areItemsTheSame(oldItem: StringParamValueItem, newItem: StringParamValueItem) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: StringParamValueItem,
                newItem: StringParamValueItem
            ) = oldItem == newItem
        }
    }
}
