/*
 * Shows the labels of an input's chosen choices as read-only text. When no value is set, bind
 * falls back to the input's ordered choices. It then writes the text and theme colors into the
 * binding and flushes them immediately.
 */
package app.form.parameter

import android.os.Handler
import androidx.lifecycle.LiveData
import app.databinding.ChoiceBinding
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import theme.ThemeColors

class ChoiceViewHolder(
  private val binding: ChoiceBinding,
  private val viewModel: ParameterViewModel?,
  private val mainThreadHandler: Handler
) : BaseInputViewHolder(binding) {
  override fun bind(
    inputValue: InputValue,
    isEnabled: Boolean,
    isFocused: Boolean,
    themeColorsLiveData: LiveData<ThemeColors>
  ) {
    val input = inputValue.input
    super.announceIfPending(input, viewModel, mainThreadHandler)
    val value = inputValue.value ?: input.orderedChoices
    binding.input = input
    // A collection gives comma-joined labels, with an empty slot for each non-Choice or unlabeled
    // item; for example, labels "A" and null give "A, ". Any value that is neither a collection
    // nor a Choice gives empty text.
    val valueText = when (value) {
      is Collection<*> -> {
        value.joinToString(", ") { (it as? Choice)?.label ?: "" }
      }
      is Choice -> {
        value.label ?: ""
      }
      else -> {
        ""
      }
    }
    binding.valueText.text = valueText
    binding.themeColors = themeColorsLiveData
    binding.executePendingBindings()
  }
}
