/*
 * Builds a SnackbarAlertManager for Dagger from a provider of single-event snackbar live data and
 * a provider of banner preferences. The graph calls create once, keeps the factory, and calls get
 * for each injection.
 */
package app.alerts;

import app.storage.BannerPreferences;

import com.zennetec.mobilesky.utils.CustomSnackbar;

import javax.inject.Provider;

import livedata.SingleEventLiveData;

import dagger.internal.Factory;

public final class CacheProviderFactory implements Factory<SnackbarAlertManager> {
    private final Provider<SingleEventLiveData<CustomSnackbar>> cacheProvider;
    private final Provider<BannerPreferences> dataProvider;

    public CacheProviderFactory(Provider<SingleEventLiveData<CustomSnackbar>> cacheProvider, Provider<BannerPreferences> dataProvider) {
        this.cacheProvider = cacheProvider;
        this.dataProvider = dataProvider;
    }

    public static CacheProviderFactory create(Provider<SingleEventLiveData<CustomSnackbar>> cacheProvider, Provider<BannerPreferences> dataProvider) {
        return new CacheProviderFactory(cacheProvider, dataProvider);
    }

    public static SnackbarAlertManager provideRepository(Provider<SingleEventLiveData<CustomSnackbar>> cacheProvider, Provider<BannerPreferences> dataProvider) {
        return new SnackbarAlertManager(cacheProvider, dataProvider);
    }

    @Override // javax.inject.Provider
    public SnackbarAlertManager get() {
        // Each call makes a new manager and passes it the providers themselves rather than values
        // taken from them, so the manager decides when to resolve them.
        return provideRepository(this.cacheProvider, this.dataProvider);
    }
}
