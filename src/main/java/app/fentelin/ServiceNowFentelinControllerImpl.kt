package app.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.MapElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import navigation.NavigationUpdate
import tracking.HeadingState
import tracking.LocationState

class ServiceNowFentelinControllerImpl {

    /**
     * Only Available states reach trackingController. getOrThrow rethrows a failed update in the
     * collecting coroutine.
     */
    private val locationTrackingCollector: suspend (LocationState) -> Unit = { state ->
        if (state != LocationState.Unavailable && state is LocationState.Available) {
            trackingController.updateLocation(state.location).getOrThrow()
        }
    }

    /**
     * Null updates are skipped. A failed updateNavigation is rethrown.
     */
    private val destinationInfoCollector: (NavigationUpdate?) -> Unit = { navigationUpdate ->
        navigationUpdate?.let { fentelinController.updateNavigation(it).getOrThrow() }
    }

    // Selects the given floor in the building of the current fentelin state, if it has one.
    private suspend fun floorStateCollector(floor: MapElement.Floor) {
        // Only the current state is read. Idle and Preparing have no building, so nothing is
        // selected. A floor missing from the building's list gives -1 and is ignored. Otherwise
        // its index is selected.
        when (val state = fentelinController.state.first()) {
            FentelinState.Idle -> return
            is FentelinState.Active.Preparing -> return
            is FentelinState.Active.Ready.Routing -> state.session.building
            is FentelinState.Active.Ready.Navigating -> state.session.building
            is FentelinState.Active.Ready.Browsing -> state.building
        }.floors.map { it.floor }.indexOf(floor).takeIf { it != -1 }?.let { floorIndex ->
            fentelinController.selectFloor(floorIndex)
        }
    }

    private val locationActionCollector: suspend (HeadingState) -> Unit = { action ->
        if (action != HeadingState.Unavailable && action is HeadingState.Available) {
            trackingController.updateHeading(action.heading).getOrThrow()
        }
    }

    /**
     * Drops every state that is not Available, so collectors receive only located states.
     */
    private class TrackingStateFlow(
        private val flow: Flow<LocationState>,
    ) : Flow<LocationState.Available> {
        override suspend fun collect(collector: FlowCollector<LocationState.Available>) {
            flow.collect { trackingState ->
                if (trackingState is LocationState.Available) {
                    collector.emit(trackingState)
                }
            }
        }
    }

}
