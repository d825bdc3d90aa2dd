/*
 * Renders a boolean input either as a checkbox or as a switch, each in its own card with its own
 * shimmer controller. bind gives both controllers the value and hands the binding the one matching
 * the render type. It restores the checked state with listeners detached, then reattaches one
 * shared listener that writes changes through the binding's actions. Each visible container also
 * gets an accessibility delegate that speaks the label with the checked state.
 */
package app.form.parameter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.IdRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accessibility4.AccessibilityUtils
import app.accessibility4.isVisible
import app.databinding.ParameterInputBaseBinding2
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import app.resources2.OfflineModeController
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import theme.ThemeColors

class ToggleViewHolder(
  private val binding: ParameterInputBaseBinding2,
  private val isDarkLiveData: LiveData<Boolean>,
  themeColorsLiveData: LiveData<ThemeColors>,
  offlineModeTracker: OfflineModeController,
  viewModel: ParameterViewModel?
) : BaseInputViewHolder(binding) {
  /**
   * Tied to the secondary card and chosen whenever the render type is not CHECKBOX.
   */
  private val switchShimmerController = ClientScriptAffectedInputViewHolder(
    binding.secondaryCard,
    offlineModeTracker,
    themeColorsLiveData,
    viewModel?.referenceNamesLiveData ?: MutableLiveData(),
    this,
    binding
  )
  /**
   * Tied to the primary card and chosen only for the CHECKBOX render type.
   */
  private val checkBoxShimmerController = ClientScriptAffectedInputViewHolder(
    binding.primaryCard,
    offlineModeTracker,
    themeColorsLiveData,
    viewModel?.referenceNamesLiveData ?: MutableLiveData(),
    this,
    binding
  )
  /**
   * A single instance serves both controls, so bind can detach and reattach the same object.
   */
  private val checkedChangeListener = CompoundButton.OnCheckedChangeListener(::onCheckedChanged)
  /**
   * Flipping isChecked fires the checked listener, so a container tap is stored the same way as a
   * direct toggle.
   */
  private fun onCheckBoxContainerClick(view: View) {
    binding.checkBox.isChecked = !binding.checkBox.isChecked
  }

  private fun onSwitchContainerClick(view: View) {
    binding.switchView.isChecked = !binding.switchView.isChecked
  }

  /**
   * Changes on read-only inputs are ignored. Nothing is written when the binding has no input or
   * no actions.
   */
  private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    if (binding.input?.readOnly == true) {
      return
    }
    binding.actions?.setInputValue(binding.input ?: return, isChecked)
  }

  /**
   * Booleans pass through, and Strings use toBoolean, which is true only for "true" ignoring case;
   * for example, "TRUE" gives true and "yes" gives false. Null and every other type give false.
   */
  private fun Any?.toChecked(): Boolean {
    return when (this) {
      is Boolean -> {
        this
      }
      is String -> {
        toBoolean()
      }
      else -> {
        false
      }
    }
  }

  private fun setAccessibilityLabel(
    container: ViewGroup,
    @IdRes compoundButtonId: Int,
    input: Input,
    getAccessibilityLabel: (Input) -> String?
  ) {
    // The node text is built when accessibility info is requested, so it reflects the checked
    // state at that moment; for example, the label "Agree" on a checked button reads "Agree true".
    ViewCompat.setAccessibilityDelegate(
      container,
      object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
          host: View,
          info: AccessibilityNodeInfoCompat
        ) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          val viewGroup = (host as ViewGroup)
          val compoundButton =
            viewGroup.findViewById<CompoundButton>(compoundButtonId)!!
          val announcement = "${getAccessibilityLabel(input)} ${compoundButton.isChecked}"
          info.text = announcement
        }
      })
  }

  override fun bind(
    inputValue: InputValue,
    isEnabled: Boolean,
    isFocused: Boolean,
    themeColorsLiveData: LiveData<ThemeColors>
  ) {
    switchShimmerController.setInputValue(inputValue)
    checkBoxShimmerController.setInputValue(inputValue)
    val input = inputValue.input
    val value = inputValue.value
    binding.input = inputValue.input
    val renderType = inputValue.input.attributes?.renderType
    binding.viewModel = if (renderType == RenderType.CHECKBOX) {
      checkBoxShimmerController
    } else {
      switchShimmerController
    }
    // Listeners are detached so restoring the checked state is not reported as a change
    binding.switchView.setOnCheckedChangeListener(null)
    binding.checkBox.setOnCheckedChangeListener(null)
    // The checked state derived from the value goes into the binding's mandatory variable.
    binding.mandatory = value.toChecked()
    binding.switchView.setOnCheckedChangeListener(checkedChangeListener)
    binding.checkBox.setOnCheckedChangeListener(checkedChangeListener)
    binding.statusData = themeColorsLiveData
    binding.loadingData = isDarkLiveData
    binding.executePendingBindings()

    val context = itemView.context
    // Container taps toggle the control only when accessibility services are on and the input is
    // editable.
    if (AccessibilityUtils.isAccessibilityEnabled(context)) {
      if (!input.readOnly) {
        binding.checkboxLayout.setOnClickListener(::onCheckBoxContainerClick)
        binding.inputLayout.setOnClickListener(::onSwitchContainerClick)
      }
    }
    // Only a visible container receives the delegate, and each bind replaces the earlier one.
    binding.checkboxLayout.apply {
      if (isVisible()) {
        setAccessibilityLabel(
          this,
          binding.checkBox.id,
          input
        ) { getAccessibilityLabel(it) }
      }
    }
    binding.inputLayout.apply {
      if (isVisible()) {
        setAccessibilityLabel(
          this,
          binding.switchView.id,
          input
        ) { getAccessibilityLabel(it) }
      }
    }
  }
}
