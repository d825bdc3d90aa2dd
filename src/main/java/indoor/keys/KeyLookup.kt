package indoor.keys

import java.io.InputStream
import java.io.OutputStream

/**
 * Failures to read a key come back inside the Result instead of being thrown. The primary lookup
 * opens the entry stored under the key for reading, the secondary one opens it for writing.
 */
interface KeyLookup {
    fun getPrimaryKey(key: String): Result<InputStream>
    fun getSecondaryKey(key: String): Result<OutputStream?>
}
