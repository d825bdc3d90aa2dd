package app.di2;

import app.offline2.DocumentFetcher;
import service.SdkManager;

/**
 * Yields the document fetcher held by SdkManager. SdkManager is resolved on every get(), and its
 * answer is passed through unchanged.
 */
public final class DocumentFetcherFactory implements tt.e<DocumentFetcher>
{
    private final AppModule module;
    private final gv.a<SdkManager> sdkManagerProvider;

    public DocumentFetcherFactory(AppModule module, gv.a<SdkManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static DocumentFetcherFactory create(AppModule module, gv.a<SdkManager> sdkManagerProvider)
    {
        return new DocumentFetcherFactory(module, sdkManagerProvider);
    }

    public static DocumentFetcher provideDocumentFetcher(AppModule instance, SdkManager sdkManager)
    {
        DocumentFetcher documentFetcher = instance.provideDocumentFetcher(sdkManager);
        return documentFetcher;
    }

    @Override
    public DocumentFetcher get()
    {
        return provideDocumentFetcher(module, sdkManagerProvider.get());
    }
}
