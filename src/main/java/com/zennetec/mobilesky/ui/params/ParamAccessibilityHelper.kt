package com.zennetec.mobilesky.ui.params

import android.content.res.Resources
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility4.AccessibilityUtils
import databinding.ParamTextInlineBinding
import app.resources2.StringIds
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.mam.ui.views.TextView
import java.util.StringJoiner

class ParamAccessibilityHelper(private val resources: Resources) {

    // get text used to describe content
    fun getContentDescription(
        placeholderTextView: TextView,
        valueEditTextView: EditText,
        helperTextView: TextView
    ): String {
        // Non-empty parts are joined with ", ", so placeholder "Name" and value "Ann" give "Name,
        // Ann"; if nothing is shown the result is "".
        val labels = StringJoiner(", ")

        // check each part of the text view composite and get the text content from each
        // part that is displaying something

        if (placeholderTextView.text.isNotEmpty()) {
            labels.add(placeholderTextView.text)
        }
        if (!valueEditTextView.text.isNullOrEmpty()) {
            labels.add(valueEditTextView.text)
        }
        // Helper text counts only while visible, since a hidden helper view can still hold text.
        if (helperTextView.visibility == View.VISIBLE && helperTextView.text.isNotEmpty()) {
            labels.add(helperTextView.text)
        }

        return labels.toString()
    }

    // get text used to describe the state, which depends on focus and on the field being mandatory
    fun getStateDescription(inputEditText: EditText, isMandatory: Boolean): String {
        return when {
            // When the field is both mandatory and focused, both strings are used, required first,
            // joined by ", ".
            isMandatory && inputEditText.hasFocus() -> resources.getString(
                StringIds.required
            ) + ", " + resources.getString(StringIds.editing)
            inputEditText.hasFocus() -> resources.getString(StringIds.editing)
            isMandatory -> resources.getString(StringIds.required)
            else -> ""
        }
    }

    fun setupAccessibility(binding: ParamTextInlineBinding, isMandatory: Boolean) {
        AccessibilityUtils.setAccessibilityNodeInfo(binding.paramTextInlineContainer) {
            // The container is announced with the EditText class's simple name as its role.
            roleDescription = EditText::class.java.simpleName
            if (binding.valueEditText.hasFocus()) {
                // a focused field already takes input, so no click action is offered
                removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            } else {
                // without focus the field is activated by a click
                addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            }
            stateDescription = this@ParamAccessibilityHelper.getStateDescription(binding.valueEditText, isMandatory)
            contentDescription = this@ParamAccessibilityHelper.getContentDescription(
                binding.placeholderTextView,
                binding.valueEditText,
                binding.helperTextView
            )
        }
    }
}
