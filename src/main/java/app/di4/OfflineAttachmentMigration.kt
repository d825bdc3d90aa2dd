package app.di4

import app.storage.FileVault
import app.storage.Namespace
import java.io.FileNotFoundException

class OfflineAttachmentMigration(private val environment: app.servicenow.ServiceComponent, private val fileVault: FileVault, private val offlineDao: com.zennetec.sdk.offline.db.OfflineDao) {

  fun migrateAttachments() {
    val offlineFileNames = offlineDao.getAttachmentFileNames()

    val filesToRead = fileVault.listEntries(Namespace.Offline.toString())

    // Returns early when the Offline namespace holds no entries, even if the database still lists
    // attachment names.
    if (filesToRead.isEmpty()) {
      p20.a.a_6.p("Offline attachment migration").a("No files found")
      return
    }

    // Move every stored offline attachment under the key of the current environment
    offlineFileNames.forEach { encryptedFileName ->
      try {
        fileVault.moveEntry(arrayOf(Namespace.Offline.toString(), encryptedFileName), Namespace.buildKeyParts(environment.environmentURL, encryptedFileName))
      } catch (e: FileNotFoundException) {
        p20.a.a_6.p("Offline attachment migration").a("File not found to be decrypted $encryptedFileName")
      }
    }
  }
}
