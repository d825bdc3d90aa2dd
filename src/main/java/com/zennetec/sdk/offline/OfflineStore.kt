package com.zennetec.sdk.offline

import app.offline2.DataVisualizationViewModel
import app.offline2.OutboxItemState
import app.offline2.OutboxScheduler
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.sdk.rest.models.actions.AlertModel
import entities.OfflineWriteBackActionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The outbox of the current instance: the write-back actions and attachments done offline.
 */
class OfflineStore(
    private val outboxScheduler: OutboxScheduler,
    private val offlineAttachmentsRepository: DataVisualizationViewModel
) {

    /** The outbox's items in the order they were done, as they change. */
    fun observeOutboxItems(): LiveData<List<OutboxItem>> =
        outboxScheduler.writeBackDao.observeAll().map<List<OfflineWriteBackActionEntity>, List<OutboxItem>> { it }

    /**
     * The outbox item with this row id (ParamsActivity's outbox id), or null when there is none or
     * it can't be read here (the params form reopens it; Room refuses the main thread).
     */
    fun getOutboxItem(id: Int): OutboxItem? =
        runCatching { outboxScheduler.writeBackDao.findById(id.toLong()).blockingGet() }.getOrNull()

    /** How many items wait in the outbox, as it changes: one live query per store, which the screens observe and read. */
    private val pendingCount: LiveData<Int> by lazy { outboxScheduler.writeBackDao.observeCount() }

    fun getPendingCountLive(): LiveData<Int> = pendingCount

    /** How many items wait in the outbox now. */
    fun getPendingCount(): Single<Int> = outboxScheduler.writeBackDao.count

    /** Puts an item the instance refused back in line to be sent with the next sync. */
    fun retry(item: OutboxItem) {
        val entity = item as? OfflineWriteBackActionEntity ?: return
        entity.syncStatus = OutboxItemState.NOT_SYNCED
        outboxScheduler.writeBackDao.update(entity)
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Outbox item %s queued again", entity.id) }, Timber::e)
    }

    /** The outbox's list and counts are the database's live queries, which follow every change: nothing to reload. */
    fun refresh() {
    }

    /** The alerts the last sync answered with, other than the refusals kept on the items. */
    @Volatile
    private var alerts: List<AlertModel> = emptyList()

    /**
     * Sends the outbox's actions waiting to be sent to the instance (OfflineWriteBackSynchronizer:
     * the batch post, then the offline cache brought up to date); those the instance refused stay
     * in the outbox with their error.
     */
    fun sync(): Completable = outboxScheduler.writeBackDao.getNotSynced()
        .flatMap { outboxScheduler.synchronizer.get().synchronize(it) }
        .doOnSuccess { response ->
            alerts = response.offlineWriteBackExecutionResults.flatMap { it.alerts }
                .filter { it.type != AlertModel.AlertType.error }
        }
        .ignoreElement()

    /** The alerts the last sync answered with. */
    fun getAlerts(): List<AlertModel> = alerts

    /**
     * Offline mode was turned off. The outbox keeps its actions (they still wait to be sent) and the
     * offline attachments went with the offline cache's tables (OfflineRepository.clearCache), so
     * nothing is left to drop here.
     */
    fun disableCache() {
    }

    /** Empties the outbox in the background, as when the user leaves the instance. */
    fun clear() {
        outboxScheduler.clear()
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Outbox cleared") }, Timber::e)
    }
}
