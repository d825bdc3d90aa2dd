package app.di2;

import app.offline2.OfflineRefreshedItemProvider;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class OfflineRefreshedItemProvider.
 */
public final class RepositoryFactory2 implements Factory<OfflineRefreshedItemProvider> {

    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * RepositoryFactory2 Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public RepositoryFactory2(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored unresolved. Building this factory does not create a
        // ServiceNowManager.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of RepositoryFactory2.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return RepositoryFactory2.
     */
    public static RepositoryFactory2 create(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. It returns a new factory each time, not a shared one.
        return new RepositoryFactory2(module, dependencyProvider);
    }

    /**
     * This method gets an instance of OfflineRefreshedItemProvider.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return OfflineRefreshedItemProvider.
     */
    public static OfflineRefreshedItemProvider provide(final AppModule module, final ServiceNowManager serviceNowManager) {
        // Static form taking a resolved manager. The module's result is returned directly, without
        // the j.f step used elsewhere.
        return module.provideOfflineRefreshedItemProvider(serviceNowManager);
    }

    /**
     * This method gets an instance of OfflineRefreshedItemProvider.
     *
     * @return OfflineRefreshedItemProvider.
     */
    @Override
    public OfflineRefreshedItemProvider get() {
        // Resolves the manager on each call, then delegates to the static provide. No result is
        // kept.
        return provide(module, this.dependencyProvider.get());
    }
}
