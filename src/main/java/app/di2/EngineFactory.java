package app.di2;

import app.browser2.CustomTabsConfig;
import app.servicenow.ServiceNowManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class CustomTabsConfig.
 */
public final class EngineFactory implements Factory<CustomTabsConfig> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * EngineFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public EngineFactory(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored unresolved. No ServiceNowManager is needed to build the
        // factory.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of EngineFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return EngineFactory.
     */
    public static EngineFactory create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. A separate factory comes back each time.
        return new EngineFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of CustomTabsConfig.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return CustomTabsConfig.
     */
    public static CustomTabsConfig provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's CustomTabsConfig passes through j.f before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideCustomTabsConfig(serviceNowManager));
    }

    /**
     * This method gets an instance of CustomTabsConfig.
     *
     * @return CustomTabsConfig.
     */
    @Override
    public CustomTabsConfig get() {
        // Fetches the manager per call and asks the module again. This class keeps no config.
        return provide(module, dependencyProvider.get());
    }
}
