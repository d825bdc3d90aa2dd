package app.indoormap.fentelin

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo

import directions.DirectionsEvent
import directions.DirectionsPresenter

import kotlinx.coroutines.CoroutineScope as m0_2

class HandleGetDirectionsUseCase() {

    suspend operator fun invoke(
        stateProvider: DirectionsPresenter,
        coroutineScope: m0_2
    ) {
        // Both an unsupported provider and an exception from process end up in a failed Result.
        // That Result is dropped, so failures pass silently.
        LocationProviderInfo.toLocationProvider(
            stateProvider.getFentelinTemplate().locationProviderInfo
        )
            .mapCatching { locationProviderInfo ->
                stateProvider.handleStateChange(
                    DirectionsEvent.GetDirectionsWithLocationTracking(
                        locationProviderType = locationProviderInfo,
                        coroutineScope = coroutineScope
                    )
                )
            }
    }
}
