package app.indoormap.wayfindingfocus

/**
 * Fentelin mode. DestinationOverview and RouteOverview resolve focus the same way.
 */
public enum class FocusOption {

    DestinationOverview,

    RouteOverview,

    Navigation
}
