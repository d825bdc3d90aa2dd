package app.di3;

import app.servicenow.RestClient;
import app.misalio.DocumentRulesProcessor;

/**
 * Supplies RestClient.DocumentRulesApi from AppModule.provideTokenProvider, given the current
 * DocumentRulesProcessor. The processor is requested again on each get().
 */
public final class ProvideDocumentRulesApiFactory implements tt.e<RestClient.DocumentRulesApi> {
    private final AppModule module;

    private final gv.a<DocumentRulesProcessor> processorProvider;

    public ProvideDocumentRulesApiFactory(AppModule module, gv.a<DocumentRulesProcessor> processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    public static ProvideDocumentRulesApiFactory create(AppModule module,
                                           gv.a<DocumentRulesProcessor> processorProvider) {
        return new ProvideDocumentRulesApiFactory(module, processorProvider);
    }

    public static RestClient.DocumentRulesApi proxyProvideDocumentRulesApi(AppModule instance, DocumentRulesProcessor processor) {
        return tt.j.f(instance.provideTokenProvider(processor));
    }

    @Override
    public RestClient.DocumentRulesApi get() {
        return proxyProvideDocumentRulesApi(module, processorProvider.get());
    }
}
