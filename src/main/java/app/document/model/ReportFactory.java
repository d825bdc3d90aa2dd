package app.document.model;

import app.report.documents.InputChangeDispatcher;
import app.report.documents.PaginationBuilder;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;

import gv.a;

import tt.e;

/**
 * Builds a new ParameterScreenViewModel on every get(). The constructor parameter order, not the
 * field order, defines the argument order.
 */
public final class ReportFactory implements e<ParameterScreenViewModel> {
    private final a<InputChangeDispatcher> cacheProvider;
    private final a<ServiceNowManager> apiProvider;
    private final a<DocumentRulesProcessor> storageProvider;
    private final a<PaginationBuilder> schedulerProvider;
    private final a<ParameterDocumentViewModel> viewModelProvider;

    public ReportFactory(a<ParameterDocumentViewModel> viewModelProvider, a<DocumentRulesProcessor> storageProvider, a<ServiceNowManager> apiProvider, a<PaginationBuilder> schedulerProvider, a<InputChangeDispatcher> cacheProvider) {
        this.viewModelProvider = viewModelProvider;
        this.storageProvider = storageProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ParameterScreenViewModel get() {
        // storageProvider is handed over unresolved. The other four dependencies are resolved on
        // each call, so the view model reads that one itself, possibly later.
        return newInstance(this.viewModelProvider.get(), this.storageProvider, this.apiProvider.get(), this.schedulerProvider.get(), this.cacheProvider.get());
    }

    public static ReportFactory create(a<ParameterDocumentViewModel> viewModelProvider, a<DocumentRulesProcessor> storageProvider, a<ServiceNowManager> apiProvider, a<PaginationBuilder> schedulerProvider, a<InputChangeDispatcher> cacheProvider) {
        return new ReportFactory(viewModelProvider, storageProvider, apiProvider, schedulerProvider, cacheProvider);
    }

    public static ParameterScreenViewModel newInstance(ParameterDocumentViewModel viewModel, a<DocumentRulesProcessor> storage, ServiceNowManager api, PaginationBuilder scheduler, InputChangeDispatcher cache) {
        return new ParameterScreenViewModel(viewModel, storage, api, scheduler, cache);
    }
}
