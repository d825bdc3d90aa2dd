/*
 * Fills one language row from an item of ((own-language name, name in selected language), tag),
 * applies the theme colors and reports taps on the whole row to the given listener.
 */
package app.settings.language

import androidx.lifecycle.LiveData
import app.databinding.RadioOptionBinding
import theme.ThemeColors

class SettingsLanguageViewHolderBinder(private val themeColorsLiveData: LiveData<ThemeColors>,
                                       private val settingsLanguageAccessibilityVoiceOver: LanguageBinder
) {

    fun bind(binding: RadioOptionBinding,item: Pair<Pair<String, String>, String>,variantSelectedListener: (Pair<Pair<String, String>, String>) -> Unit) {
        binding.value = themeColorsLiveData
        binding.titleText.setText(item.first.first.toString())
        binding.subtitleText.setText(item.first.second.toString())
        // The radio button ignores clicks, so every tap lands on the container, which passes the
        // full item, tag included, back to the listener.
        binding.radioButton.isClickable = false
        binding.container.setOnClickListener {
            variantSelectedListener(item)
        }
        settingsLanguageAccessibilityVoiceOver.setupLanguageRow(binding)
    }


}
