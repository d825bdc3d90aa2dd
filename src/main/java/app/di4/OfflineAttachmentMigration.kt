/*
 * Moves offline attachments stored in the vault's Offline namespace under keys built from the
 * current environment URL. The vault listing only serves as an early exit when it is empty; the
 * names to move come from the offline database. A name with no stored file is logged and skipped,
 * while any other exception propagates to the caller.
 */
package app.di4

import app.storage.FileVault
import app.storage.Namespace
import java.io.FileNotFoundException

class OfflineAttachmentMigration(private val environment: app.servicenow.ServiceComponent, private val fileVault: FileVault, private val offlineDao: com.zennetec.sdk.offline.db.OfflineDao) {

  fun migrateAttachments() {
    val offlineFileNames = offlineDao.getAttachmentFileNames()

    val filesToRead = fileVault.listFiles(Namespace.Offline.toString())

    if (filesToRead.isEmpty()) {
      timber.log.Timber.tag("Offline attachment migration").d("No files found")
      return
    }

    // Move every stored offline attachment under the key of the current environment
    offlineFileNames.forEach { encryptedFileName ->
      try {
        fileVault.moveEntry(arrayOf(Namespace.Offline.toString(), encryptedFileName), Namespace.buildKey(environment.environmentURL, encryptedFileName))
      } catch (e: FileNotFoundException) {
        timber.log.Timber.tag("Offline attachment migration").d("File not found to be decrypted $encryptedFileName")
      }
    }
  }
}
