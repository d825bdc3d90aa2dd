/*
 * Dagger members injector that sets four package-visible fields of ValueListFragment: presenter,
 * analyticsProvider, stateData and viewModelFactory. injectMembers takes one value from each of
 * three providers at injection time. For analytics it hands over the Provider itself, so the
 * fragment obtains an AnalyticsEventTracker only when it calls get(). The static create and inject
 * methods let callers build the injector or set single fields directly.
 */
package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.servicenow.ReleaseCodename;

public final class ValueListMembersInjector implements MembersInjector<ValueListFragment> {
    /**
     * Its value is stored into the fragment's presenter field.
     */
    private final Provider<ReleaseCodename> presenterProvider;

    private final Provider<AnalyticsEventTracker> analyticsProviderProvider;

    private final Provider<LiveData<ThemeColors>> stateDataProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ValueListMembersInjector(Provider<ReleaseCodename> presenterProvider,
        Provider<AnalyticsEventTracker> analyticsProviderProvider,
        Provider<LiveData<ThemeColors>> stateDataProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.stateDataProvider = stateDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ValueListFragment> create(Provider<ReleaseCodename> presenterProvider,
        Provider<AnalyticsEventTracker> analyticsProviderProvider,
        Provider<LiveData<ThemeColors>> stateDataProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ValueListMembersInjector(presenterProvider, analyticsProviderProvider,
            stateDataProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ValueListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        // Passes the provider, not provider.get(), so no tracker is obtained during injection.
        injectAnalyticsProvider(instance, analyticsProviderProvider);
        injectStateData(instance, stateDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectPresenter(ValueListFragment instance, ReleaseCodename presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsProvider(ValueListFragment instance, Provider<AnalyticsEventTracker> provider) {
        instance.analyticsProvider = provider;
    }

    public static void injectStateData(ValueListFragment instance, LiveData<ThemeColors> stateData) {
        instance.stateData = stateData;
    }

    public static void injectViewModelFactory(ValueListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
