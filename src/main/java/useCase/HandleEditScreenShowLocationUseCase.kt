/*
 * Turns the template's location provider type into a provider. On success it moves the screen
 * state to showing that provider's location on the map, tied to the caller's coroutine scope; on
 * failure it emits a side effect instead.
 */
package useCase

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import app.indoormap.editstartlocation.EditStartLocationContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow as v
import app.indoormap.editstartlocation.EditStartLocationState
import state.EditStartLocationStateProvider

class HandleEditScreenShowLocationUseCase {
    suspend fun showLocation(
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationStateProvider,
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>
    ) {
        val locationProviderInfoResult =
            LocationProviderInfo.toLocationProvider(stateProvider.getTemplate().locationProviderType)
        // getOrThrow below cannot throw, because it only runs after isSuccess is confirmed.
        if (locationProviderInfoResult.isSuccess) {
            stateProvider.handleStateChange(
                EditStartLocationState.ShowProvidedLocationOnMap(
                    locationProviderInfoResult.getOrThrow(),
                    coroutineScope
                )
            )
        } else {
            // unable to determine the location provider
            sideEffectEmitter.emit(EditStartLocationContract.SideEffect.OpenAppSettings)
        }
    }
}
