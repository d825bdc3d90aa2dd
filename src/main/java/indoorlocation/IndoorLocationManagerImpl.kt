/*
 * Runs one location provider at a time and republishes its output. start asks the factory for a
 * provider, stops the previous one, collects the new provider's locations and headings into two
 * state flows, then starts its updates. The collecting jobs run in the caller's scope, and stop
 * cancels them.
 */
package indoorlocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import locationmodel.LocationProviderType

import app.indoorlocation.LocationProvider
import app.indoorlocation.NoOpLocationProvider

import locationstate.LocationState
import locationstate.StatusState

import app.ui2.successUnit

internal class IndoorLocationManagerImpl(
    private val locationProviderFactory: LocationProviderFactory
) : IndoorLocationManager {

    private var locationJob: Job? = null
    private var statusJob: Job? = null
    /**
     * Starts as a NoOpLocationProvider, so stop() always has a provider to call, even before any
     * start.
     */
    private var currentProvider: LocationProvider = NoOpLocationProvider()

    private val locationStateFlow = MutableStateFlow<LocationState>(LocationState.Initial)
    override val locationState: StateFlow<LocationState> = locationStateFlow

    private val statusFlow = MutableStateFlow<StatusState>(StatusState.Initial)
    override val status: StateFlow<StatusState> = statusFlow

    override suspend fun start(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope
    ): Result<Unit> = locationProviderFactory.createLocationProvider(locationProviderType, coroutineScope)
        .mapCatching { initializeLocationProvider(it, coroutineScope) }

    private fun initializeLocationProvider(locationProvider: LocationProvider, coroutineScope: CoroutineScope) {
        // Stopping first cancels the old collectors and the old provider's updates, so two
        // providers never feed the flows at once.
        stop()
        currentProvider = locationProvider

        locationJob = locationProvider.locations
            .onEach {
                locationStateFlow.emit(LocationState.Location(it))
            }
            .launchIn(coroutineScope)

        // Headings are published as StatusState.Status values.
        statusJob = locationProvider.headings
            .onEach {
                statusFlow.emit(StatusState.Status(it))
            }
            .launchIn(coroutineScope)

        // Called only after both collectors are launched.
        locationProvider.startUpdates()
    }

    override fun stop(): Result<Unit> {
        locationJob?.cancel()
        locationJob = null
        statusJob?.cancel()
        statusJob = null
        // The flows are not reset, so they keep their last values after stopping.
        currentProvider.stopUpdates()
        return Result.successUnit()
    }
}
