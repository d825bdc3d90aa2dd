package tracking

/** The indoor map's analytics events. */
enum class IndoorMapEvent {
    FENTELIN_MAP_OPEN,
    FENTELIN_MAP_CLOSE,
    FENTELIN_START_DIRECTIONS_TAP,
    FENTELIN_END_DIRECTIONS_TAP,
    FENTELIN_VIEW_STEPS_TAP,
    FENTELIN_BOTTOM_DRAWER_BUTTON
}
