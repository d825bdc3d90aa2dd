/*
 * Builds a DocumentRepository in two stages. First newInstance runs the constructor with eighteen
 * inputs, then DocumentRepositoryMembersInjector.injectMembers receives the AppScopeResolver
 * provider. Of the constructor inputs, get() resolves nine: manager, offline controller,
 * performance tracker, favourites, resources, key factory, parameter view model, configuration and
 * offline capability checker. It forwards the other nine as providers, leaving the repository to
 * fetch those objects when it wants them. The constructor stores all nineteen providers without
 * calling them, so nothing is created until get() runs.
 */
package app.document.model;

import android.content.res.Resources;
import app.injection3.PerformanceTrackerFacade;
import app.offline2.DocumentFetcher;
import app.offline2.OfflineDocumentRepository;
import app.offline2.OfflineRefreshedItemProvider;
import app.offline2.OfflineRepository;
import app.offline2.OutboxScheduler;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;
import com.zennetec.mobilesky.repository.ContentRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.DocumentRepositoryMembersInjector;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.analytics.AppScopeResolver;
import config.ConfigurationProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DocumentRepositoryFactory implements Factory<DocumentRepository> {

    /**
     * Resolved first in get(), so if this provider throws, no other dependency is built for that
     * call.
     */
    private final Provider<ServiceNowManager> hostProvider;

    private final Provider<OfflineModeController> contextProvider;

    /**
     * First of the nine providers handed over unresolved. This factory never calls get() on it;
     * the repository does so itself.
     */
    private final Provider<OfflineRepository> offlineRepositoryProvider;

    private final Provider<ContentRepository> contentRepositoryProvider;

    private final Provider<OutboxScheduler> outboxSchedulerProvider;

    /**
     * Supplied as a provider, so the repository may request an EmptyStateCache repeatedly. How
     * many instances that yields depends on how the provider is bound.
     */
    private final Provider<EmptyStateCache> emptyStateCacheProvider;

    private final Provider<PerformanceTrackerFacade> performanceTrackerProvider;

    private final Provider<FavoritesManager> favoritesManagerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<DocumentRulesProcessor> documentRulesProcessorProvider;

    private final Provider<DocumentKeyFactory> documentKeyFactoryProvider;

    /**
     * Resolved during get(), so the view model exists before the repository constructor runs.
     */
    private final Provider<ParameterDocumentViewModel> parameterDocumentViewModelProvider;

    private final Provider<ConfigurationProvider> configProvider;

    private final Provider<OfflineSnackbarBuilder> offlineSnackbarBuilderProvider;

    private final Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider;

    private final Provider<OfflineRefreshedItemProvider> offlineRefreshedItemProvider;

    private final Provider<DocumentFetcher> documentFetcherProvider;

    /**
     * Resolved last of the nine values and passed as the final constructor argument.
     */
    private final Provider<OfflineCapabilityChecker> offlineCapabilityCheckerProvider;

    /**
     * Holds the AppScopeResolver provider. It is never passed to newInstance and is used only in
     * the injection step after construction.
     */
    private final Provider<AppScopeResolver> memberInjectorMembers;

    public DocumentRepositoryFactory(Provider<ServiceNowManager> provider, Provider<OfflineModeController> provider2, Provider<OfflineRepository> provider3, Provider<ContentRepository> provider4, Provider<OutboxScheduler> provider5, Provider<EmptyStateCache> provider6, Provider<PerformanceTrackerFacade> provider7, Provider<FavoritesManager> provider8, Provider<Resources> provider9, Provider<DocumentRulesProcessor> provider10, Provider<DocumentKeyFactory> provider11, Provider<ParameterDocumentViewModel> provider12, Provider<ConfigurationProvider> provider13, Provider<OfflineSnackbarBuilder> provider14, Provider<OfflineDocumentRepository> provider15, Provider<OfflineRefreshedItemProvider> provider16, Provider<DocumentFetcher> provider17, Provider<OfflineCapabilityChecker> provider18, Provider<AppScopeResolver> provider19) {
        this.hostProvider = provider;
        this.contextProvider = provider2;
        this.offlineRepositoryProvider = provider3;
        this.contentRepositoryProvider = provider4;
        this.outboxSchedulerProvider = provider5;
        this.emptyStateCacheProvider = provider6;
        this.performanceTrackerProvider = provider7;
        this.favoritesManagerProvider = provider8;
        this.resourcesProvider = provider9;
        this.documentRulesProcessorProvider = provider10;
        this.documentKeyFactoryProvider = provider11;
        this.parameterDocumentViewModelProvider = provider12;
        this.configProvider = provider13;
        this.offlineSnackbarBuilderProvider = provider14;
        this.offlineDocumentRepositoryProvider = provider15;
        this.offlineRefreshedItemProvider = provider16;
        this.documentFetcherProvider = provider17;
        this.offlineCapabilityCheckerProvider = provider18;
        this.memberInjectorMembers = provider19;
    }

    /**
     * Takes the same arguments in the same order as the constructor; the two are interchangeable
     * ways to build the factory.
     */
    public static DocumentRepositoryFactory create(Provider<ServiceNowManager> provider, Provider<OfflineModeController> provider2, Provider<OfflineRepository> provider3, Provider<ContentRepository> provider4, Provider<OutboxScheduler> provider5, Provider<EmptyStateCache> provider6, Provider<PerformanceTrackerFacade> provider7, Provider<FavoritesManager> provider8, Provider<Resources> provider9, Provider<DocumentRulesProcessor> provider10, Provider<DocumentKeyFactory> provider11, Provider<ParameterDocumentViewModel> provider12, Provider<ConfigurationProvider> provider13, Provider<OfflineSnackbarBuilder> provider14, Provider<OfflineDocumentRepository> provider15, Provider<OfflineRefreshedItemProvider> provider16, Provider<DocumentFetcher> provider17, Provider<OfflineCapabilityChecker> provider18, Provider<AppScopeResolver> provider19) {
        return new DocumentRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    /**
     * Takes plain values and providers in an interleaved order that mirrors the DocumentRepository
     * constructor parameter for parameter. It receives no AppScopeResolver, so a caller using
     * newInstance directly gets an object that has not been through
     * DocumentRepositoryMembersInjector.injectMembers unless it makes that call itself.
     */
    public static DocumentRepository newInstance(ServiceNowManager serviceNowManager, OfflineModeController offlineModeController, Provider<OfflineRepository> provider, Provider<ContentRepository> provider2, Provider<OutboxScheduler> provider3, Provider<EmptyStateCache> provider4, PerformanceTrackerFacade performanceTrackerFacade, FavoritesManager favoritesManager, Resources resources, Provider<DocumentRulesProcessor> provider5, DocumentKeyFactory documentKeyFactory, ParameterDocumentViewModel parameterDocumentViewModel, ConfigurationProvider configurationProvider, Provider<OfflineSnackbarBuilder> provider6, Provider<OfflineDocumentRepository> provider7, Provider<OfflineRefreshedItemProvider> provider8, Provider<DocumentFetcher> provider9, OfflineCapabilityChecker offlineCapabilityChecker) {
        return new DocumentRepository(serviceNowManager, offlineModeController, provider, provider2, provider3, provider4, performanceTrackerFacade, favoritesManager, resources, provider5, documentKeyFactory, parameterDocumentViewModel, configurationProvider, provider6, provider7, provider8, provider9, offlineCapabilityChecker);
    }

    @Override // javax.inject.Provider
    public DocumentRepository get() {
        // Java evaluates these arguments left to right, so the nine resolving get() calls run in
        // that order, host first and offline capability checker last. An exception from any of
        // them stops get() before the constructor runs.
        DocumentRepository documentRepository = newInstance(this.hostProvider.get(), this.contextProvider.get(), this.offlineRepositoryProvider, this.contentRepositoryProvider, this.outboxSchedulerProvider, this.emptyStateCacheProvider, this.performanceTrackerProvider.get(), this.favoritesManagerProvider.get(), this.resourcesProvider.get(), this.documentRulesProcessorProvider, this.documentKeyFactoryProvider.get(), this.parameterDocumentViewModelProvider.get(), this.configProvider.get(), this.offlineSnackbarBuilderProvider, this.offlineDocumentRepositoryProvider, this.offlineRefreshedItemProvider, this.documentFetcherProvider, this.offlineCapabilityCheckerProvider.get());
        // Member injection comes after construction and before the return, and it is given the
        // provider itself rather than a resolved AppScopeResolver. Callers of get() therefore only
        // receive objects that have been through both stages.
        DocumentRepositoryMembersInjector.injectMembers(documentRepository, this.memberInjectorMembers);
        return documentRepository;
    }
}
