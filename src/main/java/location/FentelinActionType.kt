package location

/**
 * What the wayfinding screen was doing when it asked for the location permission, so that the
 * answer resumes that flow: getting directions, or showing the user's location.
 */
enum class FentelinActionType {
    GetDirections,
    ShowLocation
}
