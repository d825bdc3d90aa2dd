package com.zennetec.mobilesky.ui.offline;

import app.offline2.OutboxScheduler;

import app.resources2.OfflineModeController;

import com.zennetec.sdk.offline.OfflineStore;

/**
 * Field order differs from parameter order. The constructor, create and newInstance all take the
 * store first, then the scheduler.
 */
public final class OutboxViewModelFactory implements tt.e<OutboxViewModel> {
    private final gv.a<OutboxScheduler> schedulerProvider;
    private final gv.a<OfflineStore> repositoryProvider;
    private final gv.a<OfflineModeController> dataManagerProvider;
    private final gv.a<OfflineSyncController> syncControllerProvider;

    public OutboxViewModelFactory(gv.a<OfflineStore> repositoryProvider, gv.a<OutboxScheduler> schedulerProvider, gv.a<OfflineModeController> dataManagerProvider, gv.a<OfflineSyncController> syncControllerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.syncControllerProvider = syncControllerProvider;
    }

    @Override
    public OutboxViewModel get() {
        // Each call reads all four fields via get() and builds a new OutboxViewModel, so every
        // call yields a separate view model.
        return newInstance(repositoryProvider.get(), schedulerProvider.get(), dataManagerProvider.get(), syncControllerProvider.get());
    }

    public static OutboxViewModelFactory create(gv.a<OfflineStore> repositoryProvider, gv.a<OutboxScheduler> schedulerProvider, gv.a<OfflineModeController> dataManagerProvider, gv.a<OfflineSyncController> syncControllerProvider) {
        return new OutboxViewModelFactory(repositoryProvider, schedulerProvider, dataManagerProvider, syncControllerProvider);
    }

    /**
     * The argument order must match the OutboxViewModel constructor.
     */
    public static OutboxViewModel newInstance(OfflineStore outboxRepository, OutboxScheduler outboxScheduler, OfflineModeController dataManager, OfflineSyncController syncController) {
        return new OutboxViewModel(outboxRepository, outboxScheduler, dataManager, syncController);
    }
}
