/*
 * Renders a plain value input whose display comes from data binding. bind sets the theme colors,
 * the input and the read-only flag, and flushes the bindings at once. It then sets the value
 * layout's accessibility announcement from a string resource.
 */
package app.form.parameter

import androidx.lifecycle.LiveData
import app.accessibility4.AccessibilityUtils
import app.databinding.PlainValueBinding
import app.indoormap.parameters.InputValue
import app.resources2.R
import theme.ThemeColors

class PlainValueViewHolder(
  private val binding: PlainValueBinding
) : BaseInputViewHolder(binding) {
  override fun bind(
    inputValue: InputValue,
    isReadOnly: Boolean,
    isFocused: Boolean,
    themeColorsLiveData: LiveData<ThemeColors>
  ) {
    binding.themeColors = themeColorsLiveData
    binding.apply {
      input = inputValue.input
      readOnly = isReadOnly
      executePendingBindings()
    }
    AccessibilityUtils.setAccessibilityAnnouncement(
      binding.valueLayout,
      binding.root.resources.getString(R.string.double_tap_sign_action)
    )
  }
}
