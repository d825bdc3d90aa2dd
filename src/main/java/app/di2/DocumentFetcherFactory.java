/*
 * Factory that resolves a ServiceNowManager on each get() and returns that manager's
 * DocumentFetcher through AppModule.provideDocumentFetcher.
 */
package app.di2;

import app.offline2.DocumentFetcher;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentFetcherFactory implements Factory<DocumentFetcher>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> sdkManagerProvider;

    public DocumentFetcherFactory(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static DocumentFetcherFactory create(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        return new DocumentFetcherFactory(module, sdkManagerProvider);
    }

    /**
     * Unlike the factories that call checkNotNullFromProvides, this passes the result through
     * unchecked, so a null from the manager reaches the injection point as null.
     */
    public static DocumentFetcher provideDocumentFetcher(AppModule instance, ServiceNowManager sdkManager)
    {
        DocumentFetcher documentFetcher = instance.provideDocumentFetcher(sdkManager);
        return documentFetcher;
    }

    @Override
    public DocumentFetcher get()
    {
        // The manager provider is asked on every call; any caching comes from that provider, not
        // from this factory.
        return provideDocumentFetcher(module, sdkManagerProvider.get());
    }
}
