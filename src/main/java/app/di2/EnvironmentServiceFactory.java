/*
 * Factory that resolves a ServiceNowManager on each get() and returns its
 * OfflineDocumentRepository through AppModule.provideOfflineDocumentRepository.
 */
package app.di2;

import app.offline2.OfflineDocumentRepository;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnvironmentServiceFactory implements Factory<OfflineDocumentRepository>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> sdkManagerProvider;

    public EnvironmentServiceFactory(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static EnvironmentServiceFactory create(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        return new EnvironmentServiceFactory(module, sdkManagerProvider);
    }

    /**
     * Static entry point usable without a factory instance; the result is not null-checked, so a
     * null from the manager is handed on as null.
     */
    public static OfflineDocumentRepository provideOfflineDocumentRepository(AppModule instance, ServiceNowManager sdkManager)
    {
        OfflineDocumentRepository offlineDocumentRepository = instance.provideOfflineDocumentRepository(sdkManager);
        return offlineDocumentRepository;
    }

    @Override
    public OfflineDocumentRepository get()
    {
       // The manager is taken from its provider on every call, and nothing is cached here.
       return provideOfflineDocumentRepository(module, sdkManagerProvider.get());
    }
}
