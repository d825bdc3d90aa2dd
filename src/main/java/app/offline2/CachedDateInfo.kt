/*
 * Holds the cached, expiration and refresh-needed dates of offline cache data, all nullable and
 * mutable.
 */
package app.offline2

import java.util.Date

data class CachedDateInfo(
    var cachedDate: Date?,
    var cacheExpirationDate: Date?,
    var cacheRefreshNeededDate: Date?
) {
    override fun toString(): String =
        "OfflineCachedDateInfo(cachedDate=$cachedDate, cacheExpirationDate=$cacheExpirationDate, " +
            "cacheRefreshNeededDate=$cacheRefreshNeededDate)"
}
