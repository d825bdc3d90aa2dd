package directions

import app.indoormap.FentelinController
import app.indoormap.wayfindingfocus.FocusOption
import app.provider.ProviderFailure
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import coordinate.Coordinate
import indoormap.fentelin.FentelinContract.SideEffect
import indoormap.fentelin.FentelinContract.State
import indoormap.fentelin.state.FentelinState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The wayfinding screen's state: Loading until startDirections hands in the controller and the
 * template, then Ready. The destination is the template's pin. A route that fails leaves the
 * state as it was and reports the failure as a ShowError effect.
 */
class DefaultDirectionsPresenter : DirectionsPresenter {
    private val mutableState = MutableStateFlow<State>(State.Loading)
    override val state: StateFlow<State> = mutableState

    private lateinit var controller: FentelinController
    private lateinit var template: IndoorMapTemplateModel.FentelinTemplateModel
    private lateinit var sideEffects: MutableSharedFlow<SideEffect>

    override fun getFentelinTemplate() = template

    /** Ready on the destination: the template's pin in the bottom sheet's overview. */
    private fun initial() = State.Ready.Initial(FentelinState.DestinationOverview(template.pinText, template))

    override fun getFentelinRoute() = controller

    override fun startDirections(
        coroutineScope: CoroutineScope,
        fentelinController: FentelinController,
        stateFlow: MutableSharedFlow<SideEffect>,
        template: IndoorMapTemplateModel.FentelinTemplateModel,
        initialPosition: Coordinate?,
        customItem: MapModel.Place?
    ) {
        controller = fentelinController
        sideEffects = stateFlow
        this.template = template
        mutableState.value = initial()
    }

    override suspend fun handleStateChange(event: DirectionsEvent) {
        val destination = if (::template.isInitialized) template.pinCoordinateId else ""
        when (event) {
            is DirectionsEvent.GetDirectionsWithLocationTracking ->
                route(State.Ready.Route.Started) { controller.startFentelin(event.locationProviderType, event.coroutineScope, destination, FocusOption.Navigation) }
            is DirectionsEvent.ShowProvidedLocationOnMap ->
                route(null) { controller.startLocationTracking(event.locationProviderType, event.coroutineScope) }
            is DirectionsEvent.StartLocationSelected ->
                route(State.Ready.Route.Loaded) { controller.routeTo(event.startLocation, destination) }
            is DirectionsEvent.RoutePreferenceUpdated -> route(null) { controller.setDirectionMode(event.directionMode) }
            is DirectionsEvent.DirectionsButtonClicked -> when (state.value) {
                State.Ready.Route.Loaded -> route(State.Ready.Route.Started) { controller.navigateTo(destination) }
                State.Ready.Route.Started -> route(State.Ready.Route.Loaded) { controller.pauseFentelin() }
                else -> Unit
            }
            DirectionsEvent.BackPressed -> when (state.value) {
                State.Ready.Route.Started -> route(State.Ready.Route.Loaded) { controller.pauseFentelin() }
                is State.Ready.Route, is State.Ready.StartLocationSelected -> route(initial()) { controller.stopFentelin() }
                else -> Unit
            }
            DirectionsEvent.RecenterRequested -> route(null) { controller.refreshFentelin() }
            DirectionsEvent.RouteReset -> {
                controller.resetFentelin()
                mutableState.value = initial()
            }
            DirectionsEvent.DirectionsCleared, DirectionsEvent.DirectionsDismissed, DirectionsEvent.RouteRecalculated ->
                route(initial()) { controller.stopFentelin() }
            is DirectionsEvent.SimulatedRouteSelected -> Unit
            is DirectionsEvent.DirectionsError -> mutableState.value = State.Error(event.error)
        }
    }

    private suspend fun route(next: State?, call: suspend () -> Result<out Unit>) {
        call().onSuccess { next?.let { mutableState.value = it } }
            .onFailure { sideEffects.emit(SideEffect.ShowError(ProviderFailure.Unknown(it))) }
    }
}
