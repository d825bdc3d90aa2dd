package app.di2;

import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class ServiceComponent.
 */
public final class SettingsFactory3 implements Factory<ServiceComponent> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * SettingsFactory3 Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public SettingsFactory3(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored unresolved. Creating this factory does not build a
        // ServiceNowManager.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of SettingsFactory3.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return SettingsFactory3.
     */
    public static SettingsFactory3 create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. Each call returns a separate factory.
        return new SettingsFactory3(module, dependencyProvider);
    }

    /**
     * This method gets an instance of ServiceComponent.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return ServiceComponent.
     */
    public static ServiceComponent provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes an already resolved manager. The module's ServiceComponent is returned as is,
        // without the j.f step.
        return module.provideServiceComponent(serviceNowManager);
    }

    /**
     * This method gets an instance of ServiceComponent.
     *
     * @return ServiceComponent.
     */
    @Override
    public ServiceComponent get() {
        // Fetches the manager on each call and asks the module again. Nothing is cached in this
        // class.
        return provide(module, dependencyProvider.get());
    }
}
