/*
 * Three accessibility setup steps on view bindings, each returning a Result instead of throwing.
 */
package app.inject

import app.databinding.RadioOptionBinding2
import app.databinding.ThemeSettingsBinding
import app.databinding.ThemeTraversalBinding

interface ThemeBinder {
    fun setupAccessibility(binding: ThemeSettingsBinding): Result<Unit>
    fun bindThemeItem(binding: RadioOptionBinding2): Result<Unit>
    fun setTraversalOrder(binding: ThemeTraversalBinding): Result<Unit>
}
