/*
 * Builds the Completable that switches the app offline, using one of two call orders. The order
 * depends on V2 support and on whether the user started the switch. Nothing runs until the
 * returned Completable is subscribed.
 */
package app.offline4

import androidx.appcompat.app.AppCompatActivity
import attachment.CapabilityChecker
import com.zennetec.mobilesky.utils.WritebackQueue
import app.resources2.OfflineModeController
import io.reactivex.rxjava3.core.Completable

/**
 * Coordinates the steps required to enter offline mode.
 */
class GoOfflineUseCase(
    private val offlineModeTracker: OfflineModeController,
    private val resetUiUseCase: ResetUiUseCase,
    private val offlineFeatureConditionHelper: CapabilityChecker,
    private val offlineWritebackSaveReplayHelper: WritebackQueue,
) {
    /**
     * Wrapping the replay in fromAction means it runs only when subscribed, so after andThen it
     * starts once the offline switch completes.
     */
    private fun createWritebackCompletable(): Completable {
        return Completable.fromAction {
            offlineWritebackSaveReplayHelper.applyWritebackActions()
        }
    }

    fun goOffline(
        appCompatActivity: AppCompatActivity,
        userTriggered: Boolean,
    ): Completable {
        // A switch that the user did not trigger keeps the current UI.
        return if (offlineFeatureConditionHelper.isDocumentV2Supported() && !userTriggered) {
            offlineModeTracker.goOfflineAsync(false, false)
                .andThen(createWritebackCompletable())
        } else {
            // Passing false makes the reset refresh all tabs and select the first one. The tracker
            // still receives the real userTriggered flag.
            resetUiUseCase.resetUi(appCompatActivity, false)
                .andThen(offlineModeTracker.goOfflineAsync(userTriggered, true))
        }
    }
}
