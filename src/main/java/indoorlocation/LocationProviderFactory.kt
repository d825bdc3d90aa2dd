/*
 * Contract for turning a provider type into a LocationProvider that runs in a given scope.
 */
package indoorlocation

import kotlinx.coroutines.CoroutineScope

import locationmodel.LocationProviderType

import app.indoorlocation.LocationProvider

internal interface LocationProviderFactory {
    fun createLocationProvider(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope
    ): Result<LocationProvider>
}
