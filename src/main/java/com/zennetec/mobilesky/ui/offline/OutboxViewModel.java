/*
 * View model for the outbox screen: it exposes the store's outbox items and pending count as
 * LiveData, retries single failed items and refreshes the outbox on request. A null store gives
 * LiveData that never emits and turns retries and refreshes into no-ops. Clearing the view model
 * also disposes the sync controller's subscriptions, so that controller's subscriptions end
 * together with this view model.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.offline2.OutboxItemState;
import app.offline2.OutboxScheduler;
import app.resources2.OfflineModeController;

import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.offline.OutboxItem;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class OutboxViewModel extends ViewModel {

    private final OutboxScheduler outboxScheduler;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final OfflineSyncController syncController;
    private final OfflineStore outboxRepository;
    private final OfflineModeController dataManager;

    OutboxViewModel(OfflineStore outboxRepository, OutboxScheduler outboxScheduler, OfflineModeController dataManager, OfflineSyncController syncController) {
        this.outboxScheduler = outboxScheduler;
        this.outboxRepository = outboxRepository;
        this.dataManager = dataManager;
        this.syncController = syncController;
    }

    /**
     * Runs when the owning screen is finished for good, not on configuration changes, so the sync
     * controller survives rotation.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        syncController.dispose();
        disposables.dispose();
    }

    /**
     * Returns a LiveData containing the outbox items.
     */
    public LiveData<List<OutboxItem>> getOutboxItems() {
        if (outboxRepository == null) {
            // A MediatorLiveData with no sources never holds a value, so observers simply receive
            // nothing.
            return new MediatorLiveData<>();
        }

        return outboxRepository.observeOutboxItems();
    }

    /**
     * Returns a LiveData containing the number of outbox items.
     */
    public LiveData<Integer> getPendingCount(){
        if(outboxRepository == null) {
            return new MediatorLiveData<>();
        }

        return outboxRepository.getPendingCountLive();
    }

    /** The outbox holds no progress state of its own: the sync progress dialog closes itself. */
    public void hideProgress() {
    }

    public void retryItem(OutboxItem item) {
        // Only items in SYNC_ERROR are retried; items in any other state are ignored.
        if (item.getState() != OutboxItemState.SYNC_ERROR) return;
        if(outboxRepository != null) {
            outboxRepository.retry(item);
        }
    }

    public void refreshOutbox() {
        if(null != outboxRepository){
            outboxRepository.refresh();
        }
    }
}
