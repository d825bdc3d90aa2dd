/*
 * Ties an activity's lifecycle to the offline-mode UI: banners, snackbars and the switch into or
 * out of offline mode when connectivity changes. On create it observes the repository's sync
 * status to refresh the banner and dismiss action snackbars, and it observes the monitor's
 * network-lost and network-present streams. On resume it re-evaluates the current status and
 * connectivity directly. The observers are bound to the activity, so they stop with its lifecycle.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.accessibility4.NetworkStateMonitor
import app.offline2.OfflineRepository
import app.offline2.OfflineSyncStatus
import app.offline4.OfflineModeHandler
import app.offline4.OnlineSyncPrompt
import app.resources2.OfflineModeController
import app.resources2.ViewIds
import attachment.CapabilityChecker
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver
import com.zennetec.mobilesky.utils.completableIoToMain
import logging.Logger

class OfflineFeatureLifecycleObserver(
    appCompatActivity: AppCompatActivity,
    private val offlineRepository: OfflineRepository?,
    val builder: OfflineSnackbars,
    private val offlineModeTracker: OfflineModeController,
    private val connectivityHelper: NetworkStateMonitor,
    private val onNetworkConnectivityLostUseCase: OfflineModeHandler,
    private val showNetworkConnectionGainedUseCase: OnlineSyncPrompt,
    private val offlineTransitionFeatureConditionHelper: CapabilityChecker,
) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity) {

    /**
     * Holds the last status drawn in the banner, used to skip updates that keep the same status
     * type.
     */
    var currentOfflineState: OfflineSyncStatus? = null

    init {
        // The base class calls these with the activity on the matching lifecycle events.
        addEventCallback(
            Lifecycle.Event.ON_CREATE,
            this::onActivityCreated
        )
        addEventCallback(
            Lifecycle.Event.ON_RESUME,
            this::onActivityResumed
        )
    }

    private fun updateBanner(activity: AppCompatActivity, offlineState: OfflineSyncStatus?) {
        val alertContainer = activity.findViewById<View>(ViewIds.offline_banner_container)
        // Nothing is drawn when the status is null or the layout has no banner container.
        offlineState?.takeIf { alertContainer != null }?.let { state ->
            builder.showSyncStatus(state, alertContainer!!, activity)
        }
    }


    private fun isOfflineFeatureActive(): Boolean {
        // True when offline is supported and offline mode is off, yet the device has no internet
        // capability.
        return offlineTransitionFeatureConditionHelper.isOfflineSupported() && !offlineModeTracker.isOffline() && !connectivityHelper.hasInternetCapability
    }

    private fun runNetworkLostUseCase(activity: AppCompatActivity) {
        onNetworkConnectivityLostUseCase.handleOfflineSelection(activity).completableIoToMain().subscribe({
            Logger.debug("OnNetworkConnectivityLostUseCase Completed")
        }, {
            Logger.e(it)
        })
    }

    private fun shouldShowNetworkGained(isOffline: Boolean): Boolean {
        return offlineTransitionFeatureConditionHelper.isServerConfigured() && !isOffline
    }

    private fun shouldShowNetworkLost(isOffline: Boolean): Boolean {
        // Requires the network-lost flag while offline mode is still off, so an app already in
        // offline mode does not rerun the handler.
        return offlineTransitionFeatureConditionHelper.isServerConfigured() && isOffline && !offlineModeTracker.isOffline()
    }

    private fun observeNetworkPresence(activity: AppCompatActivity) {
        connectivityHelper.onlineState.observe(activity) { networkIsPresent ->
            if (networkIsPresent) {
                showNetworkConnectionGainedUseCase.promptIfNeeded(activity)
            } else if (offlineTransitionFeatureConditionHelper.isServerConfigured() && !networkIsPresent) {
                builder.dismissPendingSnackbar()
            }
        }
    }

   private fun observeNetworkLost(activity: AppCompatActivity) {
        connectivityHelper.offlineState.observe(activity) { networkIsLost ->
            when {
                isOfflineFeatureActive() -> runNetworkLostUseCase(activity)
                shouldShowNetworkLost(networkIsLost) -> runNetworkLostUseCase(activity)
                shouldShowNetworkGained(networkIsLost) -> builder.dismissCurrentSnackbar()
            }
        }
    }

     fun clearBanner(activity: AppCompatActivity) {
         val alertContainer = activity.findViewById<View>(ViewIds.offline_banner_container)
        // Shows the sync-required warning only when the banner container exists in the activity's
        // layout.
        alertContainer?.takeIf { alertContainer != null }?.let { state ->
             builder.showSyncRequiredWarning(activity)
        }
     }

    fun onActivityCreated(activity: AppCompatActivity) {
        offlineRepository?.getOfflineStatusLiveData()?.observe(activity) { status ->
                when {
                    // Example: the first status, or any null on either side, is always drawn; a
                    // SyncProgress followed by another SyncProgress is skipped because only the
                    // class is compared.
                    status == null || currentOfflineState == null -> {
                        currentOfflineState = status
                        updateBanner(activity, status)
                    }

                    status::class.java != currentOfflineState!!::class.java -> {
                        currentOfflineState = status
                        updateBanner(activity, status)
                    }

                    else -> Unit
                }
            }

        // A second observer on the same stream clears action snackbars once syncing is no longer
        // in progress.
        offlineRepository?.getOfflineStatusLiveData()?.observe(activity) { offlineSyncStatus ->
            if (offlineSyncStatus !is OfflineSyncStatus.SyncProgress) {
                builder.dismissActionSnackbar()
            }

        }
        observeNetworkLost(activity)
        observeNetworkPresence(activity)
    }


    fun onActivityResumed(activity: AppCompatActivity) {
        updateBanner(activity, offlineRepository?.getCurrentOfflineStatus())
        // On each resume, a configured server with offline mode off and the network lost starts
        // the offline handler.
        if (offlineTransitionFeatureConditionHelper.isServerConfigured() && !offlineModeTracker.isOffline() && connectivityHelper.offlineState.booleanValue()) {
            runNetworkLostUseCase(activity)
        }
        // Prompts to go back online only when offline mode is on, the app is not offline capable
        // and the network is present.
        if (offlineTransitionFeatureConditionHelper.isServerConfigured() && offlineModeTracker.isOffline() && !offlineModeTracker.isOfflineCapable() && connectivityHelper.onlineState.booleanValue()) {
            showNetworkConnectionGainedUseCase.promptIfNeeded(activity)
        }
    }

}
