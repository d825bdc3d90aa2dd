package app.chart

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Duration values of charts; the short form drops zero seconds, the long form keeps them; the pair form keeps the two largest units. */
@RunWith(RobolectricTestRunner::class)
class DurationFormatterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun durationsFromTheLargestUnitDown() {
        assertEquals("1 day 2 hrs 0 mins", DurationFormatter2().format(93_600, context))
        assertEquals("1 min 5 secs", DurationFormatter2().format(65, context))
        assertEquals("1 hour 0 minutes 1 second", LongDurationFormatter().format(3_601, context))
        assertEquals("0 seconds", LongDurationFormatter().format(0, context))
        assertEquals("1 hr 2 mins", DurationFormatter3().format(3_725, context))
    }
}
