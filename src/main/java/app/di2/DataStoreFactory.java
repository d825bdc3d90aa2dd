package app.di2;

import app.data.DataStore;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class DataStore.
 */
public final class DataStoreFactory implements Factory<DataStore> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * DataStoreFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public DataStoreFactory(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        // Providers are only stored here. The manager is first requested when get() runs.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of DataStoreFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return DataStoreFactory.
     */
    public static DataStoreFactory create(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        return new DataStoreFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of DataStore.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return DataStore.
     */
    public static DataStore provide(final AppModule module, final ServiceNowManager serviceNowManager) {
        // The module's DataStore is returned directly, without the j.f step some sibling factories
        // use.
        return module.provideDataStore(serviceNowManager);
    }

    /**
     * This method gets an instance of DataStore.
     *
     * @return DataStore.
     */
    @Override
    public DataStore get() {
        // The manager is fetched per call. Nothing is cached, so any reuse must come from the
        // module or the wrapping provider.
        return provide(module, dependencyProvider.get());
    }
}
