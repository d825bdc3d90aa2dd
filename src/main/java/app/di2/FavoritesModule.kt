/*
 * Builds the favorites cache from three parts: a preference-backed PersistentCache stored under
 * the "Favorites" file name, a PendingQueue created with no arguments, and a CacheManager that
 * combines the two. The factory keeps no state. Callers create the persistent and pending caches
 * first and then pass both to createCompositeCache.
 */
package app.di2

import app.cache.CacheManager
import app.cache.PendingQueue
import app.cache.PersistentCache
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel

interface FavoritesModule {
    
    companion object FavoritesFactory {
        
        /**
         * Each call returns a new instance. Because the file name is fixed, every instance reads
         * and writes the same preferences file.
         */
        fun createPersistentCache(preferenceProvider: EnvironmentPreferencesProvider): PersistentCache<FavoriteModel> {
            return PersistentCache(
                preferenceProvider = preferenceProvider,
                prefsFileName = "Favorites",
                elementClass = FavoriteModel::class.java
            )
        }

        fun createPendingCache(): PendingQueue<FavoriteModel> {
            return PendingQueue()
        }

        fun createCompositeCache(
            persistentCache: PersistentCache<FavoriteModel>,
            pendingCache: PendingQueue<FavoriteModel>
        ): CacheManager<FavoriteModel> {
            return CacheManager(persistentCache, pendingCache)
        }
    }
}
