/*
 * Checks that the factory turns a route's direction steps, direction mode, time and distance
 * values into the wayfinding sheet's route overview state, and that it refuses a direction mode
 * built without its image name. The factory is built over the application's real resources, a
 * direction UI mapper and a travel time formatter, which share one bitmap decoder.
 */
package indoormap.fentelin.state

import android.graphics.Bitmap
import app.direction.DirectionMode
import app.imaging.BitmapDecoder
import app.indoormap.DirectionStep
import app.quadatec.DirectionUiModelMapper
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import route.RouteOverviewUiModel
import traveltime.DefaultTravelTimeFormatter
import traveltime.ResourceTravelTimeTextGenerator

/** The wayfinding sheet's route overview state, built from the route's steps. */
@RunWith(RobolectricTestRunner::class)
class DefaultFentelinStateFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every image name decodes to the same 1x1 bitmap, so the assertions depend only on the texts
     * and names the factory produces, never on real art.
     */
    private val decoder = object : BitmapDecoder {
        override fun decode(imageName: String): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
    private val factory = DefaultFentelinStateFactory(
        context.resources, decoder, DirectionUiModelMapper(context, decoder),
        DefaultTravelTimeFormatter(ResourceTravelTimeTextGenerator(context.resources))
    )
    /**
     * The destination name comes from this template, which is why state.destinationName is Room
     * 12. It has no location provider.
     */
    private val template = IndoorMapTemplateModel.FentelinTemplateModel(
        "p1", MapProviderType.ServiceNow, "view", "map", "#FF0000", "c1", "Room 12",
        LocationProviderInfo.None, null
    )
    private val overview = RouteOverviewUiModel(LocationName.YourLocationName, null, null)

    @Test
    fun routeOverviewListsTheStepsInOrderAndNamesOutsideParts() {
        // The first step has no short instruction, building or floor. The second has all three, so
        // together they show how each missing part is filled in.
        val steps = listOf(
            DirectionStep("Leave the building", null, null, null, "straight"),
            DirectionStep("Turn left at the lift", "Turn left", IndoorLocation.Building("b1", "Main"), Floor("Level 2"), "left"),
        )
        val state = factory.createRouteOverview(
            template, steps, DirectionMode("walk", "Walk", 1.4f, null, "walk"), "10:30", 150.0, "120 m", overview
        )
        assertEquals("Room 12", state.destinationName)
        // The travel time text is 2 mins, made by the travel time formatter from the values
        // passed, not the 10:30 string.
        assertEquals("2 mins", state.navigationTimeText)
        // A step without a building is named Outside, and the route's starting building takes the
        // first step's name.
        assertEquals("Outside", state.fromBuilding)
        assertEquals(listOf("Outside", "Main"), state.directions.map { it.buildingName })
        // A missing short instruction becomes an empty string, while a missing floor stays null in
        // the next assertion.
        assertEquals(listOf("", "Turn left"), state.directions.map { it.shortInstruction })
        assertEquals(listOf(null, "Level 2"), state.directions.map { it.floorName })
    }

    /**
     * This is the same mode as above without its fifth argument, the image name. The factory
     * throws IllegalArgumentException instead of building a state, even with no steps to show.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aRoutePreferenceWithoutAnImageCannotBeShown() {
        factory.createRouteOverview(
            template, emptyList(), DirectionMode("walk", "Walk", 1.4f, null), "10:30", 150.0, "120 m", overview
        )
    }
}
