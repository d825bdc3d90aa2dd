package offlinecache

import app.offline.BackgroundSyncController
import app.offline2.OfflinePreferences
import app.offline2.OfflineRepository
import com.zennetec.sdk.offline.OfflineCacheRequestType
import io.reactivex.rxjava3.core.Completable
import java.util.Date

/**
 * The offline cache's state as the screens ask for it: whether a sync is running, and whether the
 * kept cache is past the refresh date of its download, for which the user is nagged once.
 */
class CacheStatus(
    private val offlineRepository: OfflineRepository,
    private val offlinePreferences: OfflinePreferences,
    private val backgroundSync: BackgroundSyncController
) {
    /** The refresh date the last nag was shown for; a later download brings a new one. */
    private var naggedRefreshDate: Date? = null

    fun isRunning(): Boolean = offlineRepository.isIncrementalDownloadRunning()

    fun needsNag(): Boolean {
        val refreshDate = offlinePreferences.getCacheRefreshNeededDate() ?: return false
        return refreshDate != naggedRefreshDate && refreshDate.before(Date()) && offlineRepository.hasOfflineCache()
    }

    /** How long ago the cache was downloaded, in milliseconds; 0 without a cache date. */
    fun getNagDuration(): Long = offlineRepository.getCachedDate()?.let { System.currentTimeMillis() - it.time } ?: 0

    fun clearNag() {
        naggedRefreshDate = offlinePreferences.getCacheRefreshNeededDate()
    }

    /** A new download saved its cache times: its refresh date may nag again. */
    fun reset() {
        naggedRefreshDate = null
    }

    fun cancel() = backgroundSync.cancelBackgroundSync(true)

    /** Starts a download of the cache as the offline settings' sync does. */
    fun getReloadTask(): Completable =
        Completable.fromAction { backgroundSync.startBackgroundSync(OfflineCacheRequestType.Manual) }
}
