/*
 * Builds the language screen's collaborators by hand: the LanguageBinder, the row binder that
 * pairs theme colors with that binder, and the view model over AppPreferences. Each call returns a
 * new instance.
 */
package app.settings.language

import androidx.lifecycle.LiveData
import theme.ThemeColors
import com.zennetec.mobilesky.utils.AppPreferences

object SettingsLanguageModule {


        fun createVoiceOverSettings(): LanguageBinder {
        return AccessibilityLanguageBinder()
        }

    fun createViewHolderBinder(
        themeColorsLiveData: LiveData<ThemeColors>,
        settingsLanguageAccessibilityVoiceOver: LanguageBinder

    ): SettingsLanguageViewHolderBinder {
        return SettingsLanguageViewHolderBinder(
            themeColorsLiveData,
            settingsLanguageAccessibilityVoiceOver
        )
    }
        fun createViewModel(
            preferences: AppPreferences
        ): SettingsLanguageViewModel {
            return SettingsLanguageViewModel(preferences)
        }


}
