package app.offline4

import android.app.Activity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.mobilesky.ui.offline.OfflineSyncController
import com.zennetec.mobilesky.ui.offline.OfflineSyncFragment
import com.zennetec.sdk.offline.error.MobileScriptError
import iu.h
import ui.lifecycle.ErrorReporter

/**
 * Coordinates the steps for returning to online mode: the outbox is synced first, then the UI is reset.
 */
class GoOnlineUseCase(
    private val resetUiUseCase: ResetUiUseCase,
    private val outboxSyncManager: OfflineSyncController,
    private val offlineSnackbarBuilder: OfflineSnackbars,
) {
    /**
     * Represents the reason the app attempts to sync outbox actions as it goes online.
     */
    sealed class SyncTrigger {
        object AutomaticSyncTrigger : SyncTrigger()

        object ManualSyncTrigger : SyncTrigger()
    }

    /**
     * Sends each sync error to both ErrorReporter and p20.a.a_6.
     */
    private object SyncErrorLogger : iu.f<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorReporter.e(throwable)
            p20.a.a_6.e(throwable)
        }
    }

    /**
     * Only SyncOfflineCacheFailure is mapped to the pending warning. Every other error goes to
     * fu.b.D unchanged.
     */
    private fun handleSyncError(error: Throwable): fu.b {
        return when (error) {
            is MobileScriptError.SyncOfflineCacheFailure -> {
                fu.b.E { offlineSnackbarBuilder.showPendingWarning() }
            }

            else -> fu.b.D(error)
        }
    }

    private fun syncOutbox(
        activity: Activity,
        syncController: OfflineSyncFragment.Host,
        triggerMethod: SyncTrigger,
    ): fu.b {
        // The pending count value is ignored, and only the trigger picks which sync call runs.
        return outboxSyncManager.pendingActionCount()
            .u { _ ->
                when (triggerMethod) {
                    SyncTrigger.AutomaticSyncTrigger -> {
                        outboxSyncManager.syncManually(syncController, activity)
                    }

                    SyncTrigger.ManualSyncTrigger -> {
                        outboxSyncManager.syncAfterRegain(syncController, activity)
                    }
                }
            }
            .S(h<Throwable, fu.f> { error -> handleSyncError(error) })
            .z(SyncErrorLogger)
    }

    /**
     * Syncs the outbox and then resets the UI; the UI is also reset when the sync fails.
     */
    fun execute(
        activity: Activity,
        syncController: OfflineSyncFragment.Host,
        triggerMethod: SyncTrigger,
    ): fu.b {
        // An automatic trigger keeps the user on the current tab. A manual one refreshes all tabs
        // and selects the first.
        val isAutomatic = triggerMethod == SyncTrigger.AutomaticSyncTrigger

        // On failure the UI is reset before the error is passed on, so a failed sync still leaves
        // the UI reset.
        return syncOutbox(activity, syncController, triggerMethod)
            .S(h<Throwable, fu.f> { error ->
                val resetUiAndReload = resetUiUseCase.resetUi(activity, isAutomatic)
                resetUiAndReload.h(fu.b.D(error))
            })
            .h(resetUiUseCase.resetUi(activity, isAutomatic))
            .Z(dv.a.d())
            .P(eu.b.e())
    }
}
