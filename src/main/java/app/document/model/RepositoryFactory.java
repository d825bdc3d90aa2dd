package app.document.model;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.repository.ActionDestinationScreenLoader;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.offline2.OfflineRepository;
import app.refresh.PropertiesApplier;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.settings.props.EntityUpdater;

import gv.a;

import tt.e;

/**
 * Builds a new ActionDestinationScreenLoader on every get(). Eight dependencies are taken in a
 * fixed positional order shared by the constructor, create and newInstance.
 */
public final class RepositoryFactory implements e<ActionDestinationScreenLoader> {
    private final a<AppDatabase> databaseProvider;
    private final a<ServiceNowManager> sessionProvider;
    private final a<OfflineRepository> preferencesProvider;
    private final a<OfflineModeController> networkProvider;
    private final a<DocumentRepository> repositoryProvider;
    private final a<ServerPropertiesPreferences> propertiesProvider;
    private final a<PropertiesApplier> clockProvider;
    private final a<EntityUpdater> dispatcherProvider;

    public RepositoryFactory(a<AppDatabase> databaseProvider, a<ServiceNowManager> sessionProvider, a<OfflineRepository> preferencesProvider, a<OfflineModeController> networkProvider, a<DocumentRepository> repositoryProvider, a<ServerPropertiesPreferences> propertiesProvider, a<PropertiesApplier> clockProvider, a<EntityUpdater> dispatcherProvider) {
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
    public ActionDestinationScreenLoader get() {
        // preferencesProvider and propertiesProvider are passed unresolved, so the loader calls
        // get() on them itself. The other six are resolved at each call.
        return newInstance(this.databaseProvider.get(), this.sessionProvider.get(), this.preferencesProvider, this.networkProvider.get(), this.repositoryProvider.get(), this.propertiesProvider, this.clockProvider.get(), this.dispatcherProvider.get());
    }

    public static RepositoryFactory create(a<AppDatabase> databaseProvider, a<ServiceNowManager> sessionProvider, a<OfflineRepository> preferencesProvider, a<OfflineModeController> networkProvider, a<DocumentRepository> repositoryProvider, a<ServerPropertiesPreferences> propertiesProvider, a<PropertiesApplier> clockProvider, a<EntityUpdater> dispatcherProvider) {
        return new RepositoryFactory(databaseProvider, sessionProvider, preferencesProvider, networkProvider, repositoryProvider, propertiesProvider, clockProvider, dispatcherProvider);
    }

    /**
     * Arguments are passed on strictly by position and type. Keep this order in step with the
     * ActionDestinationScreenLoader constructor when adding or moving a dependency.
     */
    public static ActionDestinationScreenLoader newInstance(AppDatabase documentRepository, ServiceNowManager appPreferences, a<OfflineRepository> offlineRepositoryProvider, OfflineModeController documentCache, DocumentRepository navigationHandler, a<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, PropertiesApplier scanConfigApplier, EntityUpdater favoritesStore) {
        return new ActionDestinationScreenLoader(documentRepository, appPreferences, offlineRepositoryProvider, documentCache, navigationHandler, serverPropertiesPreferencesProvider, scanConfigApplier, favoritesStore);
    }
}
