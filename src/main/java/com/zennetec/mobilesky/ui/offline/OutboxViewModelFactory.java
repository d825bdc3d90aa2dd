/*
 * Dagger-style factory for OutboxViewModel that resolves all four providers on every get(), so
 * each call yields a new view model wired to whatever store, scheduler, offline mode controller
 * and sync controller the providers hand out at that moment. create() wraps the providers in a new
 * factory; newInstance() builds the view model from values already resolved.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.offline2.OutboxScheduler;

import app.resources2.OfflineModeController;

import com.zennetec.sdk.offline.OfflineStore;

public final class OutboxViewModelFactory implements Factory<OutboxViewModel> {
    private final Provider<OutboxScheduler> schedulerProvider;
    private final Provider<OfflineStore> repositoryProvider;
    private final Provider<OfflineModeController> dataManagerProvider;
    private final Provider<OfflineSyncController> syncControllerProvider;

    /**
     * The store provider comes first here and in newInstance, matching the view model constructor,
     * although the fields declare the scheduler first.
     */
    public OutboxViewModelFactory(Provider<OfflineStore> repositoryProvider, Provider<OutboxScheduler> schedulerProvider, Provider<OfflineModeController> dataManagerProvider, Provider<OfflineSyncController> syncControllerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.syncControllerProvider = syncControllerProvider;
    }

    @Override
    public OutboxViewModel get() {
        // Resolved per call; a null store is passed through and handled by the view model's null
        // checks.
        return newInstance(repositoryProvider.get(), schedulerProvider.get(), dataManagerProvider.get(), syncControllerProvider.get());
    }

    public static OutboxViewModelFactory create(Provider<OfflineStore> repositoryProvider, Provider<OutboxScheduler> schedulerProvider, Provider<OfflineModeController> dataManagerProvider, Provider<OfflineSyncController> syncControllerProvider) {
        return new OutboxViewModelFactory(repositoryProvider, schedulerProvider, dataManagerProvider, syncControllerProvider);
    }

    public static OutboxViewModel newInstance(OfflineStore outboxRepository, OutboxScheduler outboxScheduler, OfflineModeController dataManager, OfflineSyncController syncController) {
        return new OutboxViewModel(outboxRepository, outboxScheduler, dataManager, syncController);
    }
}
