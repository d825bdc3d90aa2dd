/*
 * Injects dependencies into the fields of SettingsThemeFragment as a Dagger MembersInjector. The
 * constructor, or create, stores one Provider per dependency. injectMembers then calls get on each
 * provider and hands the result to a static setter, starting with the Android injector through
 * DaggerFragment_MembersInjector. The static inject methods write fields directly, so they can
 * also be called on their own, and the target fields cannot be private.
 */
package app.inject;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.factories.ThemeRepository;
import theme.ThemeColors;

public final class FragmentMembersInjector implements dagger.MembersInjector<SettingsThemeFragment> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs; whether
   * each injection gets a new or a shared object depends on the provider's binding.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final javax.inject.Provider<ThemeBinder> settingsAccessibilityVoiceOverProvider;
  private final javax.inject.Provider<SettingsThemeViewHolderBinder> settingsThemeViewHolderBinderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ThemeRepository> themeRepositoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentMembersInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<ThemeBinder> settingsAccessibilityVoiceOverProvider,
    javax.inject.Provider<SettingsThemeViewHolderBinder> settingsThemeViewHolderBinderProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider,
    javax.inject.Provider<ThemeRepository> themeRepositoryProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsAccessibilityVoiceOverProvider = settingsAccessibilityVoiceOverProvider;
    this.settingsThemeViewHolderBinderProvider = settingsThemeViewHolderBinderProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that is equivalent to the constructor and takes the arguments in the same
   * order.
   */
  public static dagger.MembersInjector<SettingsThemeFragment> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<ThemeBinder> settingsAccessibilityVoiceOverProvider,
    javax.inject.Provider<SettingsThemeViewHolderBinder> settingsThemeViewHolderBinderProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider,
    javax.inject.Provider<ThemeRepository> themeRepositoryProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FragmentMembersInjector(androidInjectorProvider, settingsAccessibilityVoiceOverProvider, settingsThemeViewHolderBinderProvider, themeColorsProvider, themeRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsThemeFragment instance) {
    // The Android injector is set before the fragment's own fields; each provider is queried once
    // per injection.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSettingsAccessibilityVoiceOver(instance, settingsAccessibilityVoiceOverProvider.get());
    injectUiState(instance, settingsThemeViewHolderBinderProvider.get());
    injectThemeLiveData(instance, themeColorsProvider.get());
    injectUserRepository(instance, themeRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    public static void injectSettingsAccessibilityVoiceOver(SettingsThemeFragment instance, ThemeBinder settingsAccessibilityVoiceOver) {
        instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
    }

    public static void injectUiState(SettingsThemeFragment instance, SettingsThemeViewHolderBinder settingsThemeViewHolderBinder) {
        instance.settingsThemeViewHolderBinder = settingsThemeViewHolderBinder;
    }

    /**
     * The LiveData itself is injected, not its current value, so the fragment can observe later
     * theme changes.
     */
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
