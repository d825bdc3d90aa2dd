package app.fentelin

import directions.DirectionResult
import mapmodel.Level
import mapmodel.Place

/**
 * The wayfinding session: idle, preparing, or ready in a building: browsing it, routing to a
 * destination (the route's overview) or navigating there.
 */
sealed class FentelinState {
    object Idle : FentelinState()

    sealed class Active : FentelinState() {
        object Preparing : Active()

        sealed class Ready : Active() {
            data class Browsing(val building: Building) : Ready()

            data class Routing(val session: Session) : Ready()

            data class Navigating(val session: Session) : Ready()
        }
    }

    data class Building(val building: Place.Building, val floors: List<Level>)

    data class Session(val building: Building, val destination: String, val route: DirectionResult?)
}
