package app.injection.app;

import app.document.model.ParameterDocumentViewModel;
import app.document.model.ParameterScreenViewModel;
import app.document.model.ReferenceListPager;

/**
 * Each get() builds a new ParameterErrorLiveData from the screen view model, the document view
 * model and the pager.
 */
public final class ServiceFactory implements tt.e<ParameterErrorLiveData> {
    private final gv.a<ParameterScreenViewModel> cacheStoreProvider;

    private final gv.a<ParameterDocumentViewModel> requestBuilderProvider;

    private final gv.a<ReferenceListPager> sessionManagerProvider;

    /**
     * Argument order is screen view model, document view model, pager. AppFactory declares the
     * same three types in a different order.
     */
    public ServiceFactory(
            gv.a<ParameterScreenViewModel> cacheStoreProvider,
            gv.a<ParameterDocumentViewModel> requestBuilderProvider,
            gv.a<ReferenceListPager> sessionManagerProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static ServiceFactory create(
            gv.a<ParameterScreenViewModel> cacheStoreProvider,
            gv.a<ParameterDocumentViewModel> requestBuilderProvider,
            gv.a<ReferenceListPager> sessionManagerProvider) {
        return new ServiceFactory(cacheStoreProvider, requestBuilderProvider, sessionManagerProvider);
    }

    public static ParameterErrorLiveData newInstance(
            ParameterScreenViewModel cacheStore,
            ParameterDocumentViewModel requestBuilder,
            ReferenceListPager sessionManager) {
        return new ParameterErrorLiveData(cacheStore, requestBuilder, sessionManager);
    }

    @Override
    public ParameterErrorLiveData get() {
        // Fetched in constructor order on every call.
        return newInstance(cacheStoreProvider.get(), requestBuilderProvider.get(), sessionManagerProvider.get());
    }
}
