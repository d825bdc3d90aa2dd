package app.offline

import javax.inject.Provider
import renvitec.LocationListener

/**
 * OfflineModeController's sync scheduler (document v2): back online, the scheduled background
 * sync may start (BackgroundSyncManager checks its own conditions); going offline cancels a
 * running one. A Provider, because the sync manager itself takes the OfflineModeController.
 */
class OfflineSyncScheduler(private val backgroundSyncManager: Provider<BackgroundSyncManager>) : LocationListener {
    override fun onReady() = backgroundSyncManager.get().startScheduledSync(null)

    override fun onFailure() = backgroundSyncManager.get().cancelSync()
}
