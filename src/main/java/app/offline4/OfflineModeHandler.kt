/*
 * Turns a request to go offline into a Completable, choosing one branch by capability. With
 * offline support it checks the outbox and either blocks the switch or goes offline. With
 * online-only or no V2 support it only shows a snackbar, and otherwise it completes with no
 * effect. Snackbar actions are subscribed on the Android main thread.
 */
package app.offline4

import androidx.appcompat.app.AppCompatActivity
import attachment.CapabilityChecker
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.mobilesky.ui.offline.OfflineSyncController
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import javax.inject.Provider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Handles user-driven offline toggle behavior and capability-specific gating.
 */
class OfflineModeHandler(
    private val onGoOfflineSelectedUseCase: GoOfflineUseCase,
    private val offlineSnackbarBuilder: OfflineSnackbars,
    private val offlineFeatureConditionHelper: CapabilityChecker,
    private val outBoxSyncManager: OfflineSyncController,
    private var appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
) {
    private fun showOfflineSnackbar(activity: AppCompatActivity): Completable {
        return Completable.fromAction {
            offlineSnackbarBuilder.showSyncRequiredWarning(activity)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pending outbox items block the switch. For example, hasPendingItems true shows the sync data
     * error and goOffline is never called.
     */
    private fun handleOfflineChange(activity: AppCompatActivity): Completable {
        return outBoxSyncManager.hasPendingItems().flatMapCompletable(Function<Boolean, CompletableSource> { hasPendingItems ->
            if (hasPendingItems) {
                Completable.fromAction { offlineSnackbarBuilder.showSyncDataError() }
                    .subscribeOn(AndroidSchedulers.mainThread())
            } else {
                // The analytics event fires when the pending check emits false, before goOffline's
                // Completable is subscribed. Passing false as userTriggered means that, with V2
                // support, the UI is kept and writebacks are replayed.
                trackGoOffline()
                onGoOfflineSelectedUseCase.goOffline(activity, false)
                    .andThen(Completable.fromAction { offlineSnackbarBuilder.showInfoNotice() })
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
        })
    }

    private fun handleParameterActivity(activity: AppCompatActivity): Completable {
        // The message depends on the activity type: a ParameterActivity gets the offline warning,
        // and any other activity gets the sync start failure.
        return if (activity is ParameterActivity) {
            Completable.fromAction { offlineSnackbarBuilder.showOfflineWarning() }
                .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            Completable.fromAction { offlineSnackbarBuilder.showSyncStartFailure() }
                .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun trackGoOffline() {
        appseeAnalyticsTrackerProvider.get()?.trackAutomaticOffline()
    }

    /**
     * Interprets the requested offline selection according to the offline feature conditions.
     */
    fun handleOfflineSelection(activity: AppCompatActivity): Completable {
        // isOfflineSupported is checked first, so it takes precedence over isOnlineOnly if both
        // report true.
        return when {
            offlineFeatureConditionHelper.isOfflineSupported() -> handleOfflineChange(activity)
            offlineFeatureConditionHelper.isOnlineOnly() -> handleParameterActivity(activity)
            !offlineFeatureConditionHelper.isDocumentV2Supported() -> showOfflineSnackbar(activity)
            else -> Completable.complete()
        }
    }
}
