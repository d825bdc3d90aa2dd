/*
 * Formats route travel times given in seconds through the app's string resources, checking the
 * minute and hour boundaries.
 */
package traveltime

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A route's travel time as the directions show it. */
@RunWith(RobolectricTestRunner::class)
class TravelTimeFormatterTest {
    private val formatter = DefaultTravelTimeFormatter(ResourceTravelTimeTextGenerator(RuntimeEnvironment.getApplication().resources))

    @Test
    fun travelTimesUnderAMinuteAndInMinutes() {
        // 59.9 s falls just short of a minute.
        assertEquals("Less than 1 min", formatter.format(59.9))
        assertEquals("1 min", formatter.format(60.0))
        // 150 s is 2.5 minutes and is shown as "2 mins", not 3.
        assertEquals("2 mins", formatter.format(150.0))
    }

    @Test
    fun travelTimesOfAnHourOrMoreInHours() {
        // 7200 s is exactly two hours.
        assertEquals("2 hrs", formatter.format(7200.0))
    }
}
