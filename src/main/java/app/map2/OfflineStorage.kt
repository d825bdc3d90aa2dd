/*
 * Implements CacheStorage on Mapbox's OfflineManager. The size is the total length of all files
 * under the resources cache path, summed recursively. Clearing calls clearAmbientCache and
 * suspends until its callback fires, then resumes with the size measured after clearing, or with a
 * failure carrying the error message.
 */
package app.map2

import android.content.Context
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.WellKnownTileServer
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.storage.FileSource
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow

class OfflineStorage (private val context: Context) : CacheStorage {

    private val offlineManager: OfflineManager

    init {
        // Makes sure a Mapbox instance exists before OfflineManager is requested.
        if (!Mapbox.hasInstance()) {
            Mapbox.getInstance(context, "", WellKnownTileServer.Mapbox)
        }
        offlineManager = OfflineManager.getInstance(context)
    }

    private fun directorySize(dir: File): Long {
        var total = 0L
        // If listFiles returns null (the path is not a directory or cannot be read), that
        // directory counts as 0 bytes.
        dir.listFiles()?.forEach { file ->
            total += when {
                file?.isDirectory == true -> directorySize(file)
                file?.isFile == true -> file.length()
                else -> 0L
            }
        }
        return total
    }

    override fun getCacheSizeMb(): Double {
        val cachePath = FileSource.getResourcesCachePath(context)
        val cacheDir = File(cachePath)
        // Bytes divided by 1024², so 3,145,728 bytes gives 3.0.
        return directorySize(cacheDir) / 1024.0.pow(2.0)
    }

    /**
     * The callback must resume the continuation exactly once; suspendCoroutine cannot be cancelled
     * while it waits.
     */
    override suspend fun clearCache(): Result<Double> =
        suspendCoroutine { cont ->
            offlineManager.clearAmbientCache(
                ClearCacheCallback(cont, this)
            )
        }

    class ClearCacheCallback(
        private val cont: Continuation<Result<Double>>,
        private val offlineStorage: OfflineStorage
    ) : OfflineManager.FileSourceCallback {

        override fun onSuccess() {
            // Measured after clearing, so the result is the space still in use.
            val sizeMb = offlineStorage.getCacheSizeMb()
            cont.resume(Result.success(sizeMb))
        }

        override fun onError(message: String) {
            cont.resume(Result.failure(Error(message)))
        }
    }
}
