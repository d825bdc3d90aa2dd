/*
 * Displays a reference input's current selection as text and builds its spoken description. bind
 * passes the value to the shimmer controller and announces any pending input. It sets
 * availability, turns the value into display text, and composes a content description. Finally, it
 * lets the ValueLayoutBinder bind accessibility and flushes the binding.
 */
package app.form.parameter

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.ReferenceBinding
import app.dialogs2.ValueLayoutBinder
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import app.resources2.OfflineModeController
import app.resources2.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import theme.ThemeColors

class ReferenceViewHolder(
  private val binding: ReferenceBinding,
  private val viewModel: ParameterViewModel?,
  private val mainThreadHandler: Handler,
  private val offlineModeTracker: OfflineModeController,
  private val parameterVoiceOver: ValueLayoutBinder,
  themeColorsLiveData: LiveData<ThemeColors>
) : BaseInputViewHolder(binding) {
  private val shimmerController = ClientScriptAffectedInputViewHolder(
    binding.cardView,
    offlineModeTracker,
    themeColorsLiveData,
    viewModel?.referenceNamesLiveData ?: MutableLiveData(),
    this,
    binding
  )

  /**
   * A null receiver yields null, so the caller can fall back to toString. Each entry without a
   * display value leaves an empty slot between the commas.
   */
  private fun List<ReferenceListSelection>?.joinDisplayValues() =
    this?.joinToString(", ") { it.displayValue ?: "" }

  override fun bind(
    inputValue: InputValue,
    isEnabled: Boolean,
    isFocused: Boolean,
    themeColorsLiveData: LiveData<ThemeColors>
  ) {
    shimmerController.setInputValue(inputValue)
    val input = inputValue.input
    super.announceIfPending(input, viewModel, mainThreadHandler)
    val value = inputValue.value
    val context = binding.root.context
    binding.presenter = shimmerController
    binding.input = input
    // REFERENCE inputs follow the view model's list availability, and other types are available
    // only while online. Without a view model, the binding's availability (its expanded variable) is left as it was.
    viewModel?.let { inputValueViewModel ->
      binding.expanded =
        if (input.type == InputType.REFERENCE) {
          inputValueViewModel.referenceListAvailable.get()
        } else {
          !offlineModeTracker.isOffline
        }
    }
    // A single selection shows its display value. Otherwise the value is converted to a selection
    // list and joined, for example "A" and "B" give "A, B". When that conversion or the value
    // gives null, the value's toString is used.
    val valueText = when (value) {
      is ReferenceListSelection -> {
        value.displayValue
      }
      else -> {
        value?.asReferenceListSelectionList().joinDisplayValues() ?: value?.toString()
      }
    }
    binding.rootView.text = valueText ?: ""

    val descriptionBuilder = StringBuilder()
    // An empty or missing value puts the no-selection phrase before the open phrase. A filled
    // value gets only the open phrase.
    if (valueText.isNullOrEmpty()) {
      descriptionBuilder.append(context.getString(R.string.parameter_reference_no_selection))
    }
    descriptionBuilder.append(context.getString(R.string.parameter_reference_open))
    binding.inputLayout.contentDescription = descriptionBuilder.toString()
    binding.result = themeColorsLiveData
    parameterVoiceOver.bindAccessibility(
      binding = binding,
      required = input.mandatory,
      value = viewModel?.referenceNamesLiveData
    )
    binding.executePendingBindings()
  }
}
