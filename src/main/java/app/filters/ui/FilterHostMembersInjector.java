package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

import rt.b;

/**
 * Sets the theme state and the view-model factory; both must be in place before onCreate and
 * onCreateView.
 */
public final class FilterHostMembersInjector implements b<FilterHostFragment> {

    public static void injectState(FilterHostFragment instance, LiveData<ThemeColors> state) {
        instance.state = state;
    }

    public static void injectFactory(FilterHostFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

}
