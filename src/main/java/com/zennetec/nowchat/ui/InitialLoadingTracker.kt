/*
 * Turns the session context stream into a one-way loading flag. It reads true until an emitted
 * context shows both the AMB and network connections as CONNECTED, and false from then on.
 */
package com.zennetec.nowchat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.SessionContextDao

class InitialLoadingTracker(sessionContextDao: SessionContextDao)  {
    /**
     * This is shared across every emission and never set back to true, so a later disconnect does
     * not bring back the loading state.
     */
    private var isInitialLoading = true;

    // Once both connections are up, the initial loading is over for good.
    val isInitialLoadingLiveData: LiveData<Boolean> =
        sessionContextDao.liveData.map { item: SessionContext? ->
            when {
                !isInitialLoading -> false
                // A null item fails both comparisons and falls to else, so it still reports
                // loading.
                item?.ambState == AMBConnectionState.CONNECTED
                    && item?.networkConnectionState == NetworkConnectionState.CONNECTED -> {
                    isInitialLoading = false;
                    false
                }
                else -> true
            }
        }

}
