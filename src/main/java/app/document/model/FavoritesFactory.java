/*
 * Dagger factory that builds a FavoritesManager on each get() from three resolved dependencies and
 * a Lazy handle on the favorites cache, which resolves at most once, on first use. The
 * constructor, create and newInstance take the same four dependencies in the same order.
 */
package app.document.model;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import app.cache.CacheManager;
import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ServiceNowManager;
import app.storage.EnvironmentPreferencesProvider;



public final class FavoritesFactory implements Factory<FavoritesManager> {
    private final Provider<ServiceNowManager> accountProvider;
    private final Provider<EnvironmentPreferencesProvider> storeProvider;
    /**
     * dispatcherProvider supplies the PerformanceTrackerFacade and storeProvider the
     * EnvironmentPreferencesProvider; the names do not follow the types.
     */
    private final Provider<PerformanceTrackerFacade> dispatcherProvider;
    private final Provider<CacheManager<FavoriteModel>> favoritesProvider;

    public FavoritesFactory(Provider<ServiceNowManager> accountProvider, Provider<EnvironmentPreferencesProvider> storeProvider, Provider<PerformanceTrackerFacade> dispatcherProvider, Provider<CacheManager<FavoriteModel>> favoritesProvider) {
        this.accountProvider = accountProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.favoritesProvider = favoritesProvider;
    }

    @Override
    public FavoritesManager get() {
        // The favorites holder is wrapped by DoubleCheck.lazy to match the Lazy parameter of newInstance. The
        // other three dependencies are resolved on every call.
        return newInstance(this.accountProvider.get(), this.storeProvider.get(), this.dispatcherProvider.get(), DoubleCheck.lazy(this.favoritesProvider));
    }

    /**
     * Same argument order as the constructor.
     */
    public static FavoritesFactory create(Provider<ServiceNowManager> accountProvider, Provider<EnvironmentPreferencesProvider> storeProvider, Provider<PerformanceTrackerFacade> dispatcherProvider, Provider<CacheManager<FavoriteModel>> favoritesProvider) {
        return new FavoritesFactory(accountProvider, storeProvider, dispatcherProvider, favoritesProvider);
    }

    /**
     * Parameter names differ again here, since env is the performance tracker; positions, not
     * names, decide which value lands where in the FavoritesManager constructor.
     */
    public static FavoritesManager newInstance(ServiceNowManager account, EnvironmentPreferencesProvider store, PerformanceTrackerFacade env, Lazy<CacheManager<FavoriteModel>> favoritesProvider) {
        return new FavoritesManager(account, store, env, favoritesProvider);
    }
}
