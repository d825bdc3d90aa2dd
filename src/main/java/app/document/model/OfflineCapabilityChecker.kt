package app.document.model

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import app.resources2.OfflineModeController
import javax.inject.Provider as a

/**
 * Determines if the app can use offline functionality.
 */
class OfflineCapabilityChecker(
    private val offlineModeTracker: OfflineModeController,
    private val serverPropertiesRepo: a<ServerPropertiesPreferences>
) {

    /**
     * Returns true if the app is in a state where it can function offline.
     * Requires both network to be disconnected and offline capability to be enabled.
     */
    fun canUseOffline(): Boolean {
        // The offline check runs first, so server properties are read only while offline, on each
        // call.
        return offlineModeTracker.isOffline() &&
               serverPropertiesRepo.get().isOfflineBypassCacheEnabled()
    }
}
