/*
 * Dagger factory that builds a new CalendarRepository on every get(). Four dependencies are
 * resolved at that moment, while the offline repository, the document fetcher and the server
 * properties preferences are handed over as Providers, so CalendarRepository decides when, or
 * whether, to resolve them. The constructor, create and newInstance all take their dependencies in
 * one fixed positional order.
 */
package app.document.model;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.environment2.DateTimePreferences;
import app.offline2.DocumentFetcher;
import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;



public final class AppServiceFactory implements Factory<CalendarRepository> {
    /**
     * Field names do not follow their types: configProvider supplies the RestClient,
     * sessionProvider the DateTimePreferences and stateProvider the DocumentFetcher, so match
     * fields by type, not by name.
     */
    private final Provider<ServiceNowManager> accountProvider;
    private final Provider<RestClient> configProvider;
    private final Provider<OfflineModeController> networkProvider;
    private final Provider<OfflineRepository> preferencesProvider;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private final Provider<DateTimePreferences> sessionProvider;
    private final Provider<DocumentFetcher> stateProvider;

    public AppServiceFactory(Provider<RestClient> configProvider, Provider<ServiceNowManager> accountProvider, Provider<OfflineModeController> networkProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<DateTimePreferences> sessionProvider, Provider<DocumentFetcher> stateProvider, Provider<OfflineRepository> preferencesProvider) {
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
        // Arguments go by position into newInstance, which passes them straight to the
        // CalendarRepository constructor, so any reorder here must match both.
        return newInstance(this.configProvider.get(), this.accountProvider.get(), this.networkProvider.get(), this.propertiesProvider, this.sessionProvider.get(), this.stateProvider, this.preferencesProvider);
    }

    public static AppServiceFactory create(Provider<RestClient> configProvider, Provider<ServiceNowManager> accountProvider, Provider<OfflineModeController> networkProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<DateTimePreferences> sessionProvider, Provider<DocumentFetcher> stateProvider, Provider<OfflineRepository> preferencesProvider) {
        return new AppServiceFactory(configProvider, accountProvider, networkProvider, propertiesProvider, sessionProvider, stateProvider, preferencesProvider);
    }

    /**
     * Mixes resolved instances and Providers exactly as the CalendarRepository constructor
     * declares them.
     */
    public static CalendarRepository newInstance(RestClient plugin, ServiceNowManager appState, OfflineModeController offlineState, Provider<ServerPropertiesPreferences> propertiesPreferences, DateTimePreferences sessionStore, Provider<DocumentFetcher> stateProvider, Provider<OfflineRepository> preferencesProvider) {
        return new CalendarRepository(plugin, appState, offlineState, propertiesPreferences, sessionStore, stateProvider, preferencesProvider);
    }
}
