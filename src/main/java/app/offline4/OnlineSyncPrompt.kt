/*
 * Shows a go-online snackbar when the app is offline and offline mode is enabled on the server. If
 * the user accepts, it runs GoOnlineUseCase with the manual trigger. The prompt is anchored to the
 * bottom navigation view, so nothing is shown when that view is absent. Errors from the go-online
 * chain are only passed to ErrorReporter.
 */
package app.offline4

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import ui.lifecycle.ErrorReporter
import app.resources2.OfflineModeController
import app.resources2.ViewIds
import javax.inject.Provider
import io.reactivex.rxjava3.functions.Consumer

/**
 * Decides whether to prompt the user to return to online mode,
 * and starts the sync when the user accepts.
 */
class OnlineSyncPrompt(
    private val providerServerPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val offlineModeTracker: OfflineModeController,
    private val offlineSnackbarBuilder: OfflineSnackbars,
    private val onGoOnlineSelected: GoOnlineUseCase,
) {
    private object LoggingErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.e(t)
        }
    }

    private fun isEligibleForPrompt(): Boolean {
        // All three checks must pass. First, the server property must be true; a null from the
        // provider counts as false. Second, the tracker must be offline. Third, offline must be
        // supported or the app must not be offline capable.
        return providerServerPropertiesRepo.get()?.isOfflineEnabled() == true &&
            offlineModeTracker.isOffline &&
            (offlineModeTracker.isOfflineSupported || !offlineModeTracker.isOfflineCapable)
    }

    private fun shouldPrompt(): Boolean {
        return isEligibleForPrompt()
    }

    private fun showSyncSnackbar(activity: AppCompatActivity) {
        val bottomNavigation = activity.findViewById<View>(ViewIds.bottomNavigation)
        bottomNavigation?.let {
            offlineSnackbarBuilder.showGoOnlinePrompt(it) { syncController ->
                onGoOnlineSelected.execute(
                    activity,
                    syncController,
                    GoOnlineUseCase.SyncTrigger.ManualSyncTrigger,
                ).subscribe({}, LoggingErrorConsumer)
            }
        }
    }

    fun promptIfNeeded(activity: AppCompatActivity) {
        if (shouldPrompt()) {
            showSyncSnackbar(activity)
        }
    }
}
