package app.custommap;

import androidx.lifecycle.LiveData;

import app.emptystate.EmptyStateViewFactory;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Injector for CustomMapErrorFragment.
 */

public final class ListInjector implements MembersInjector<CustomMapErrorFragment> {

    /**
     * The parameter named viewModelFactory is the EmptyStateViewFactory stored in
     * emptyStateViewFactory.
     */
    public static void injectEmptyStateViewFactory(CustomMapErrorFragment fragment, EmptyStateViewFactory viewModelFactory) {
        fragment.emptyStateViewFactory = viewModelFactory;
    }

    /**
     * Stores the LiveData object, so the fragment can observe later theme values.
     */
    public static void injectThemeColorsLiveData(CustomMapErrorFragment fragment, LiveData<ThemeColors> themeColorsLiveData) {
        fragment.themeColorsLiveData = themeColorsLiveData;
    }
}
