/*
 * Implements Glide's DiskCache on top of FileVault, keeping every entry in the Glide namespace.
 * Each Glide key is turned into a file name by the SafeKeyGenerator; reads and deletes check
 * hasKey first, and writes go to a file under the vault root that is then imported into the
 * namespace.
 */
package app.auth3

import logging.Logger
import logging.CrashLogger
import app.storage.FileVault
import app.storage.Namespace
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import java.io.File

/**
 * Backs Glide on our FileVault implementation.
 */
class DiskCacheAdapter(private val fileVault: FileVault,
                       private val safeKeyGenerator: SafeKeyGenerator) : DiskCache {

    override fun get(key: Key?): File? {
        Logger.instance.debug("get() file with key: $key")
        // A null safe key makes get return null, which Glide treats as a cache miss.
        val fileName = safeFileName(key) ?: return null

        if (!fileVault.hasKey(Namespace.Glide.toString(), fileName)) {
            Logger.instance.debug("Cannot file get from FileVault: $fileName")
            return null
        }

        return try {
            fileVault.getFile(Namespace.Glide.toString(), fileName)
        } catch (e: IllegalArgumentException) {
            CrashLogger.log(e, "FileVault error getting file: $fileName")
            null
        }
    }

    override fun put(key: Key?, writer: DiskCache.Writer?) {
        Logger.instance.debug("Putting file with key: $key. writer: $writer")
        if (writer == null) {
            CrashLogger.log("Null DiskCache.Writer, cannot write key: $key")
            return
        }

        val fileName = safeFileName(key) ?: return
        // An existing entry is left untouched, so the first write for a key wins.
        if (fileVault.hasKey(Namespace.Glide.toString(), fileName)) {
            CrashLogger.log("File already stored. Aborting duplicate write for: $fileName")
            return
        }

        val file = File(fileVault.getRootDirectory().path, fileName)

        // The writer reports failure by returning false; the partly written file is then deleted
        // so nothing unimported stays in the vault root.
        if (!writer.write(file)) {
            CrashLogger.log("Unsuccessful Glide DiskCache write for file: ${file.name}")
            file.delete()
            return
        }

        // subscribe with no callbacks starts the import; put returns without checking its outcome.
        fileVault.importFile(file, Namespace.Glide.toString()).subscribe()
    }

    // The vault's remove deletes an entry (a whole namespace for a directory).
    override fun delete(key: Key?) {
        val fileName = safeFileName(key) ?: return
        if (fileVault.hasKey(Namespace.Glide.toString(), fileName)) {
            fileVault.remove(Namespace.Glide.toString(), fileName)
        }
    }

    override fun clear() {
        // Removes the whole Glide namespace in one call rather than deleting keys one by one.
        if (fileVault.hasKey(Namespace.Glide.toString())) {
            fileVault.remove(Namespace.Glide.toString())
        }
    }

    private fun safeFileName(key: Key?): String? {
        val fileName: String? = safeKeyGenerator.getSafeKey(key)

        if (fileName == null) {
            CrashLogger.log("Attempted to get null file name called with key: $key")
        }

        return fileName
    }
}
