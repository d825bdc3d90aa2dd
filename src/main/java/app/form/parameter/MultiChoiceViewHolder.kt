/*
 * Shows the labels of the selected values of a multi-choice input, with a shimmer controller tied
 * to the shimmer view. On each bind, the controller receives the value first. The view model, when
 * present, may then resolve a different input whose choices are used. Finally, the stored string
 * values are mapped back to choice labels.
 */
package app.form.parameter

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.MultiChoiceBinding
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import app.resources2.OfflineModeController
import theme.ThemeColors

class MultiChoiceViewHolder(
  private val binding: MultiChoiceBinding,
  private val viewModel: ParameterViewModel?,
  private val mainThreadHandler: Handler,
  offlineModeTracker: OfflineModeController,
  themeColorsLiveData: LiveData<ThemeColors>
) : BaseInputViewHolder(binding) {
  /**
   * Built once per holder. An empty MutableLiveData is used for reference names when there is no
   * view model.
   */
  private val shimmerController = ClientScriptAffectedInputViewHolder(
    binding.shimmerView,
    offlineModeTracker,
    themeColorsLiveData,
    viewModel?.referenceNamesLiveData ?: MutableLiveData(),
    this,
    binding
  )

  override fun bind(
    inputValue: InputValue,
    isEnabled: Boolean,
    isFocused: Boolean,
    themeColorsLiveData: LiveData<ThemeColors>
  ) {
    shimmerController.setInputValue(inputValue)
    val input = viewModel?.resolveChoiceInput(inputValue.input) ?: inputValue.input
    super.announceIfPending(input, viewModel, mainThreadHandler)
    // A null value becomes an empty string. Values that are neither a collection nor a String
    // leave the text empty.
    val selectedValue: Any = inputValue.value ?: ""
    var valueText = ""
    binding.input = input
    binding.themeColors = themeColorsLiveData
    binding.shimmerController = shimmerController
    val choices = input.choices?.toList() ?: emptyList()
    if (selectedValue is Collection<*>) {
      // Selected values keep their stored order, and each is shown by the label of the first
      // choice whose value equals it. For example, ["b", "a"] with choices a→"Alpha" and b→"Beta"
      // gives "Beta, Alpha".
      valueText =
        selectedValue.map { value -> choices.firstOrNull { it?.value == value as? String }?.label }
          .joinToString(", ")
    } else if (selectedValue is String) {
      val choiceToDisplay = choices.firstOrNull { it?.value == selectedValue }
      valueText = choiceToDisplay?.label ?: ""
    }
    binding.valueText.text = valueText
    binding.executePendingBindings()
  }
}
