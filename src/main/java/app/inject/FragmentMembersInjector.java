package app.inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.factories.ThemeRepository;
import theme.ThemeColors;

/**
 * Each method writes one field of the fragment directly, so those fields must be reachable from
 * this package.
 */
public final class FragmentMembersInjector implements dagger.MembersInjector<SettingsThemeFragment> {
    public static void injectSettingsAccessibilityVoiceOver(SettingsThemeFragment instance, SettingsAccessibilityVoiceOver settingsAccessibilityVoiceOver) {
        instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
    }

    public static void injectUiState(SettingsThemeFragment instance, SettingsThemeViewHolderBinder settingsThemeViewHolderBinder) {
        instance.settingsThemeViewHolderBinder = settingsThemeViewHolderBinder;
    }

    public static void injectThemeLiveData(SettingsThemeFragment instance, LiveData<ThemeColors> themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectUserRepository(SettingsThemeFragment instance, ThemeRepository themeRepository) {
        instance.themeRepository = themeRepository;
    }

    public static void injectViewModelFactory(SettingsThemeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
