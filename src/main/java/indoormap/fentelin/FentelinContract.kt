package indoormap.fentelin

/**
 * The wayfinding (fentelin) screen's MVI contract. FentelinState: the wayfinding session, idle or
 * failed, or active in one of its three modes (the destination's overview, the route's overview,
 * turn-by-turn navigation), each of which focuses the map its own way.
 */
object FentelinContract {

    sealed class FentelinState {
        object Idle : FentelinState()

        object Error : FentelinState()

        sealed class Active : FentelinState() {
            object DestinationOverview : Active()

            object RouteOverview : Active()

            object Navigation : Active()
        }
    }
}
