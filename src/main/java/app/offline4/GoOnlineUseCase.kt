package app.offline4

import android.app.Activity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.mobilesky.ui.offline.OfflineSyncController
import com.zennetec.mobilesky.ui.offline.OfflineSyncFragment
import com.zennetec.sdk.offline.error.MobileScriptError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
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
     * Sends each sync error to both ErrorReporter and Timber.
     */
    private object SyncErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorReporter.e(throwable)
            Timber.e(throwable)
        }
    }

    /**
     * Only SyncOfflineCacheFailure is mapped to the pending warning. Every other error goes to
     * Completable.error unchanged.
     */
    private fun handleSyncError(error: Throwable): Completable {
        return when (error) {
            is MobileScriptError.SyncOfflineCacheFailure -> {
                Completable.fromAction { offlineSnackbarBuilder.showPendingWarning() }
            }

            else -> Completable.error(error)
        }
    }

    private fun syncOutbox(
        activity: Activity,
        syncController: OfflineSyncFragment.Host,
        triggerMethod: SyncTrigger,
    ): Completable {
        // The pending count value is ignored, and only the trigger picks which sync call runs.
        return outboxSyncManager.getPendingCount()
            .flatMapCompletable { _ ->
                when (triggerMethod) {
                    SyncTrigger.AutomaticSyncTrigger -> {
                        outboxSyncManager.syncManually(syncController, activity)
                    }

                    SyncTrigger.ManualSyncTrigger -> {
                        outboxSyncManager.syncAfterRegain(syncController, activity)
                    }
                }
            }
            .onErrorResumeNext(Function<Throwable, CompletableSource> { error -> handleSyncError(error) })
            .doOnError(SyncErrorLogger)
    }

    /**
     * Syncs the outbox and then resets the UI; the UI is also reset when the sync fails.
     */
    fun execute(
        activity: Activity,
        syncController: OfflineSyncFragment.Host,
        triggerMethod: SyncTrigger,
    ): Completable {
        // An automatic trigger keeps the user on the current tab. A manual one refreshes all tabs
        // and selects the first.
        val isAutomatic = triggerMethod == SyncTrigger.AutomaticSyncTrigger

        // On failure the UI is reset before the error is passed on, so a failed sync still leaves
        // the UI reset.
        return syncOutbox(activity, syncController, triggerMethod)
            .onErrorResumeNext(Function<Throwable, CompletableSource> { error ->
                val resetUiAndReload = resetUiUseCase.resetUi(activity, isAutomatic)
                resetUiAndReload.andThen(Completable.error(error))
            })
            .andThen(resetUiUseCase.resetUi(activity, isAutomatic))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
