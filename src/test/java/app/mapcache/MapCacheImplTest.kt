/*
 * Builds MapCacheImpl over an xorVault, a logger that records events and an offline storage that
 * reports 1.5 MB and throws on clear. Custom map files written to the vault are measured, then
 * cleared back to zero. The offline size is converted from megabytes to bytes. A throwing offline
 * clear comes back as a failed Result and is logged once.
 */
package app.mapcache

import app.map2.CacheStorage
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.storage.xorVault
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The downloaded custom maps' cache is measured and cleared; a failing offline clear is logged. */
@RunWith(RobolectricTestRunner::class)
class MapCacheImplTest {
    private val logged = mutableListOf<IndoorMapLogEvent>()
    private val logger = object : IndoorMapLogger {
        override fun log(event: IndoorMapLogEvent) { logged += event }
    }
    /**
     * Throws instead of returning a failed Result; the cache wraps the exception, as the second
     * test shows.
     */
    private val offline = object : CacheStorage {
        override fun getCacheSizeMb() = 1.5
        override suspend fun clearCache(): Result<Double> = throw IllegalStateException("disk busy")
    }
    private val vault = xorVault(RuntimeEnvironment.getApplication())
    private val cache = MapCacheImpl(vault, logger, offline)

    @Test
    fun customMapsAreMeasuredAndCleared() = runBlocking {
        // 64 bytes are written, but only a positive size is checked.
        vault.openOutputStream("customMap", "venue-7").use { it.write(ByteArray(64)) }
        assertTrue(cache.getCustomMapCacheSize() > 0)

        assertTrue(cache.clearCustomMapCache().isSuccess)

        assertEquals(0L, cache.getCustomMapCacheSize())
        // 1.5 × 1024 × 1024 = 1,572,864 bytes.
        assertEquals(1_572_864L, cache.getOfflineStorageSize())
    }

    @Test
    fun aFailedOfflineClearIsLoggedAndReturned() = runBlocking {
        val result = cache.clearOfflineMapCache()

        assertEquals("disk busy", result.exceptionOrNull()?.message)
        // single() also requires exactly one logged event.
        assertTrue(logged.single() is IndoorMapLogEvent.OfflineCacheClearFailed)
    }
}
