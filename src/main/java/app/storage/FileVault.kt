/*
 * Describes a store of files addressed by vararg key paths, which Namespace.buildKey produces as
 * namespace, environment URL and file name. Entries are read through DecryptingInputStream and
 * written through openOutputStream, which may return null. importFile brings in an outside file as
 * a Completable. delete and remove both drop an entry, but delete throws FileNotFoundException
 * when none exists, while remove returns a Boolean. getSpaceSize and listFiles work on a namespace
 * path, not on a single entry.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import io.reactivex.rxjava3.core.Completable

interface FileVault {
    fun encryptName(plaintext: String): String
    @Throws(IllegalArgumentException::class) fun getSpaceSize(vararg nameSpace: String): Long
    fun clearAll()
    @Throws(FileNotFoundException::class, IllegalArgumentException::class) fun getEntryLength(vararg key: String): Long
    @Throws(FileNotFoundException::class, IllegalArgumentException::class) fun getFile(vararg key: String): File
    @Throws(IllegalArgumentException::class) fun listFiles(vararg nameSpace: String): Array<File>
    /** Removes the entry; FileNotFoundException when there is none. */
    @Throws(FileNotFoundException::class, IllegalArgumentException::class) fun delete(vararg key: String)
    fun getRootDirectory(): File
    fun hasKey(vararg key: String): Boolean
    @Throws(IllegalArgumentException::class) fun remove(vararg key: String): Boolean
    @Throws(FileNotFoundException::class, IllegalArgumentException::class) fun moveEntry(sourceKey: Array<String>, destinationKey: Array<String>)
    @Throws(FileNotFoundException::class, IllegalArgumentException::class) fun openFile(vararg key: String): DecryptingInputStream
    @Throws(IllegalArgumentException::class) fun openOutputStream(vararg key: String): FileOutputStream?
    @Throws(FileNotFoundException::class, IllegalArgumentException::class) fun exists(vararg key: String): Boolean
    @Throws(IllegalArgumentException::class) fun importFile(sourceFile: File, vararg intoNameSpace: String): Completable
    fun wipe()
}
