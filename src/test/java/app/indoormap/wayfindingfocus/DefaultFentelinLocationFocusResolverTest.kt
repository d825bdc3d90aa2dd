/*
 * resolveFocus takes the previous focus, the destination, the user's location and a focus option,
 * and returns the next focus. Here the user's location is always indoors. For an indoor
 * destination the focus moves from None to the user and then alternates. For an outdoor
 * destination it stays on the user under RouteOverview and moves to the destination under
 * Navigation.
 */
package app.indoormap.wayfindingfocus

import coordinate.Coordinate
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the map's focus button centres on next. */
class DefaultFentelinLocationFocusResolverTest {
    private val resolver = DefaultFentelinLocationFocusResolver()
    /**
     * Both coordinates share the same numbers, so the indoor and outdoor kinds are all that
     * separates the cases.
     */
    private val indoor = Coordinate.Indoor(1.0, 2.0, com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation.Floor("f1"))
    private val outdoor = Coordinate.Outdoor(1.0, 2.0)

    /**
     * The user's location passed is always the indoor coordinate.
     */
    private fun next(previous: FentelinLocationFocus, destination: Coordinate, option: FocusOption) =
        resolver.resolveFocus(previous, destination, indoor, option).getOrThrow()

    @Test
    fun indoorsTheFocusAlternatesBetweenUserAndDestination() {
        assertEquals(FentelinLocationFocus.UserLocationOnly, next(FentelinLocationFocus.None, indoor, FocusOption.RouteOverview))
        assertEquals(FentelinLocationFocus.DestinationOnly, next(FentelinLocationFocus.UserLocationOnly, indoor, FocusOption.DestinationOverview))
        assertEquals(FentelinLocationFocus.UserLocationOnly, next(FentelinLocationFocus.DestinationOnly, indoor, FocusOption.RouteOverview))
    }

    @Test
    fun anOutdoorDestinationKeepsTheFocusOnTheUserExceptInNavigation() {
        assertEquals(FentelinLocationFocus.UserLocationOnly, next(FentelinLocationFocus.UserLocationOnly, outdoor, FocusOption.RouteOverview))
        assertEquals(FentelinLocationFocus.DestinationOnly, next(FentelinLocationFocus.UserLocationOnly, outdoor, FocusOption.Navigation))
    }
}
