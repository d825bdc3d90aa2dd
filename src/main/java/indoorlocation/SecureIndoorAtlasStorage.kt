/*
 * Backs the IndoorAtlas SDK's storage with a KeyLookup. get reads a stream through getPrimaryKey,
 * and set obtains a writable stream through getSecondaryKey. Lookup failures reach the SDK as null
 * instead of an exception, and they are logged to IndoorMapLogger.
 */
package indoorlocation

import indoor.keys.KeyLookup

import com.indooratlas.android.sdk.IndoorAtlasStorage

import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

import app.provider.IndoorMapLogEvent as Event
import app.provider.IndoorMapLogger

internal class SecureIndoorAtlasStorage(
    private val indoorMapCacheRepository: KeyLookup,
    private val indoorMapLogger: IndoorMapLogger
) : IndoorAtlasStorage {
    override fun get(key: String): InputStream? {
        return indoorMapCacheRepository.getPrimaryKey(key)
            .fold(
                {
                    it
                },
                {
                    // A missing cache entry is expected and not logged
                    if (it !is FileNotFoundException) {
                        // Any other read failure is logged as an Error event.
                        indoorMapLogger.log(Event.Error(it))
                    }
                    null
                }
            )
    }

    override fun set(key: String): OutputStream? {
        return indoorMapCacheRepository.getSecondaryKey(key)
            .fold(
                {
                    it
                },
                {
                    // Every write failure is logged as WriteError, including missing files.
                    indoorMapLogger.log(Event.WriteError(it))
                    null
                }
            )
    }
}
