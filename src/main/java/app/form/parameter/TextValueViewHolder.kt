/*
 * Shows an input's current value as text and, when a next button is shown, marks the page visited
 * after a delay. bind formats the value, and for a mandatory, visible input on a page not yet in
 * pageVisited it posts markPageVisited one second later, which shows the input through the
 * binding's listener and records the page.
 */
package app.form.parameter

import android.os.Handler
import androidx.lifecycle.LiveData
import app.databinding.ParameterInputBase
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import app.resources2.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import theme.ThemeColors

class TextValueViewHolder(
    private val binding: ParameterInputBase,
    private val parameterViewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler
) : BaseInputViewHolder(binding) {

    override fun bind(
        inputValue: InputValue,
        showSubTitle: Boolean,
        showNextButton: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        binding.input = inputValue.input
        val formatText = formatDisplayValue(inputValue.value, inputValue.input)
        binding.valueView.text = formatText

        val pageId = parameterViewModel?.currentPageId ?: ""
        if (showNextButton) {
            val alreadyVisited = parameterViewModel?.pageVisited?.get(pageId)
            // A page with any recorded entry, true or false, is skipped; only a missing key
            // schedules the delayed call.
            if (alreadyVisited == null && inputValue.input.mandatory && !inputValue.input.hidden) {
                mainThreadHandler.postDelayed({ markPageVisited(inputValue, pageId) }, 1000)
            }
        }

        binding.data = themeColorsLiveData
        binding.executePendingBindings()
    }

    private fun markPageVisited(inputValue: InputValue, pageId: String) {
        binding.listener?.showInput(inputValue.input)
        parameterViewModel?.pageVisited?.apply { put(pageId, true) }
    }

    /**
     * Lists show their size as an entry count, so three items give a count of 3. A blank string or
     * null shows a count of 0 when maxEntries parses to more than 1, such as "3"; otherwise null
     * shows nothing and any other value shows its toString().
     */
    private fun formatDisplayValue(value: Any?, input: Input): String {
        return when {
            value is List<*> -> binding.root.context.getString(R.string.multi_entry_count, value.size)
            value is String && value.isBlank() && input.attributes?.maxEntries?.toIntOrNull() ?: 0 > 1 -> binding.root.context.getString(R.string.multi_entry_count, 0)
            else -> value?.toString() ?: run {
                val maxEntries = input.attributes?.maxEntries
                val maxEntriesInt = maxEntries?.toIntOrNull()
                if (maxEntriesInt != null && maxEntriesInt > 1) {
                    binding.root.context.getString(R.string.multi_entry_count, 0)
                } else {
                    ""
                }
            }
        }
    }
}
