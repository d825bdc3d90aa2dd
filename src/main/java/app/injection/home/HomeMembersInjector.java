/*
 * Dagger members injector that fills four fields of a MapsSettingsFragment after the fragment has
 * been created. The fields are a LiveData<Boolean> stored in isDark, theme colors both as a
 * provider and as a LiveData, and a ViewModelProvider.Factory. injectMembers resolves the
 * providers and hands each value to a public static helper that writes one field, so single fields
 * can also be set on their own.
 */
package app.injection.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

public final class HomeMembersInjector implements dagger.MembersInjector<MapsSettingsFragment> {
    /**
     * Four providers, one per injected field, kept for the injector's lifetime and queried again
     * on every injectMembers call.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HomeMembersInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.isDarkProvider = isDarkProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static dagger.MembersInjector<MapsSettingsFragment> create(javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new HomeMembersInjector(isDarkProvider, themeColorsProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
    }

    /**
     * Only themeColors receives the provider itself. The other three fields get values resolved
     * during this call, so they stay fixed until injection runs again.
     */
    @Override
    public void injectMembers(MapsSettingsFragment instance) {
        injectLoadingFlag(instance, isDarkProvider.get());
        injectRepositoryProvider(instance, themeColorsProvider);
        injectStatusLiveData(instance, themeColorsLiveDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so isDark must stay non-private. MapsSettingsFragment is used
     * without an import, so it must stay in this package.
     */
    public static void injectLoadingFlag(MapsSettingsFragment instance, LiveData<Boolean> isLoading) {
        instance.isDark = isLoading;
    }

    public static void injectRepositoryProvider(
            MapsSettingsFragment instance, javax.inject.Provider<ThemeColors> repositoryProvider) {
        instance.themeColors = repositoryProvider;
    }

    public static void injectStatusLiveData(
            MapsSettingsFragment instance, LiveData<ThemeColors> connectionStatusLiveData) {
        instance.themeColorsLiveData = connectionStatusLiveData;
    }

    public static void injectViewModelFactory(
            MapsSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
