package com.zennetec.sdk.offline

import app.offline2.DataVisualizationViewModel
import app.offline2.OutboxScheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The outbox of the current instance: the write-back actions and attachments done offline.
 */
class OfflineStore(
    private val outboxScheduler: OutboxScheduler,
    private val offlineAttachmentsRepository: DataVisualizationViewModel
) {

    /** Empties the outbox in the background, as when the user leaves the instance. */
    fun clear() {
        outboxScheduler.clear()
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Outbox cleared") }, Timber::e)
    }
}
