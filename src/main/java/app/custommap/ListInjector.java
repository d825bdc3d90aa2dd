/*
 * Fills the two package-visible fields of a CustomMapErrorFragment, an EmptyStateViewFactory and a
 * LiveData of ThemeColors. Each injectMembers call resolves each provider once and assigns the
 * result through a static setter.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import app.emptystate.EmptyStateViewFactory;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector for CustomMapErrorFragment.
 */

public final class ListInjector implements MembersInjector<CustomMapErrorFragment> {
    private final Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider;

    private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public ListInjector(Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider,
            Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.emptyStateViewFactoryProvider = emptyStateViewFactoryProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    @Override
    public void injectMembers(CustomMapErrorFragment instance) {
        injectEmptyStateViewFactory(instance, emptyStateViewFactoryProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    }

    /**
     * The parameter is named viewModelFactory but holds an EmptyStateViewFactory; it is assigned
     * exactly as given.
     */
    public static void injectEmptyStateViewFactory(CustomMapErrorFragment fragment, EmptyStateViewFactory viewModelFactory) {
        fragment.emptyStateViewFactory = viewModelFactory;
    }

    /**
     * Stores the LiveData holder, not a current ThemeColors value.
     */
    public static void injectThemeColorsLiveData(CustomMapErrorFragment fragment, LiveData<ThemeColors> themeColorsLiveData) {
        fragment.themeColorsLiveData = themeColorsLiveData;
    }
}
