package app.offline4

import androidx.appcompat.app.AppCompatActivity
import attachment.CapabilityChecker
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.mobilesky.ui.offline.OfflineSyncController
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import iu.h

/**
 * Handles user-driven offline toggle behavior and capability-specific gating.
 */
class OfflineModeHandler(
    private val onGoOfflineSelectedUseCase: GoOfflineUseCase,
    private val offlineSnackbarBuilder: OfflineSnackbars,
    private val offlineFeatureConditionHelper: CapabilityChecker,
    private val outBoxSyncManager: OfflineSyncController,
    private var appseeAnalyticsTrackerProvider: gv.a<AnalyticsEventTracker>,
) {
    private fun showOfflineSnackbar(activity: AppCompatActivity): fu.b {
        return fu.b.E {
            offlineSnackbarBuilder.showSyncRequiredWarning(activity)
        }.Z(eu.b.e())
    }

    private fun handleOfflineChange(activity: AppCompatActivity): fu.b {
        // Pending outbox items block going offline and show the sync data error instead. No
        // analytics event is tracked in that case.
        return outBoxSyncManager.hasPendingItems().u(h<Boolean, fu.f> { hasPendingItems ->
            if (hasPendingItems) {
                fu.b.E { offlineSnackbarBuilder.showSyncDataError() }
                    .Z(eu.b.e())
            } else {
                trackGoOffline()
                // Passing false marks the switch as not user triggered, so with Document V2
                // support GoOfflineUseCase keeps the current UI.
                onGoOfflineSelectedUseCase.goOffline(activity, false)
                    .h(fu.b.E { offlineSnackbarBuilder.showInfoNotice() })
                    .Z(eu.b.e())
            }
        })
    }

    private fun handleParameterActivity(activity: AppCompatActivity): fu.b {
        // A ParameterActivity gets the offline warning, and any other activity gets the sync start
        // failure.
        return if (activity is ParameterActivity) {
            fu.b.E { offlineSnackbarBuilder.showOfflineWarning() }
                .Z(eu.b.e())
        } else {
            fu.b.E { offlineSnackbarBuilder.showSyncStartFailure() }
                .Z(eu.b.e())
        }
    }

    private fun trackGoOffline() {
        // A null tracker from the provider skips tracking.
        appseeAnalyticsTrackerProvider.get()?.trackAutomaticOffline()
    }

    /**
     * Interprets the requested offline selection according to the offline feature conditions.
     */
    fun handleOfflineSelection(activity: AppCompatActivity): fu.b {
        // Order matters: when offline is supported, the online-only and Document V2 checks are
        // never consulted. If none match, no snackbar is shown.
        return when {
            offlineFeatureConditionHelper.isOfflineSupported() -> handleOfflineChange(activity)
            offlineFeatureConditionHelper.isOnlineOnly() -> handleParameterActivity(activity)
            !offlineFeatureConditionHelper.isDocumentV2Supported() -> showOfflineSnackbar(activity)
            else -> fu.b.o()
        }
    }
}
