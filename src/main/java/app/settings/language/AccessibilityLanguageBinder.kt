/*
 * Applies TalkBack settings for the language screen and reports each step as a Result. A language
 * row is made to read as one button: the radio button and the non-heading children are hidden, and
 * the container takes the title text as its description. The container also gets a selected or
 * not-selected state, and only an unselected row offers a click action labelled with the select
 * string. The current-language row reuses the same row setup.
 */
package app.settings.language

import android.view.View
import android.widget.Button

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import app.accessibility4.AccessibilityUtils
import app.R
import app.databinding.RadioOptionBinding
import app.databinding.SettingsLanguageBinding
import app.databinding.ThemeSettingsBinding
import app.ui2.successUnit

class AccessibilityLanguageBinder : LanguageBinder {
    /**
     * Succeeds only when the root view has a context; nothing else is configured here.
     */
    override fun setupAccessibilityHeader(binding: ThemeSettingsBinding): Result<Unit> {
        // Check for null context before accessing it
        if (binding.root.context != null) {
            return Result.successUnit()
        }
        return Result.failure(Throwable("Missing Context, cannot setup accessibility"))
    }

    override fun setupLanguageRow(binding: RadioOptionBinding): Result<Unit> {
        // Clear accessibility focus from the row root
        binding.root.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)

        // Hide the radio button from TalkBack (users focus on the container)
        binding.radioButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // Disable descendants using the utility method
        AccessibilityUtils.hideNonHeadingChildren(binding.container)

        // Configure the container for accessibility
        val context = binding.root.context
        // With no context or resources this still returns success, after focus has been cleared
        // and children hidden but before any description or state is set.
        if (context == null || context.resources == null) return Result.successUnit()

        binding.container.contentDescription = binding.titleText.text

        // Update state description based on selection
        AccessibilityUtils.setAccessibilityNodeInfo(binding.container,) {
            // The role is the simple class name, "Button".
            roleDescription = Button::class.simpleName

            // A checked row loses its click action, so TalkBack offers no activation for it. An
            // unchecked row gets ACTION_CLICK relabelled with the select string.
            if (binding.radioButton.isChecked) {
                stateDescription = binding.root.resources.getString(R.string.selected)
                removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            } else {
                stateDescription = binding.root.resources.getString(R.string.not_selected)
                addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id,
                        binding.root.resources.getString(com.zennetec.nowchat.R.string.select)
                    )
                )
            }
        }

        return Result.successUnit()
    }

    override fun setupCurrentLanguage(binding: SettingsLanguageBinding): Result<Unit> {
        // The Result from setupLanguageRow is discarded, so this always returns success.
        setupLanguageRow(binding.currentLanguage)
        return Result.successUnit()
    }
}
