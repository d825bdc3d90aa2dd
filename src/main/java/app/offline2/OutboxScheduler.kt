package app.offline2

import dao.OfflineWriteBackActionsDao
import io.reactivex.rxjava3.core.Completable

/**
 * The write-back actions waiting in the outbox of the current instance to be synced.
 */
class OutboxScheduler(val writeBackDao: OfflineWriteBackActionsDao) {

    /** Drops every action still waiting in the outbox. */
    fun clear(): Completable = Completable.fromAction { writeBackDao.deleteAll() }
}
