package app.di2;

import app.offline2.OfflineRepository;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class OfflineRepository.
 */
public final class ManagerFactory2 implements Factory<OfflineRepository> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * ManagerFactory2 Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public ManagerFactory2(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored, not resolved, so wiring stays free of ServiceNowManager
        // creation.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of ManagerFactory2.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return ManagerFactory2.
     */
    public static ManagerFactory2 create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. Each call gives a separate factory.
        return new ManagerFactory2(module, dependencyProvider);
    }

    /**
     * This method gets an instance of OfflineRepository.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return OfflineRepository.
     */
    public static OfflineRepository provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's OfflineRepository is returned directly, without
        // the j.f step.
        return module.provideOfflineRepository(serviceNowManager);
    }

    /**
     * This method gets an instance of OfflineRepository.
     *
     * @return OfflineRepository.
     */
    @Override
    public OfflineRepository get() {
        // Resolves the manager per call and asks the module again. This class caches no
        // repository.
        return provide(module, dependencyProvider.get());
    }
}
