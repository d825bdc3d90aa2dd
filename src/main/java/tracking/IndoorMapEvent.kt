package tracking

/** The indoor map's analytics events. */
enum class IndoorMapEvent {
    FENTELIN_MAP_OPEN
}
