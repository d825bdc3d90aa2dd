/*
 * Plain JVM tests of MapFeatureBuilder's three builders: floor connector annotations, route lines
 * and place styling. The segment helper offsets each path by its floor's level, so coordinates
 * show which floor a drawn point came from. No Android runner is used, since only GeoJSON and
 * model types are involved.
 */
package app.map3

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import mapmodel.FeatureState
import mapmodel.MapCoordinate
import mapmodel.MapSegment
import mapmodel.Place
import mapmodel.RouteDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Drawing a route on the indoor map (its lines, floor connectors and place styles). */
class MapFeatureBuilderTest {
    private val campus = Place.Campus("c1", "Campus")
    private val ground = Place.Floor("f0", "Ground", 0)
    private val first = Place.Floor("f1", "First", 1)
    private val basement = Place.Floor("b1", "Basement", -1)

    /**
     * Paths run from (1.0, 2.0 + level) to (1.5, 2.5 + level), so a ground segment ends at (1.5,
     * 2.5) and a first-floor one at (1.5, 3.5).
     */
    private fun segment(floor: Place.Floor, next: Place.Floor?, isFirst: Boolean, isLast: Boolean) = MapSegment(
        path = listOf(MapCoordinate(1.0, 2.0 + floor.level, floor), MapCoordinate(1.5, 2.5 + floor.level, floor)),
        floor = floor, campus = campus, previousFloor = null, nextFloor = next,
        connector = "elevator", isFirst = isFirst, isLast = isLast
    )

    @Test
    fun aFloorChangeOnTheShownFloorGetsAnUpConnectorAtTheSegmentsEnd() {
        // The ground segment leads to the first floor; the last segment's next floor is its own
        // floor, so it marks no change.
        val route = listOf(segment(ground, first, isFirst = true, isLast = false), segment(first, first, isFirst = false, isLast = true))
        // On ground there is one connector at the end of the ground segment, pointing up from
        // level 0 to 1; on the first floor there is none.
        val annotations = MapFeatureBuilder.buildConnectorAnnotations(route, ground)
        assertEquals(1, annotations.size)
        assertTrue(annotations[0].isUp)
        assertEquals(MapCoordinate(1.5, 2.5, ground), annotations[0].coordinate)
        assertTrue(MapFeatureBuilder.buildConnectorAnnotations(route, first).isEmpty())
    }

    @Test
    fun onlyTheShownFloorsSegmentsAreDrawnWhileTheUserIsIndoors() {
        // The route spans basement and first floor; the blue dot is on the first floor, which is
        // also shown.
        val direction = RouteDirection(listOf(segment(basement, ground, true, false), segment(first, null, false, true)))
        val lines = MapFeatureBuilder.buildRouteFeatures(direction, campus, first, blueDotFloor = first, donePathByRoute = null)
        assertEquals(1, lines.features()!!.size)
        val line = lines.features()!![0].geometry() as LineString
        // The first-floor path (1.0, 3.0) to (1.5, 3.5) comes out with its second value as
        // longitude: (3.0, 1.0) and (3.5, 1.5).
        assertEquals(listOf(Point.fromLngLat(3.0, 1.0), Point.fromLngLat(3.5, 1.5)), line.coordinates())
    }

    @Test
    fun aStyledPlaceTakesItsStyleAndEveryPlaceIsRaisedAboveTheBaseMap() {
        fun place(id: String) = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0), JsonObject().apply {
            addProperty("sys_id", id)
            addProperty("order", 5)
        })
        // Only "a" has a state; the scale lambda triples the icon scale, so 2 becomes 6.
        val styled = MapFeatureBuilder.applyMarkerStyles(
            FeatureCollection.fromFeatures(listOf(place("a"), place("b"))),
            mapOf("a" to FeatureState(fillColor = "#FF0000", iconScale = 2f))
        ) { it * 3 }
        val (a, b) = styled.features()!!
        assertEquals("#FF0000", a.getStringProperty("fill_color"))
        assertEquals(6.0, a.getNumberProperty("icon_scale").toDouble(), 0.0)
        // Both places go from order 5 to 10005, styled or not, while b gains no fill colour.
        assertEquals(10005, a.getNumberProperty("order").toInt())
        assertEquals(10005, b.getNumberProperty("order").toInt())
        assertTrue(!b.hasProperty("fill_color"))
    }
}
