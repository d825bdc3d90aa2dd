/*
 * Dagger factory that produces a new ParameterScreenViewModel on each get(). The document rules
 * processor stays a Provider so the view model resolves it when needed, while the other four are
 * resolved at once. The constructor, create and newInstance share the order view model, rules
 * processor, manager, pagination builder, dispatcher, which differs from the order of the field
 * declarations.
 */
package app.document.model;

import app.report.documents.InputChangeDispatcher;
import app.report.documents.PaginationBuilder;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportFactory implements Factory<ParameterScreenViewModel> {
    /**
     * Field names do not follow types: cacheProvider yields the InputChangeDispatcher,
     * storageProvider the rules processor and schedulerProvider the PaginationBuilder.
     */
    private final Provider<InputChangeDispatcher> cacheProvider;
    private final Provider<ServiceNowManager> apiProvider;
    private final Provider<DocumentRulesProcessor> storageProvider;
    private final Provider<PaginationBuilder> schedulerProvider;
    private final Provider<ParameterDocumentViewModel> viewModelProvider;

    public ReportFactory(Provider<ParameterDocumentViewModel> viewModelProvider, Provider<DocumentRulesProcessor> storageProvider, Provider<ServiceNowManager> apiProvider, Provider<PaginationBuilder> schedulerProvider, Provider<InputChangeDispatcher> cacheProvider) {
        this.viewModelProvider = viewModelProvider;
        this.storageProvider = storageProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ParameterScreenViewModel get() {
        return newInstance(this.viewModelProvider.get(), this.storageProvider, this.apiProvider.get(), this.schedulerProvider.get(), this.cacheProvider.get());
    }

    public static ReportFactory create(Provider<ParameterDocumentViewModel> viewModelProvider, Provider<DocumentRulesProcessor> storageProvider, Provider<ServiceNowManager> apiProvider, Provider<PaginationBuilder> schedulerProvider, Provider<InputChangeDispatcher> cacheProvider) {
        return new ReportFactory(viewModelProvider, storageProvider, apiProvider, schedulerProvider, cacheProvider);
    }

    /**
     * Every value goes by position into the ParameterScreenViewModel constructor, so any reorder
     * must be mirrored in get() and create.
     */
    public static ParameterScreenViewModel newInstance(ParameterDocumentViewModel viewModel, Provider<DocumentRulesProcessor> storage, ServiceNowManager api, PaginationBuilder scheduler, InputChangeDispatcher cache) {
        return new ParameterScreenViewModel(viewModel, storage, api, scheduler, cache);
    }
}
