/*
 * Dagger factory for ParameterErrorLiveData, which is built from a ParameterScreenViewModel, a
 * ParameterDocumentViewModel and a ReferenceListPager. Each get() resolves all three providers and
 * constructs a new instance.
 */
package app.injection.app;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.document.model.ParameterDocumentViewModel;
import app.document.model.ParameterScreenViewModel;
import app.document.model.ReferenceListPager;

public final class ServiceFactory implements Factory<ParameterErrorLiveData> {
    private final Provider<ParameterScreenViewModel> cacheStoreProvider;

    private final Provider<ParameterDocumentViewModel> requestBuilderProvider;

    private final Provider<ReferenceListPager> sessionManagerProvider;

    public ServiceFactory(
            Provider<ParameterScreenViewModel> cacheStoreProvider,
            Provider<ParameterDocumentViewModel> requestBuilderProvider,
            Provider<ReferenceListPager> sessionManagerProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static ServiceFactory create(
            Provider<ParameterScreenViewModel> cacheStoreProvider,
            Provider<ParameterDocumentViewModel> requestBuilderProvider,
            Provider<ReferenceListPager> sessionManagerProvider) {
        return new ServiceFactory(cacheStoreProvider, requestBuilderProvider, sessionManagerProvider);
    }

    /**
     * Static construction path for callers that already hold the two view models and the pager,
     * passing them on in the order received.
     */
    public static ParameterErrorLiveData newInstance(
            ParameterScreenViewModel cacheStore,
            ParameterDocumentViewModel requestBuilder,
            ReferenceListPager sessionManager) {
        return new ParameterErrorLiveData(cacheStore, requestBuilder, sessionManager);
    }

    @Override
    public ParameterErrorLiveData get() {
        // The providers are called left to right, so the screen view model is resolved first. A
        // failure in any of them propagates out of get(), and no ParameterErrorLiveData is built.
        return newInstance(cacheStoreProvider.get(), requestBuilderProvider.get(), sessionManagerProvider.get());
    }
}
