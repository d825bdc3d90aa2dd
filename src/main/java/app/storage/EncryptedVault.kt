/*
 * Stores files under baseDir in a directory tree where each path segment is renamed by encryptName
 * and each file body is encrypted by the FileEncryptor. A key is a vararg of segments: the last
 * one names the file and the rest name its directories. Entries are read either as a
 * DecryptingInputStream or by decrypting a whole copy into tmpDir. Since the vault registers
 * itself with the lifecycle observer in init, tmpDir is emptied each time the app returns to the
 * foreground. clearAll deletes existing content once and then leaves a marker entry, so later
 * calls do nothing.
 */
package app.storage

import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import app.storage.KeyStoreHelper2.Base64Encoder
import logging.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class EncryptedVault(
  private val encryptor: FileEncryptor,
  private val lifecycleObserver: TimedBackgroundObserver,
  private val byteEncoder: Base64Encoder,
  private val baseDir: File,
  private val tmpDir: File
) : LifecycleListener, FileVault {

  private val migrationName = "MIGRATION_1"

  /**
   * The marker is a directory made by ensureMetadataDir; hasKey only checks that the path exists,
   * so a directory counts.
   */
  private fun isMigrated(): Boolean = hasKey(*Namespace.Metadata.toArray(), migrationName)

  private fun ensureMetadataDir() {
    val migrationDir = resolveDirectory(*Namespace.Metadata.toArray(), migrationName)
    if (!migrationDir.exists()) {
      migrationDir.mkdirs()
    }
  }

  private fun checkNameSpace(vararg nameSpace: String?) {
    if (nameSpace.contains(null)) throw IllegalArgumentException("Namespace contains null")
  }

  private fun requireFile(vararg nameSpace: String): File {
    checkNameSpace(*nameSpace)
    val file = resolveFile(*nameSpace)

    if (file.exists()) return file

    throw FileNotFoundException(file.absolutePath)

  }

  private fun resolveFile(vararg nameSpace: String): File {
    checkNameSpace(*nameSpace)

    val baseDir = resolveDirectory(*nameSpace.dropLast(1).toTypedArray())

    // For key (a, b, c) this gives baseDir/encryptName(a)/encryptName(b)/encryptName(c).
    return File(baseDir, encryptName(nameSpace.last()))
  }

  override fun exists(vararg key: String): Boolean = try {
    // Decrypts the whole entry into tmpDir and compares its first six bytes with migrationHeader.
    // The copy stays there until the next wipe, and a missing entry gives false.
    hasMigrationHeader(decryptToTemp(requireFile(*key)).readBytes())
  } catch (ex: FileNotFoundException) {
    false
  }

  private fun encryptInto(
    file: File,
    vararg nameSpace: String
  ): File {
    checkNameSpace(*nameSpace)
    var sourceFile = file

    // Unlike resolveFile, every namespace segment here is a directory, and the stored name comes
    // from the source file's own name.
    val targetDir = resolveDirectory(*nameSpace)

    if (!targetDir.exists()) targetDir.mkdirs()

    val tmpName = file.name
    val encryptedName = encryptName(tmpName)

    val target = File(targetDir, encryptedName)

    return encryptor.migrateFile(sourceFile, target)
  }

  private fun encryptSource(
    sourceFile: File,
    intoNameSpace: Array<out String>,
    emitter: CompletableEmitter
  ) {
    encryptInto(sourceFile, *intoNameSpace)

    // The plaintext source is deleted once its encrypted copy is written; anything thrown before
    // this point reaches the subscriber as an error through Completable.create.
    sourceFile.delete()

    if (emitter.isDisposed) return

    emitter.onComplete()
  }

  private fun resolveDirectory(vararg nameSpace: String): File {
    checkNameSpace(*nameSpace)
    var currentDir = getBaseDir()

    // An empty segment stops resolution, so (a, "", b) gives the directory for a alone.
    nameSpace.forEach { path ->
      if (path.isEmpty()) return currentDir

      val encodedPathBytes = encryptName(path)

      currentDir = File(currentDir, encodedPathBytes)
    }

    return currentDir
  }

  private fun requireDirectory(vararg nameSpace: String): File {
    checkNameSpace(*nameSpace)
    val file = resolveDirectory(*nameSpace)

    if (!file.exists() || !file.isDirectory) {
      throw IllegalArgumentException(file.absolutePath)
    }

    return file
  }

  override fun encryptName(plaintext: String): String {
    val plainBytes = plaintext.toByteArray()
    // A null result from the encryptor is replaced by an empty array before Base64 encoding.
    val encryptedBytes = encryptor.decodeBytes(plainBytes)
      ?: ByteArray(0)

    return byteEncoder.encode(encryptedBytes)
  }

  override fun getSpaceSize(vararg nameSpace: String): Long = try {
    // Sums the stored, encrypted file sizes and walks subdirectories recursively; a missing or
    // non-directory namespace gives 0.
    requireDirectory(*nameSpace).listFiles()
      ?.fold(0L) { acc, file ->
        acc + when {
          file.isDirectory -> file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
          else -> file.length()
        }
      } ?: 0
  } catch (exception: IllegalArgumentException) {
    0
  }

  override fun listFiles(vararg nameSpace: String) = try {
    // Returns the raw stored entries, whose names are still encoded.
    requireDirectory(*nameSpace).listFiles()
      ?: emptyArray()
  } catch (exception: IllegalArgumentException) {
    emptyArray()
  }

  override fun delete(vararg key: String) {
    // File.delete fails on a non-empty directory; remove uses deleteRecursively for that case.
    requireFile(*key).delete()
  }

  override fun hasKey(vararg key: String): Boolean = try {
    requireFile(*key); true
  } catch (exception: FileNotFoundException) {
    false
  }

  override fun getRootDirectory() = tmpDir

  override fun remove(vararg key: String): Boolean {
    val file = requireFile(*key)
    val deleteFun: File.() -> Boolean = if (file.isDirectory) File::deleteRecursively else File::delete
    return deleteFun.invoke(file)
  }

  override fun getEntryLength(vararg key: String): Long =
    encryptor.getEncryptedFileLength(requireFile(*key))

  override fun importFile(sourceFile: File, vararg intoNameSpace: String): Completable {
    // Nothing is encrypted until the Completable is subscribed, and each subscription runs the
    // import again.
    return Completable.create { c -> encryptSource(sourceFile, intoNameSpace, c) }
  }

  override fun getFile(vararg key: String): File {
    val logger = Logger.instance
    logger.info("Starting temp decrypt %s", key.joinToString("/"))
    // The temp copy is named by the plain last segment, so keys that share a last segment write to
    // the same temp path.
    val tmpFile = decryptToTemp(requireFile(*key), key.last())
      .also { logger.info("Decrypted Temporarily %s %s", it.absolutePath, it.length()) }
    return tmpFile
  }

  override fun wipe() {
    getRootDirectory().listFiles()?.forEach { file ->
      Logger.instance.debug("Deleting tmp file %s", file.absolutePath)
      file.deleteRecursively()
    }
  }

  override fun moveEntry(
    sourceKey: Array<String>,
    destinationKey: Array<String>
  ) {
    requireFile(*sourceKey)
      .renameTo(
        resolveFile(*destinationKey)
          .also {
            // The elvis throw applies only when the destination has no parent; the destination
            // directories are created before the rename.
            it.parentFile?.mkdirs() ?: throw FileNotFoundException()
          }
      )
  }

  override fun openOutputStream(vararg key: String): FileOutputStream {
    if (hasKey(*key)) {
      Logger.instance.info("Warning, overwriting file in vault: %s", key.joinToString("/"))
      // remove deletes the existing entry, recursively for a directory, before the new stream is
      // written.
      remove(*key)
    }

    val file = resolveFile(*key)
    val parentFile = file.parentFile ?: throw IllegalArgumentException()

    if (!parentFile.exists()) parentFile.mkdirs()

    return EncryptedFileOutputStream(
      file,
      encryptor
    )
  }

  override fun openFile(vararg key: String): DecryptingInputStream = DecryptingInputStream(
    requireFile(*key),
    encryptor
  )

  private fun decryptToTemp(file: File, name: String? = null): File {
    val tempFile = File(getRootDirectory(), name ?: file.name)
    return encryptor.moveFile(file, tempFile)
  }

  override fun clearAll() {
    // A "MIGRATION_1" entry in the metadata namespace marks that the stale data was already cleared

    if (isMigrated()) return

    // With no namespace, listFiles lists baseDir itself; tmpDir is spared when it sits directly
    // inside it.
    listFiles().forEach { file ->
      if (file != getRootDirectory()) {
        file.deleteRecursively()
      }
    }

    // The marker is created last, so an interrupted clear runs again on the next call.
    ensureMetadataDir()

  }

  private fun hasMigrationHeader(byteArray: ByteArray): Boolean = byteArray.take(migrationHeader.size) == migrationHeader

  fun getBaseDir() = baseDir

  override fun onForegrounded() {
    wipe()
  }

  override fun onBackgrounded() {
  }

  init {
    lifecycleObserver.addListener(this)
  }

  companion object {
    private val migrationHeader = listOf<Byte>(
      0xef.toByte(), 0xb7.toByte(), 0x90.toByte(), 0xef.toByte(), 0xb7.toByte(), 0x91.toByte()
    )
  }
}
