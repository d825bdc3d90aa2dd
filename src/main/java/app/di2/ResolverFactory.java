package app.di2;

import app.servicenow.MapDownloader;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class MapDownloader.
 */

public final class ResolverFactory implements Factory<MapDownloader> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * ResolverFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public ResolverFactory(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Only providers are kept. The manager is requested when get() runs.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of ResolverFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return ResolverFactory.
     */
    public static ResolverFactory create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. A separate factory comes back each time.
        return new ResolverFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of MapDownloader.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return MapDownloader.
     */
    public static MapDownloader provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's MapDownloader is returned directly, without the
        // j.f step.
        return module.provideMapDownloader(serviceNowManager);
    }

    /**
     * This method gets an instance of MapDownloader.
     *
     * @return MapDownloader.
     */
    @Override
    public MapDownloader get() {
        // Each call resolves the manager and goes back to the module. No downloader is kept here.
        return provide(module, dependencyProvider.get());
    }
}
