/*
 * Keeps the offline cache dates in memory and writes them to offline preferences whenever new
 * cache times are saved.
 */
package app.offline2

import app.accessibility4.pairIfNonNull
import logging.Logger
import java.util.Date

class OfflineCacheTimes(private val offlinePreferences: OfflinePreferences) {

    /**
     * Starts from the stored cached and expiration dates, while the refresh-needed date always
     * starts null.
     */
    val cachedDateInfo = CachedDateInfo(
        offlinePreferences.getCachedDate(),
        offlinePreferences.getCacheExpirationDate(),
        null
    )

    fun saveCacheTimes(cacheExpirationDate: Long, refreshTimestamp: Long?) {
        Logger.debug("Saving cached times")

        cachedDateInfo.cachedDate = Date()
        cachedDateInfo.cacheExpirationDate = Date(cacheExpirationDate)
        // A null refresh timestamp clears any earlier refresh date.
        cachedDateInfo.cacheRefreshNeededDate = refreshTimestamp?.let { Date(it) }

        pairIfNonNull(cachedDateInfo.cachedDate, cachedDateInfo.cacheExpirationDate)?.let { dates ->
            offlinePreferences.saveCacheDates(
                dates.first,
                dates.second,
                cachedDateInfo.cacheRefreshNeededDate
            )
        }
    }
}
