/*
 * Exposes offline sync progress as LiveData of SyncViewState, starting at Loading and then mapping
 * each result the sync controller emits. A MediatorLiveData forwards the controller's results to
 * handleSyncResult, so the mapping only runs while the state has an active observer.
 */
package app.offline.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.ui.offline.OfflineSyncController as OutboxSyncManager
import com.zennetec.mobilesky.ui.offline.SyncResult
import app.accessibility4.NetworkStateMonitor

class SyncViewModel(
    private val outboxSyncManager: OutboxSyncManager,
    private val connectivityHelper: NetworkStateMonitor
) : ViewModel() {
    private val stateLiveData: MutableLiveData<SyncViewState>
    val state: LiveData<SyncViewState> get() = stateLiveData

    init {
        val data = MediatorLiveData<SyncViewState>()
        data.value = SyncViewState.Loading
        data.addSource(outboxSyncManager.syncResult, ::handleSyncResult)
        stateLiveData = data
    }

    private fun handleSyncResult(syncResult: SyncResult) {
        when (syncResult.status) {
            SyncResult.Status.SUCCESS -> stateLiveData.value = SyncViewState.Success
            SyncResult.Status.ERROR -> stateLiveData.value = SyncViewState.SyncFailure.GenericError
            // A failed request counts as a server failure when the device reports internet
            // capability and as no connection otherwise; connectivity is checked when the result
            // arrives here.
            SyncResult.Status.REQUEST_FAILED -> stateLiveData.value =
                if (connectivityHelper.hasInternetCapability) {
                    SyncViewState.SyncFailure.RequestFailed.ServerFailure
                } else {
                    SyncViewState.SyncFailure.RequestFailed.NoConnection
                }
            // Null alerts become an empty list; any status not listed leaves the previous state in
            // place.
            SyncResult.Status.ALERT -> stateLiveData.value = SyncViewState.Alert(syncResult.alerts ?: listOf())
            else -> {}
        }
    }
}
