/*
 * Contract for the language screen's accessibility setup: each method configures one binding and
 * reports the outcome as a Result<Unit>.
 */
package app.settings.language

import app.databinding.SettingsLanguageBinding
import app.databinding.RadioOptionBinding
import app.databinding.ThemeSettingsBinding

interface LanguageBinder {
    fun setupAccessibilityHeader(binding: ThemeSettingsBinding): Result<Unit>

    fun setupLanguageRow(binding: RadioOptionBinding): Result<Unit>

    fun setupCurrentLanguage(binding: SettingsLanguageBinding): Result<Unit>
}
