/*
 * Dagger members injector that fills FilterHostFragment's package-visible state and
 * viewModelFactory fields, taking one value from each provider per injectMembers call. It must run
 * before the fragment's onCreate, because initViewModel uses viewModelFactory and onCreateView
 * observes state. The static inject methods each set one field, so a caller can inject a single
 * member without a provider.
 */
package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterHostMembersInjector implements MembersInjector<FilterHostFragment> {
    private final Provider<LiveData<ThemeColors>> stateProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public FilterHostMembersInjector(Provider<LiveData<ThemeColors>> stateProvider,
        Provider<ViewModelProvider.Factory> factoryProvider) {
        this.stateProvider = stateProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<FilterHostFragment> create(
        Provider<LiveData<ThemeColors>> stateProvider,
        Provider<ViewModelProvider.Factory> factoryProvider) {
        return new FilterHostMembersInjector(stateProvider, factoryProvider);
    }

    @Override
    public void injectMembers(FilterHostFragment instance) {
        injectState(instance, stateProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    public static void injectState(FilterHostFragment instance, LiveData<ThemeColors> state) {
        instance.state = state;
    }

    public static void injectFactory(FilterHostFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

}
