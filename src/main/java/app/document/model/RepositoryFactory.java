/*
 * The offline repository and the server properties preferences are handed to ApplicationRepository
 * as unresolved Providers, while the other six are resolved at each get(). Nothing is cached here,
 * so each call also calls get() on those six providers.
 */
package app.document.model;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.offline2.OfflineRepository;
import app.refresh.PropertiesApplier;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.settings.props.EntityUpdater;



/**
 * Builds a new ApplicationRepository on every get(). Eight dependencies are taken in a
 * fixed positional order shared by the constructor, create and newInstance.
 */
public final class RepositoryFactory implements Factory<ApplicationRepository> {
    /**
     * Field names do not match types: preferencesProvider yields the OfflineRepository,
     * clockProvider the PropertiesApplier and dispatcherProvider the EntityUpdater.
     */
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<ServiceNowManager> sessionProvider;
    private final Provider<OfflineRepository> preferencesProvider;
    private final Provider<OfflineModeController> networkProvider;
    private final Provider<DocumentRepository> repositoryProvider;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private final Provider<PropertiesApplier> clockProvider;
    private final Provider<EntityUpdater> dispatcherProvider;

    /**
     * Order: database, manager, offline repository, offline mode controller, document repository,
     * server properties, properties applier, entity updater.
     */
    public RepositoryFactory(Provider<AppDatabase> databaseProvider, Provider<ServiceNowManager> sessionProvider, Provider<OfflineRepository> preferencesProvider, Provider<OfflineModeController> networkProvider, Provider<DocumentRepository> repositoryProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<PropertiesApplier> clockProvider, Provider<EntityUpdater> dispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.repositoryProvider = repositoryProvider;
        this.propertiesProvider = propertiesProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ApplicationRepository get() {
        // Two arguments here are the providers themselves, not their values, as the Provider
        // parameters of newInstance require.
        return newInstance(this.databaseProvider.get(), this.sessionProvider.get(), this.preferencesProvider, this.networkProvider.get(), this.repositoryProvider.get(), this.propertiesProvider, this.clockProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Static creation path with the constructor's argument order.
     */
    public static RepositoryFactory create(Provider<AppDatabase> databaseProvider, Provider<ServiceNowManager> sessionProvider, Provider<OfflineRepository> preferencesProvider, Provider<OfflineModeController> networkProvider, Provider<DocumentRepository> repositoryProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<PropertiesApplier> clockProvider, Provider<EntityUpdater> dispatcherProvider) {
        return new RepositoryFactory(databaseProvider, sessionProvider, preferencesProvider, networkProvider, repositoryProvider, propertiesProvider, clockProvider, dispatcherProvider);
    }

    /**
     * Arguments are passed on strictly by position and type. Keep this order in step with the
     * ApplicationRepository constructor when adding or moving a dependency.
     */
    public static ApplicationRepository newInstance(AppDatabase documentRepository, ServiceNowManager appPreferences, Provider<OfflineRepository> offlineRepositoryProvider, OfflineModeController documentCache, DocumentRepository navigationHandler, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, PropertiesApplier scanConfigApplier, EntityUpdater favoritesStore) {
        // Parameter names do not follow their types: documentRepository is the AppDatabase,
        // documentCache the OfflineModeController, navigationHandler the DocumentRepository,
        // scanConfigApplier the PropertiesApplier and favoritesStore the EntityUpdater.
        return new ApplicationRepository(documentRepository, appPreferences, offlineRepositoryProvider, documentCache, navigationHandler, serverPropertiesPreferencesProvider, scanConfigApplier, favoritesStore);
    }
}
