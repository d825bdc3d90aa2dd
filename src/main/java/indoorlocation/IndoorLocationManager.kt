/*
 * Contract for starting and stopping indoor positioning, with the latest location and status
 * exposed as state flows.
 */
package indoorlocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import locationmodel.LocationProviderType

import locationstate.LocationState
import locationstate.StatusState

internal interface IndoorLocationManager {
    suspend fun start(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope
    ): Result<Unit>

    val locationState: StateFlow<LocationState>

    fun stop(): Result<Unit>

    val status: StateFlow<StatusState>
}
