/*
 * Clears and measures three caches: two namespaces in a file vault and a separate offline cache
 * storage. Each vault clear removes its namespace only if the key exists, so an absent namespace
 * still counts as success. Any exception is logged through the indoor map logger and returned as a
 * failed Result instead of being thrown. Vault sizes come straight from the vault, while the
 * offline size is converted from megabytes.
 */
package app.mapcache

import app.map2.CacheStorage
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.storage.FileVault
import app.storage.Namespace
import app.ui2.successUnit
import kotlin.math.pow

class MapCacheImpl(
    private val fileVault: FileVault,
    private val indoorMapLogger: IndoorMapLogger,
    private val offlineStorage: CacheStorage
) : MapCache {

    /**
     * Converts megabytes to bytes by multiplying by 1024 squared, so 3 MB gives 3,145,728 bytes,
     * and toLong drops any fractional byte.
     */
    override suspend fun getOfflineStorageSize(): Long {
        val bytesInMb = 1024.0.pow(2)
        return (offlineStorage.getCacheSizeMb() * bytesInMb).toLong()
    }

    override suspend fun clearIndoorAtlasCache(): Result<Unit> =
        try {
            if (fileVault.hasKey(Namespace.IndoorAtlas.toString())) {
                fileVault.remove(Namespace.IndoorAtlas.toString())
            }
            Result.successUnit()
        } catch (ex: Exception) {
            // Wraps the cause in a message naming the namespace, logs it, then returns that
            // wrapper as the failure.
            Throwable("Exception thrown for ${Namespace.IndoorAtlas}", ex)
                .also { indoorMapLogger.log(IndoorMapLogEvent.IndoorAtlasCacheClearFailed(it)) }
                .let { Result.failure(it) }
        }

    override suspend fun getIndoorAtlasCacheSize(): Long = fileVault.getSpaceSize(
        Namespace.IndoorAtlas.toString()
    )

    override suspend fun getCustomMapCacheSize(): Long = fileVault.getSpaceSize(
        Namespace.CustomMap.toString()
    )

    override suspend fun clearOfflineMapCache(): Result<Unit> = try {
        offlineStorage.clearCache()
        Result.successUnit()
    } catch (ex: Exception) {
        // Unlike the vault clears, the original exception is logged and returned without wrapping.
        indoorMapLogger.log(IndoorMapLogEvent.OfflineCacheClearFailed(ex))
        Result.failure(ex)
    }

    override suspend fun clearCustomMapCache(): Result<Unit> = try {
        if (fileVault.hasKey(Namespace.CustomMap.toString())) {
            fileVault.remove(Namespace.CustomMap.toString())
        }
        Result.successUnit()
    } catch (ex: Exception) {
        Throwable("Exception thrown for ${Namespace.CustomMap}", ex)
            .also { indoorMapLogger.log(IndoorMapLogEvent.CustomMapCacheClearFailed(it)) }
            .let { Result.failure(it) }
    }
}
