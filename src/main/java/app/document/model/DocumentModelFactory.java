/*
 * Assembles a ParameterDocumentViewModel from nine dependencies held as providers. get() resolves
 * eight of them at call time and passes the DocumentRulesProcessor provider through unresolved, so
 * the view model obtains the processor itself when it needs it. create builds the factory from
 * providers, while newInstance takes already resolved values for everything except the rules
 * processor, which stays a provider even there.
 */
package app.document.model;

import app.injection.app.PerformanceTraceController;
import app.report.documents.PaginationBuilder;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;
import app.accessibility4.Clock;
import app.util.LocationHelper;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.report.documents.GpsDocumentGate;

public final class DocumentModelFactory implements Factory<ParameterDocumentViewModel> {
    /**
     * Kept as a provider and never resolved in this class; get() hands it to newInstance
     * unchanged.
     */
    private final Provider<DocumentRulesProcessor> contextProvider;

    private final Provider<ServiceNowManager> clientProvider;

    private final Provider<Clock> cacheProvider;

    private final Provider<LocationHelper> pageProvider;

    private final Provider<GpsDocumentGate> locatorProvider;

    private final Provider<FullDocumentNetworkModelJsonDeserializer> parserProvider;

    private final Provider<PerformanceTraceController> helperProvider;

    private final Provider<PaginationBuilder> settingsProvider;

    private final Provider<OfflineModeController> storeProvider;

    /**
     * Only stores the providers without calling any of them, so no dependency is created until
     * get() runs.
     */
    public DocumentModelFactory(Provider<DocumentRulesProcessor> provider, Provider<ServiceNowManager> provider2, Provider<Clock> provider3, Provider<LocationHelper> provider4, Provider<GpsDocumentGate> provider5, Provider<FullDocumentNetworkModelJsonDeserializer> provider6, Provider<PerformanceTraceController> provider7, Provider<PaginationBuilder> provider8, Provider<OfflineModeController> provider9) {
        this.contextProvider = provider;
        this.clientProvider = provider2;
        this.cacheProvider = provider3;
        this.pageProvider = provider4;
        this.locatorProvider = provider5;
        this.parserProvider = provider6;
        this.helperProvider = provider7;
        this.settingsProvider = provider8;
        this.storeProvider = provider9;
    }

    public static DocumentModelFactory create(Provider<DocumentRulesProcessor> provider, Provider<ServiceNowManager> provider2, Provider<Clock> provider3, Provider<LocationHelper> provider4, Provider<GpsDocumentGate> provider5, Provider<FullDocumentNetworkModelJsonDeserializer> provider6, Provider<PerformanceTraceController> provider7, Provider<PaginationBuilder> provider8, Provider<OfflineModeController> provider9) {
        return new DocumentModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * The first parameter stays a Provider while the other eight are plain instances. A caller
     * that has resolved everything else must still wrap the rules processor in a provider, and the
     * order must match the ParameterDocumentViewModel constructor.
     */
    public static ParameterDocumentViewModel newInstance(Provider<DocumentRulesProcessor> provider, ServiceNowManager serviceNowManager, Clock clock, LocationHelper locationHelper, GpsDocumentGate gpsDocumentGate, FullDocumentNetworkModelJsonDeserializer fullDocumentNetworkModelJsonDeserializer, PerformanceTraceController performanceTraceController, PaginationBuilder paginationBuilder, OfflineModeController offlineModeController) {
        return new ParameterDocumentViewModel(provider, serviceNowManager, clock, locationHelper, gpsDocumentGate, fullDocumentNetworkModelJsonDeserializer, performanceTraceController, paginationBuilder, offlineModeController);
    }

    @Override 
    public ParameterDocumentViewModel get() {
        // Every call of get() asks all eight resolving providers again, left to right in argument
        // order, before the constructor runs. Whether that produces fresh objects depends on how
        // each provider is bound. An exception from any of them stops the call before a view model
        // exists.
        return newInstance(this.contextProvider, this.clientProvider.get(), this.cacheProvider.get(), this.pageProvider.get(), this.locatorProvider.get(), this.parserProvider.get(), this.helperProvider.get(), this.settingsProvider.get(), this.storeProvider.get());
    }
}
