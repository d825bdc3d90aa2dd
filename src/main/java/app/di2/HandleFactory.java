package app.di2;

import app.servicenow.DataAdapter;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class DataAdapter.
 */
public final class HandleFactory implements Factory<DataAdapter> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * HandleFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public HandleFactory(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Only providers are kept. The manager is requested when get() runs.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of HandleFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return HandleFactory.
     */
    public static HandleFactory create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. A new factory comes back each time.
        return new HandleFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of DataAdapter.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return DataAdapter.
     */
    public static DataAdapter provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's DataAdapter is returned directly, without the j.f
        // step.
        return module.provideDataAdapter(serviceNowManager);
    }

    /**
     * This method gets an instance of DataAdapter.
     *
     * @return DataAdapter.
     */
    @Override
    public DataAdapter get() {
        // Each call resolves the manager and goes back to the module. Nothing is cached here.
        return provide(module, dependencyProvider.get());
    }
}
