package location

/**
 * Where a route starts: the place the user picked as the start of the directions (the wayfinding
 * map's start location selection hands it to the directions and the fentelin controller).
 */
interface StartLocation
