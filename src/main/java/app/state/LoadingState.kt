package app.state

/** How far the custom map's load has got. */
enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR,
    /** Loaded, but the map offers no spaces to pick. */
    NO_SPACES_AVAILABLE
}
