/*
 * A single-method hook for loading a native library.
 */
package app.storage

interface NativeLibraryLoader {
    fun loadLibrary()
}
