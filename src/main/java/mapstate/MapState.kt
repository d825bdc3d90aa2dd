package mapstate

/**
 * The app-level map states the controllers stream: the indoor map template's and the wayfinding
 * (fentelin) template's. No file reads their members yet.
 */
sealed class MapState {
    sealed class TemplateState : MapState() {
        class IndoorMapState : TemplateState()

        class FentelinState : TemplateState()
    }
}
