/*
 * Contract for clearing three map caches and reporting their sizes, with each clear reporting
 * failure as a Result value.
 */
package app.mapcache

interface MapCache {
    suspend fun clearCustomMapCache(): Result<Unit>
    suspend fun getCustomMapCacheSize(): Long?
    suspend fun clearOfflineMapCache(): Result<Unit>
    suspend fun getOfflineStorageSize(): Long
    suspend fun clearIndoorAtlasCache(): Result<Unit>
    suspend fun getIndoorAtlasCacheSize(): Long?
}
