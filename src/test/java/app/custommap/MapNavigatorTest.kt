/*
 * Checks MapNavigator against a MapViewWrapper around an MPIMapView holding floors f1 and f2. A
 * polygon on another floor first switches the shown floor and then is focused, while a location
 * without a map gets no focus.
 */
package app.custommap

import app.parametermap.MapViewWrapper
import com.mappedin.sdk.MPIMapView
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A custom map shows its venue, and a picked place on another floor switches floor before it is framed. */
@RunWith(RobolectricTestRunner::class)
class MapNavigatorTest {
    private val mapView = MPIMapView(RuntimeEnvironment.getApplication()).apply {
        maps = listOf(MPIMap("f1", "Floor 1"), MPIMap("f2", "Floor 2"))
    }
    private val controller = MapViewWrapper(mapView)

    @Test
    fun aPolygonOnAnotherFloorSwitchesFloorThenIsFramed() {
        // The venue is shown from an empty response, starting on f1.
        controller.showVenue(MPIVenueResponse("{}"), MPIOptions.ShowVenue("f1", true, null), null)
        val desk = MPINavigatable.MPIPolygon("desk-4", "f2")

        // The venue id is read back from the wrapper after showVenue.
        MapNavigator().focusOnPolygon(controller, desk, controller.getVenueId())

        assertEquals("f2", controller.getMap()?.id)
        assertEquals(listOf(desk), mapView.focus?.polygons)
    }

    @Test
    fun aLocationWithoutAMapIsNotFramed() {
        var zoomed = false
        // The node n1 is created without a map, and the callback records whether it runs.
        MapNavigator().focusOnLocation(controller, MPINavigatable.MPINode("n1"), "f1", null) { zoomed = true }

        assertNull(mapView.focus)
        assertFalse(zoomed)
    }
}
