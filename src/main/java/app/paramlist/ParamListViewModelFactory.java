package app.paramlist;

import app.document.model.ParamListService;
import app.resources2.OfflineModeController;

import provision.InstanceProvider;

import factories.InstanceFactory;

/**
 * Builds a ParamListViewModel, asking each provider for its dependency on every get().
 */
public final class ParamListViewModelFactory implements InstanceFactory<ParamListViewModel> {
    private final InstanceProvider<ParamListService> repositoryProvider;
    private final InstanceProvider<RowCountTracker> pageCacheProvider;
    private final InstanceProvider<OfflineModeController> featureProvider;

    public ParamListViewModelFactory(InstanceProvider<ParamListService> provider,
                                     InstanceProvider<RowCountTracker> provider2,
                                     InstanceProvider<OfflineModeController> provider3) {
        this.repositoryProvider = provider;
        this.pageCacheProvider = provider2;
        this.featureProvider = provider3;
    }

    @Override
    public ParamListViewModel get() {
        return newParamListViewModel(repositoryProvider.get(), pageCacheProvider.get(), featureProvider.get());
    }

    public static ParamListViewModelFactory create(InstanceProvider<ParamListService> provider, InstanceProvider<RowCountTracker> provider2, InstanceProvider<OfflineModeController> provider3) {
        return new ParamListViewModelFactory(provider, provider2, provider3);
    }

    /**
     * Static form for callers that already hold the dependencies.
     */
    public static ParamListViewModel newParamListViewModel(ParamListService paramListService, RowCountTracker pageCacheRepository, OfflineModeController featureFlags) {
        return new ParamListViewModel(paramListService, pageCacheRepository, featureFlags);
    }
}
