/*
 * Calls the static helpers of DateTimeUtils with the Robolectric application's context and
 * resources, then compares their texts and millisecond values with fixed expectations.
 */
package com.zennetec.mobilesky.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId

/** Time texts of lists and notifications: "just now" under a minute, durations in plural units. */
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun underOneMinuteIsJustNow() {
        assertEquals("Just now", DateTimeUtils.getRelativeTimeText(context, System.currentTimeMillis() - 30_000).toString())
    }

    @Test
    fun durationsJoinTheirUnitsAndHumanizedSecondsFallBackToTheZeroValue() {
        // 3,725,000 ms is 3,600,000 (1 hour) + 120,000 (2 minutes) + 5,000 (5 seconds); with the
        // humanized flag off, all three units are joined.
        assertEquals("1 hour, 2 minutes, 5 seconds", DateTimeUtils.formatDuration(3_725_000, context.resources, false, "-"))
        assertEquals("-", DateTimeUtils.formatDuration(30_000, context.resources, true, "-"))
    }

    @Test
    fun aDaysEndIsAfterItsLastMinute() {
        val day = LocalDate.of(2026, 1, 5)
        // Thirty seconds into the day's last minute, in the system zone, so DAY_END has to fall
        // later than this.
        val lastMinute = day.atTime(23, 59, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertTrue(lastMinute < DateTimeUtils.toEpochMillis(day, DateTimeUtils.DayBoundary.DAY_END))
    }
}
