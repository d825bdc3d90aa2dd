/*
 * Shows a location on the map using the location provider described by the presenter's Fentelin
 * template. On success the presenter gets ShowProvidedLocationOnMap with the provider and scope;
 * on failure the screen gets ShowLocationRequest.
 */
package app.indoormap.fentelin

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import directions.DirectionsPresenter
import directions.DirectionsEvent
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v
import kotlinx.coroutines.CoroutineScope as m0_2

class HandleShowLocationUseCase {

  suspend fun showLocation(
    stateProvider: DirectionsPresenter,
    coroutineScope: m0_2,
    sideEffectEmitter: v<FentelinContract.SideEffect>
  ) {

    // The template's location provider, as HandleGetDirectionsUseCase reads it.
    val locationProviderFactory = LocationProviderInfo.Companion
    // toLocationProvider returns a Result, so a failure goes to the onFailure branch below and is
    // not thrown.
    val locationProvider = locationProviderFactory.toLocationProvider(stateProvider.getFentelinTemplate().locationProviderInfo)

    locationProvider.onSuccess { lp ->
      stateProvider.handleStateChange(
        DirectionsEvent.ShowProvidedLocationOnMap(
          lp,
          coroutineScope
        )
      )
    }.onFailure {
      // Without a location provider, the screen is asked to show the location
      sideEffectEmitter.emit(FentelinContract.SideEffect.ShowLocationRequest)
    }
  }
}
