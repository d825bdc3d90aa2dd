package app.offline4

import androidx.appcompat.app.AppCompatActivity
import attachment.CapabilityChecker
import com.zennetec.mobilesky.utils.WritebackQueue
import app.resources2.OfflineModeController

/**
 * Coordinates the steps required to enter offline mode.
 */
class GoOfflineUseCase(
    private val offlineModeTracker: OfflineModeController,
    private val resetUiUseCase: ResetUiUseCase,
    private val offlineFeatureConditionHelper: CapabilityChecker,
    private val offlineWritebackSaveReplayHelper: WritebackQueue,
) {
    private fun createWritebackCompletable(): fu.b {
        return fu.b.E {
            offlineWritebackSaveReplayHelper.applyWritebackActions()
        }
    }

    /**
     * Without Document V2 support, every switch resets the UI first, whether or not the user
     * triggered it.
     */
    fun goOffline(
        appCompatActivity: AppCompatActivity,
        userTriggered: Boolean,
    ): fu.b {
        // A switch that the user did not trigger keeps the current UI.
        return if (offlineFeatureConditionHelper.isDocumentV2Supported() && !userTriggered) {
            // This path passes false for both goOffline flags and applies writeback actions. The
            // other path passes userTriggered and true.
            offlineModeTracker.goOffline(false, false)
                .h(createWritebackCompletable())
        } else {
            resetUiUseCase.resetUi(appCompatActivity, false)
                .h(offlineModeTracker.goOffline(userTriggered, true))
        }
    }
}
