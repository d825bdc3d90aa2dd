/*
 * Holds the editor's internal states: either a location provider type with its coroutine scope, or
 * a failed initialization with its cause.
 */
package app.indoormap.editstartlocation

import locationmodel.LocationProviderType
import kotlinx.coroutines.CoroutineScope as m0_2

sealed class EditStartLocationState(){
    data class ShowProvidedLocationOnMap(val locationProviderType: LocationProviderType, val coroutineScope: m0_2): EditStartLocationState()

    data class InitializationFailure(val exception: Throwable) : EditStartLocationState()
}
