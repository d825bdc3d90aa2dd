package app.di2;

import app.offline2.IncrementalDownloadClient;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class IncrementalDownloadClient.
 */
public final class SyncFactory implements Factory<IncrementalDownloadClient> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * SyncFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public SyncFactory(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored, not resolved. Creating the factory builds no
        // ServiceNowManager.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of SyncFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return SyncFactory.
     */
    public static SyncFactory create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. Each call returns a separate factory.
        return new SyncFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of IncrementalDownloadClient.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return IncrementalDownloadClient.
     */
    public static IncrementalDownloadClient provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's IncrementalDownloadClient is returned directly,
        // without the j.f step.
        return module.provideIncrementalDownloadClient(serviceNowManager);
    }

    /**
     * This method gets an instance of IncrementalDownloadClient.
     *
     * @return IncrementalDownloadClient.
     */
    @Override
    public IncrementalDownloadClient get() {
        // Resolves the manager per call and asks the module again. Nothing is cached in this
        // class.
        return provide(module, dependencyProvider.get());
    }
}
