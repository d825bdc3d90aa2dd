package app.indoormap.fentelin

import app.provider.ProviderFailure
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo

import directions.DirectionsEvent
import directions.DirectionsPresenter
import indoormap.fentelin.FentelinContract

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow as v
import kotlinx.coroutines.CoroutineScope as m0_2

class HandleGetDirectionsUseCase() {

    suspend operator fun invoke(
        stateProvider: DirectionsPresenter,
        coroutineScope: m0_2,
        sideEffectEmitter: v<FentelinContract.SideEffect>
    ) {
        // Both an unsupported provider and an exception from process end up in a failed Result.
        // That failure is shown as an error; a cancellation is passed on.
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
            .onFailure {
                if (it is CancellationException) throw it
                sideEffectEmitter.emit(FentelinContract.SideEffect.ShowError(ProviderFailure.Unknown(it)))
            }
    }
}
