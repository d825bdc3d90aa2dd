package mapstate

import directions.DirectionResult

/**
 * The app-level map states the controllers stream: the indoor map template's and the wayfinding
 * (fentelin) template's (the route under way, if any, which the directions presenter shows).
 */
sealed class MapState {
    sealed class TemplateState : MapState() {
        class IndoorMapState : TemplateState()

        class FentelinState(val route: DirectionResult? = null) : TemplateState()
    }
}
