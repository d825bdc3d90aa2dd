package app.document.model;

import app.environment2.DateTimePreferences;
import app.offline2.DocumentFetcher;
import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import gv.a;

import tt.e;

/**
 * Builds a new CalendarRepository on every get(). The argument order follows the constructor, not
 * the field declarations.
 */
public final class AppServiceFactory implements e<CalendarRepository> {
    private final a<ServiceNowManager> accountProvider;
    private final a<RestClient> configProvider;
    private final a<OfflineModeController> networkProvider;
    private final a<OfflineRepository> preferencesProvider;
    private final a<ServerPropertiesPreferences> propertiesProvider;
    private final a<DateTimePreferences> sessionProvider;
    private final a<DocumentFetcher> stateProvider;

    /**
     * Constructor, create and newInstance share this parameter order. Keep them aligned when
     * changing dependencies.
     */
    public AppServiceFactory(a<RestClient> configProvider, a<ServiceNowManager> accountProvider, a<OfflineModeController> networkProvider, a<ServerPropertiesPreferences> propertiesProvider, a<DateTimePreferences> sessionProvider, a<DocumentFetcher> stateProvider, a<OfflineRepository> preferencesProvider) {
        this.configProvider = configProvider;
        this.accountProvider = accountProvider;
        this.networkProvider = networkProvider;
        this.propertiesProvider = propertiesProvider;
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CalendarRepository get() {
        // propertiesProvider, stateProvider and preferencesProvider are passed unresolved. The
        // other four are resolved on each call, so the repository fetches those three itself when
        // it needs them.
        return newInstance(this.configProvider.get(), this.accountProvider.get(), this.networkProvider.get(), this.propertiesProvider, this.sessionProvider.get(), this.stateProvider, this.preferencesProvider);
    }

    public static AppServiceFactory create(a<RestClient> configProvider, a<ServiceNowManager> accountProvider, a<OfflineModeController> networkProvider, a<ServerPropertiesPreferences> propertiesProvider, a<DateTimePreferences> sessionProvider, a<DocumentFetcher> stateProvider, a<OfflineRepository> preferencesProvider) {
        return new AppServiceFactory(configProvider, accountProvider, networkProvider, propertiesProvider, sessionProvider, stateProvider, preferencesProvider);
    }

    public static CalendarRepository newInstance(RestClient plugin, ServiceNowManager appState, OfflineModeController offlineState, a<ServerPropertiesPreferences> propertiesPreferences, DateTimePreferences sessionStore, a<DocumentFetcher> stateProvider, a<OfflineRepository> preferencesProvider) {
        return new CalendarRepository(plugin, appState, offlineState, propertiesPreferences, sessionStore, stateProvider, preferencesProvider);
    }
}
