/*
 * Contract for computing the next location focus from the previous focus, both coordinates and the
 * option, returned as a Result.
 */
package app.indoormap.wayfindingfocus

import coordinate.Coordinate

public interface FentelinLocationFocusResolver {
    public fun resolveFocus(
        previousFentelinLocationFocus: FentelinLocationFocus,
        destinationCoordinate: Coordinate,
        currentLocationCoordinate: Coordinate,
        focusOption: FocusOption
    ): Result<FentelinLocationFocus>
}
