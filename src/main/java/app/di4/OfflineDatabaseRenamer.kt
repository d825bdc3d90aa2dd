/*
 * Prefixes offline database files with a hashed environment name. Every file in the database
 * directory whose name starts with "offline-db", companion files included, is renamed; hash "abc"
 * turns "offline-db-wal" into "abc_offline-db-wal". Renamed files no longer match the prefix, so
 * repeated calls skip them. Failed renames are ignored, and a SecurityException is recorded rather
 * than thrown.
 */
package app.di4

import android.content.Context
import app.accessibility4.HashUtils
import java.io.File

class OfflineDatabaseRenamer(
    private val context: Context,
    private val hashUtils: HashUtils,
    private val environment: app.servicenow.ServiceComponent,
    private val crashLogger: app.preferences.PreferenceStore
) {

  private fun isOfflineDatabaseFile(pathname: File): Boolean {
    val offlineDbDefaultName = "offline-db"
    val filenameToCheck = pathname.name

    return filenameToCheck.startsWith(offlineDbDefaultName)
  }

  fun renameOfflineDatabase(hashedEnvironmentName: String) {
    try {
      val offlineDatabaseFile = context.getDatabasePath("offline-db")
      offlineDatabaseFile.parentFile?.let { parent ->
        parent.listFiles {
              pathname -> isOfflineDatabaseFile(pathname)
        }?.forEach {
          file -> file.renameTo(File(parent, hashedEnvironmentName + "_" + file.name))
        }
      }
    } catch (e: SecurityException) {
      crashLogger.recordException(e)
    }
  }

}
