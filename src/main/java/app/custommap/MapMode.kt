package app.custommap

/** The custom map screen's modes: the destination alone, the route to it, and turn-by-turn navigation. */
enum class MapMode {
    DESTINATION_OVERVIEW,
    ROUTE_OVERVIEW,
    NAVIGATION_STARTED,
}

/** What the custom map screen shows: its [mode], and whether the accessible route is asked for. */
data class MapViewState(val mode: MapMode, val accessible: Boolean)

/** A one-shot result of the custom map's directions or location requests. */
sealed class DataResult<out T> {
    class Success<T>(val value: T) : DataResult<T>()
    class Failure(val error: Throwable) : DataResult<Nothing>()
}
