/*
 * Applies accessibility descriptions, roles and traversal order to the theme settings screen and
 * its radio-option rows. setupAccessibility first builds the theme row's description, then assigns
 * roles, because the theme row's role call reads that description back. bindThemeItem makes the
 * row container, not its radio button, the accessible node, and derives state and click action
 * from the checked flag. Only setupAccessibility can return a failure.
 */
package app.inject

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility4.AccessibilityUtils
import app.databinding.RadioOptionBinding2
import app.databinding.ThemeSettingsBinding
import app.databinding.ThemeTraversalBinding
import app.resources2.ResourceIds
import com.zennetec.nowchat.R

class ThemeBinderImpl : ThemeBinder {

    override fun setupAccessibility(binding: ThemeSettingsBinding): Result<Unit> {
        val context = binding.root.context
            ?: return Result.failure(Throwable("Missing Context, cannot setup accessibility"))

        // Joins theme name, status and the selected-option string with ", " and ends with a
        // trailing space. For example, name "Dark" and status "Active" give "Dark, Active, " plus
        // the selected string and a space.
        binding.themeContainer.contentDescription =
            "${binding.themeName.text}, ${binding.themeStatus.text}, ${context.getString(
                ResourceIds.m_whisper_option_selected
            )} "

        // Each settings row below is given the role name "Button" (the class simple name) and the
        // text of its value view as description.
        AccessibilityUtils.setRoleAndContentDescription(
            binding.languageContainer,
            Button::class.simpleName,
            binding.languageValue.text.toString()
        )
        AccessibilityUtils.setRoleAndContentDescription(
            binding.notificationsContainer,
            Button::class.simpleName,
            binding.notificationsValue.text.toString()
        )
        AccessibilityUtils.setRoleAndContentDescription(
            binding.securityContainer,
            Button::class.simpleName,
            binding.securityValue.text.toString()
        )
        // This must follow the assignment above, since it reads themeContainer.contentDescription
        // as it was just composed.
        AccessibilityUtils.setRoleAndContentDescription(
            binding.themeContainer,
            Button::class.simpleName,
            binding.themeContainer.contentDescription.toString()
        )

        AccessibilityUtils.setRoleAndContentDescription(
            binding.analyticsContainer,
            Button::class.simpleName,
            binding.analyticsValue.text.toString()
        )
        AccessibilityUtils.setRoleAndContentDescription(
            binding.officeMapPreferencesContainer,
            Button::class.simpleName,
            binding.officeMapValue.text.toString()
        )
        AccessibilityUtils.setRoleAndContentDescription(
            binding.navigationMenuConstraintLayoutTemporaryBanner,
            Button::class.simpleName,
            binding.temporaryBannerValue.text.toString()
        )
        AccessibilityUtils.setRoleAndContentDescription(
            binding.chartAccessibility,
            Button::class.simpleName,
            binding.chartAccessibilityValue.text.toString()
        )
        AccessibilityUtils.setRoleAndContentDescription(
            binding.swipeFromEdgeContainer,
            Button::class.simpleName,
            binding.swipeFromEdgeValue.text.toString()
        )
        // Reaching here means context was present; the missing-context check above is the only
        // failure path.
        return Result.success(Unit)
    }

    override fun bindThemeItem(binding: RadioOptionBinding2): Result<Unit> {
        // Drops any accessibility focus the row root holds before its state is rebuilt for this
        // bind.
        binding.root.performAccessibilityAction(
            AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
            null
        )

        // Hides the radio button from accessibility services so that only the container is
        // announced, not two nodes per row.
        binding.radioButton.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // The block runs only when a context exists, although the strings inside are read through
        // binding.root.resources.
        binding.root.context?.let {
            binding.container.contentDescription = binding.label.text
            AccessibilityUtils.setAccessibilityNodeInfo(binding.container) {
                roleDescription = RadioButton::class.simpleName
                // A checked row is not clickable, is described as selected, and loses its click
                // action so it cannot be chosen again. An unchecked row stays clickable and its
                // click action is labelled with the select string.
                isClickable = !binding.radioButton.isChecked
                if (binding.radioButton.isChecked) {
                    stateDescription =
                        binding.root.resources.getString(ResourceIds.m_option_selected)
                    removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                } else {
                    stateDescription =
                        binding.root.resources.getString(ResourceIds.m_option_not_selected)
                    addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id,
                            binding.root.resources.getString(R.string.select)
                        )
                    )
                }
            }
        }
        return Result.success(Unit)
    }

    override fun setTraversalOrder(binding: ThemeTraversalBinding): Result<Unit> {
        // Places the theme item's radio button before the anchor view in traversal order,
        // referenced by the anchor's view id.
        binding.themeItem.radioButton.setAccessibilityTraversalBefore(binding.anchor.id)
        return Result.success(Unit)
    }
}
