/*
 * State hierarchy for the sync screen. Failures split into a generic error and failed requests,
 * and failed requests split into no connection and server failure, so callers can match at either
 * level.
 */
package app.offline.sync

import com.zennetec.sdk.rest.models.actions.AlertModel

sealed class SyncViewState {
    object Loading : SyncViewState()
    object Success : SyncViewState()

    data class Alert(val alerts: List<AlertModel>) : SyncViewState()
    sealed class SyncFailure: SyncViewState() {
        object GenericError : SyncFailure()
        sealed class RequestFailed : SyncFailure() {
            object NoConnection : RequestFailed()
            object ServerFailure : RequestFailed()
        }
    }
}
