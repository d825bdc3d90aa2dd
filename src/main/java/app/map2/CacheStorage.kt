/*
 * Reports the size of a cache in megabytes and clears it.
 */
package app.map2

interface CacheStorage {
    fun getCacheSizeMb(): Double
    suspend fun clearCache(): Result<Double>
}
