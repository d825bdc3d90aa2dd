/*
 * Builds a new ParamListViewModel on every get, taking a fresh service, row-count tracker and
 * offline controller from the providers at that moment. create and newParamListViewModel are
 * static entry points to the same construction. Nothing is cached here, so each call yields a
 * distinct instance.
 */
package app.paramlist;

import app.document.model.ParamListService;
import app.resources2.OfflineModeController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParamListViewModelFactory implements Factory<ParamListViewModel> {
    private final Provider<ParamListService> repositoryProvider;
    private final Provider<RowCountTracker> pageCacheProvider;
    private final Provider<OfflineModeController> featureProvider;

    public ParamListViewModelFactory(Provider<ParamListService> provider,
                                     Provider<RowCountTracker> provider2,
                                     Provider<OfflineModeController> provider3) {
        this.repositoryProvider = provider;
        this.pageCacheProvider = provider2;
        this.featureProvider = provider3;
    }

    @Override
    public ParamListViewModel get() {
        // The providers are read in the view model's constructor order: service, tracker, then
        // offline controller.
        return newParamListViewModel(repositoryProvider.get(), pageCacheProvider.get(), featureProvider.get());
    }

    public static ParamListViewModelFactory create(Provider<ParamListService> provider, Provider<RowCountTracker> provider2, Provider<OfflineModeController> provider3) {
        return new ParamListViewModelFactory(provider, provider2, provider3);
    }

    public static ParamListViewModel newParamListViewModel(ParamListService paramListService, RowCountTracker pageCacheRepository, OfflineModeController featureFlags) {
        return new ParamListViewModel(paramListService, pageCacheRepository, featureFlags);
    }
}
