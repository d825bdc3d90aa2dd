package app.offline2

import app.chat.di.OfflineWriteBackSynchronizer
import dao.OfflineWriteBackActionsDao
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider

/**
 * The write-back actions waiting in the outbox of the current instance to be synced, and the
 * synchronizer that sends them.
 */
class OutboxScheduler(val writeBackDao: OfflineWriteBackActionsDao,
                      val synchronizer: Provider<OfflineWriteBackSynchronizer>) {

    /** Drops every action still waiting in the outbox. */
    fun clear(): Completable = Completable.fromAction { writeBackDao.deleteAll() }
}
