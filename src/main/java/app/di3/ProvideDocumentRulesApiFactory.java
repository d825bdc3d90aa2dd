/*
 * Supplies a RestClient.DocumentRulesApi from the module's provideTokenProvider, which is given
 * the DocumentRulesProcessor read from its provider.
 */
package app.di3;

import app.servicenow.RestClient;
import app.misalio.DocumentRulesProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDocumentRulesApiFactory implements Factory<RestClient.DocumentRulesApi> {
    private final AppModule module;

    private final Provider<DocumentRulesProcessor> processorProvider;

    public ProvideDocumentRulesApiFactory(AppModule module, Provider<DocumentRulesProcessor> processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    public static ProvideDocumentRulesApiFactory create(AppModule module,
                                           Provider<DocumentRulesProcessor> processorProvider) {
        return new ProvideDocumentRulesApiFactory(module, processorProvider);
    }

    public static RestClient.DocumentRulesApi proxyProvideDocumentRulesApi(AppModule instance, DocumentRulesProcessor processor) {
        // A null from provideTokenProvider throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideTokenProvider(processor));
    }

    @Override
    public RestClient.DocumentRulesApi get() {
        // The processor is resolved again on each call, and the module runs each time.
        return proxyProvideDocumentRulesApi(module, processorProvider.get());
    }
}
