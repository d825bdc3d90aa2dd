package app.offline3

import app.resources2.OfflineModeController
import com.zennetec.sdk.properties.ServerPropertiesPreferences

object OfflineFeatures {

    // Enabled only when offline AND the offline flag is set
    @JvmStatic
    fun isOfflineWithServer(offlineModeTracker: OfflineModeController, serverPropertiesRepo: ServerPropertiesPreferences?): Boolean {
        // A null preferences repository counts as flag off, so this returns false.
        return offlineModeTracker.isOffline &&
                (serverPropertiesRepo?.isOfflineScriptFiltersEnabled ?: false)
    }

    // Enabled when online and the server execution flag is set, OR when offline and the offline flag is set
    @JvmStatic
    fun isOfflineOrServerEnabled(offlineModeTracker: OfflineModeController, serverPropertiesRepo: ServerPropertiesPreferences?): Boolean {
        val isOffline = offlineModeTracker.isOffline
        val isServerExecutionEnabled = serverPropertiesRepo?.isFilterServerExecutionEnabled ?: false
        // When offline, only the offline flag decides. The server execution flag is read but not
        // used in that branch.
        return if (isOffline) {
            isOfflineWithServer(offlineModeTracker, serverPropertiesRepo)
        } else {
            isServerExecutionEnabled
        }
    }
}
