package app.di2;

import app.offline2.OfflineUserPreferences;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class OfflineUserPreferences.
 */
public final class StoreFactory implements Factory<OfflineUserPreferences> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * StoreFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public StoreFactory(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored, not resolved. No ServiceNowManager is needed to build
        // the factory.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of StoreFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return StoreFactory.
     */
    public static StoreFactory create(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. Each call returns a separate factory.
        return new StoreFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of OfflineUserPreferences.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return OfflineUserPreferences.
     */
    public static OfflineUserPreferences provide(final AppModule module, final ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's OfflineUserPreferences is returned directly,
        // without the j.f step.
        return module.provideOfflineUserPreferences(serviceNowManager);
    }

    /**
     * This method gets an instance of OfflineUserPreferences.
     *
     * @return OfflineUserPreferences.
     */
    @Override
    public OfflineUserPreferences get() {
        // Fetches the manager per call and asks the module again. This class caches nothing.
        return provide(module, dependencyProvider.get());
    }
}
