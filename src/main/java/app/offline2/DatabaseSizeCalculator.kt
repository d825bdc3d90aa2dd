package app.offline2

import android.content.Context
import com.zennetec.sdk.offline.db.OfflineDatabase
import java.io.FileFilter
import javax.inject.Provider

class DatabaseSizeCalculator(offlineDatabase: Provider<OfflineDatabase>, private val offlinePreferences: Provider<OfflinePreferences>,
                           private val databaseFileName: String) {
    private val offlineDatabaseProvider: Provider<OfflineDatabase>

    init {
        this.offlineDatabaseProvider = offlineDatabase
    }

    public fun hasPendingChanges(): Boolean {
        return !offlineDatabaseProvider.get().offlineDao().isEmpty() && offlinePreferences.get().isOfflineModeEnabled()
    }

    /**
     * Sums the sizes of every file next to the database whose name contains the database file name,
     * so journal files are counted together with the database file.
     */
    public fun getDatabaseSize(context: Context): Long {
        var size: Long = 0
        try {
            val databaseFile = context.getDatabasePath(databaseFileName)
            val databaseFiles = databaseFile.parentFile?.listFiles(FileFilter { file -> file.name.contains(databaseFileName) })
            if (databaseFiles != null) {
                for (database in databaseFiles) {
                    size += database.length()
                }
            }
        } catch (ex: SecurityException) {
            size = 0
        }

        return size
    }
}
