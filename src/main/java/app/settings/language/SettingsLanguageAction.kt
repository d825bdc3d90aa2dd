/*
 * Defines the actions the language screen sends to its view model; VariantSelected carries
 * ((own-language name, name in selected language), language tag).
 */
package app.settings.language

sealed class SettingsLanguageAction {
    sealed class Event2 : SettingsLanguageAction() {
        sealed class VariantAction : Event2() {
            data class VariantSelected(val variant: Pair<Pair<String, String>, String>) : VariantAction()
        }
    }
}
