package app.document.model;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import app.cache.CacheManager;
import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ServiceNowManager;
import app.storage.EnvironmentPreferencesProvider;

import gv.a;

import tt.d;
import tt.e;

/**
 * Builds a new FavoritesManager on every get(). Only the favorites cache is passed as a holder
 * rather than a resolved value.
 */
public final class FavoritesFactory implements e<FavoritesManager> {
    private final a<ServiceNowManager> accountProvider;
    private final a<EnvironmentPreferencesProvider> storeProvider;
    private final a<PerformanceTrackerFacade> dispatcherProvider;
    private final a<CacheManager<FavoriteModel>> favoritesProvider;

    public FavoritesFactory(a<ServiceNowManager> accountProvider, a<EnvironmentPreferencesProvider> storeProvider, a<PerformanceTrackerFacade> dispatcherProvider, a<CacheManager<FavoriteModel>> favoritesProvider) {
        this.accountProvider = accountProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.favoritesProvider = favoritesProvider;
    }

    @Override
    public FavoritesManager get() {
        // The favorites holder is wrapped by d.a to match the rt.a parameter of newInstance. The
        // other three dependencies are resolved on every call.
        return newInstance(this.accountProvider.get(), this.storeProvider.get(), this.dispatcherProvider.get(), d.a(this.favoritesProvider));
    }

    public static FavoritesFactory create(a<ServiceNowManager> accountProvider, a<EnvironmentPreferencesProvider> storeProvider, a<PerformanceTrackerFacade> dispatcherProvider, a<CacheManager<FavoriteModel>> favoritesProvider) {
        return new FavoritesFactory(accountProvider, storeProvider, dispatcherProvider, favoritesProvider);
    }

    public static FavoritesManager newInstance(ServiceNowManager account, EnvironmentPreferencesProvider store, PerformanceTrackerFacade env, rt.a<CacheManager<FavoriteModel>> favoritesProvider) {
        return new FavoritesManager(account, store, env, favoritesProvider);
    }
}
