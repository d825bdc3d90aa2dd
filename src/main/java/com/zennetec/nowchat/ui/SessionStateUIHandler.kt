package com.zennetec.nowchat.ui

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.SessionContextDao

/**
 * Responsible for driving the UI of session state:
 *
 * 1. The network state banner.
 * 2. The blocking view shown while the network is not connected.
 * 3. The progress bar shown during the initial load.
 *
 */
internal class SessionStateUIHandler(
    sessionContextDao: SessionContextDao,
    private val initialLoadingTracker: InitialLoadingTracker,
    private val resources: Resources,
    private val isDebug: Boolean
) {

    /**
     * State of the network connection banner.
     */
    val networkStateBannerLiveData: LiveData<NetworkState> =
            sessionContextDao.getLiveData().map(this::updateNetworkConnectionBanner)

    /**
     * Visibility of the view that blocks the screen while the network is not connected.
     */
    val blockingViewVisibilityLiveData: LiveData<Int> =
            sessionContextDao.getLiveData().map(this::updateBlockingView)

    /**
     * Visibility of the progress bar shown during the initial load.
     */
    val progressBarVisibilityLiveData: LiveData<Int> =
            initialLoadingTracker.isInitialLoadingLiveData.map(this::updateProgressBar)

    /**
     * The loading flag is read once, not observed, so blockingViewVisibilityLiveData updates only
     * when the session context emits. A null context counts as not connected.
     */
    private fun shouldShowBlockingScreen(sessionContext: SessionContext?): Boolean {
        // No blocking screen while the initial load is in progress.
        return if (initialLoadingTracker.isInitialLoadingLiveData.value == true) {
            false

        } else {
            sessionContext?.networkConnectionState != NetworkConnectionState.CONNECTED
        }
    }

    private fun updateBlockingView(sessionContext: SessionContext?): Int {
        return if (shouldShowBlockingScreen(sessionContext)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateNetworkConnectionBanner(sessionContext: SessionContext?): NetworkState {
        // These null defaults shape only the reason text; banner visibility goes through
        // shouldShowBlockingScreen, which treats null differently.
        val networkConnectionState = sessionContext?.networkConnectionState ?: NetworkConnectionState.CONNECTED
        val ambConnectionState = sessionContext?.ambState ?: AMBConnectionState.CONNECTED

        val reasons = mutableListOf<String?>()
        reasons += if (networkConnectionState == NetworkConnectionState.NOT_CONNECTED) {
            "No Network"

        } else {
            null
        }
        reasons += if (ambConnectionState != AMBConnectionState.CONNECTED) {
            "No AMB"

        } else {
            null
        }

        // With both down this gives "(No Network, No AMB)"; with neither, an empty string.
        val reason: String = reasons.filterNotNull().let {
            if (it.isEmpty()) "" else it.joinToString(prefix = "(", separator = ", ", postfix = ")")
        }

        val shouldShowBanner = when {
            shouldShowBlockingScreen(sessionContext) -> {
                true
            }
            // A null loading value is not false, so the debug banner stays hidden until the flag
            // has been set.
            isDebug -> {
                // Debug builds also show the banner when AMB is not connected after the initial load.
                sessionContext?.ambState != AMBConnectionState.CONNECTED &&
                        initialLoadingTracker.isInitialLoadingLiveData.value == false
            }
            else -> {
                false
            }
        }

        // The reason goes only to the log, and is logged on every emission, even when no banner is
        // shown; the banner carries the message alone.
        val message = resources.getString(R.string.no_network_connection)
        NowChatLog.e("$message: $reason")

        return if (shouldShowBanner) {
            NetworkState.NetworkErrorState(message)

        } else {
            NetworkState.NetworkSuccessState
        }
    }

    private fun updateProgressBar(isInitialLoading: Boolean): Int {
        return if (isInitialLoading) {
            View.VISIBLE

        } else {
            View.GONE
        }
    }
}
