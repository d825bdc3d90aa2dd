/*
 * Loads sqlcipher with System.loadLibrary. If that throws UnsatisfiedLinkError, it tries again
 * through ReLinker using the given Context.
 */
package app.storage

import android.content.Context
import com.getkeepsafe.relinker.ReLinker
import timber.log.Timber

class SqlCipherLoader(private val context: Context) : NativeLibraryLoader {
    override fun loadLibrary() {
        try {
            Timber.d("Loading sqlcipher")
            System.loadLibrary("sqlcipher")
        } catch (error: UnsatisfiedLinkError) {
            Timber.w("Loading sqlcipher with relinker")
            ReLinker.loadLibrary(context, "sqlcipher")
        }
    }
}
