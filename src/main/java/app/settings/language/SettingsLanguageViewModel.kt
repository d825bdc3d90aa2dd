/*
 * Turns a language selection into stored preferences and a new app locale. onAction launches on
 * viewModelScope and unwraps the action through handleAction. handleVariantSelected then saves the
 * names and tag before applying the tag through AppCompatDelegate.
 */
package app.settings.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.utils.AppPreferences
import kotlinx.coroutines.launch

class SettingsLanguageViewModel(private val preferences: AppPreferences) : ViewModel() {

    /**
     * Only VariantSelected is acted on; any other VariantAction subtype is ignored.
     */
    private fun SettingsLanguageAction.Event2.VariantAction.handleAction() {
        if (this is SettingsLanguageAction.Event2.VariantAction.VariantSelected) {
            handleVariantSelected(variant)
        }
    }

    fun handleVariantSelected(variant: Pair<Pair<String, String>, String>) {
        savePreferences(variant)
        viewModelScope.launch {
            applyLocale(variant.second) // Apply locale using the language tag

        }
    }

    fun onAction(action: SettingsLanguageAction.Event2) {
        viewModelScope.launch {
            when (action) {
                is SettingsLanguageAction.Event2.VariantAction -> action.handleAction()
            }
        }
    }


    fun applyLocale(languageCode: String) {
        // Use AppCompatDelegate to update the locale at runtime
        val localeList = LocaleListCompat.forLanguageTags(languageCode)
        // A single tag such as "fr-CA" yields a one-entry list that becomes the app-wide locale.
        AppCompatDelegate.setApplicationLocales(localeList)
    }

    fun savePreferences(variant: Pair<Pair<String, String>, String>) {
        // Stores the row's own-language name, which the fragment reads back as its fallback title
        // for the current language.
        preferences.setDisplayLanguage(variant.first.first)
        preferences.setAppLanguage(variant.second)
    }
}
