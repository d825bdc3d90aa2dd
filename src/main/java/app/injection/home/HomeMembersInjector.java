package app.injection.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

/**
 * Static setters that write straight into MapsSettingsFragment fields.
 */
public final class HomeMembersInjector implements dagger.MembersInjector<MapsSettingsFragment> {
    public static void injectLoadingFlag(MapsSettingsFragment instance, LiveData<Boolean> isLoading) {
        // The loading flag is stored in the isDark field.
        instance.isDark = isLoading;
    }

    /**
     * Stores the provider itself, not a ThemeColors value.
     */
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
