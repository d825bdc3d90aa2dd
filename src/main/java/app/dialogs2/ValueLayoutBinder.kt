package app.dialogs2

import android.content.res.Resources
import android.widget.Button
import androidx.lifecycle.LiveData
import app.accessibility4.AccessibilityUtils
import app.databinding.ReferenceBinding
import app.resources2.R

class ValueLayoutBinder(private val resources: Resources) {
    fun bindAccessibility(
        binding: ReferenceBinding,
        required: Boolean,
        value: LiveData<List<String>>?
    ) {
        // Read as "required, description or hint, label". The description is kept only when value
        // holds a non-empty list; otherwise the hint is used.
        AccessibilityUtils.setAccessibilityNodeInfo(binding.inputLayout) {
            val label = binding.labelText.text
            var defaultOrValue: CharSequence = binding.rootView.text

            // Announced with a Button role so screen readers present the layout as tappable.
            roleDescription = Button::class.simpleName
            val requiredMessage = if (required) resources.getString(R.string.required_1_blank) else ""
            if (value?.value?.isNotEmpty() != true) {
                defaultOrValue = resources.getString(R.string.lookup_input_choose_reference_hint)
            }
            val label2 = requiredMessage + ", " + defaultOrValue + ", " + label
            contentDescription = label2
        }
    }
}
