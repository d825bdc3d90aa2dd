package app.accessibility4

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit
import java.time.temporal.WeekFields
import java.util.Locale

/** Returns the [ZonedDateTime] at the end of this day in the system default time zone. */
fun LocalDate.atEndOfDay(): ZonedDateTime = this.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())

/** Returns the epoch milliseconds of the end-of-day for this [LocalDate]. */
fun LocalDate.endOfDayMillis(): Long {
    // End of day is LocalTime.MAX, so the millis value is the last millisecond of the day (…999).
    return this.atEndOfDay().toInstant().toEpochMilli()
}

/** Returns the [ZonedDateTime] at the start of this day in the system default time zone. */
fun LocalDate.atStartOfDayZoned(): ZonedDateTime = this.atStartOfDay(ZoneId.systemDefault())

/** Returns the epoch milliseconds of the start-of-day for this [LocalDate]. */
fun LocalDate.startOfDayMillis(): Long {
    // atStartOfDay(zone) gives the earliest valid time on that date, even when midnight is skipped
    // by a DST gap.
    return this.atStartOfDayZoned().toInstant().toEpochMilli()
}

/** Returns the [LocalDate] set to the first day of this [YearMonth]. */
fun YearMonth.firstDayOfMonth(): LocalDate {
    return LocalDate.of(this.year, this.month, 1)
}

/** Returns the number of days from this [DayOfWeek] forward to [other]. */
fun DayOfWeek.daysUntil(other: DayOfWeek): Int {
    // Adding 7 keeps the value non-negative before the modulo, so the result is 0..6. MONDAY to
    // SUNDAY gives 6, and SUNDAY to MONDAY gives (1-7+7)%7 = 1.
    return (other.value - this.value + 7) % 7
}

/** Returns the [DayOfWeek] that starts a week in this [Locale]. */
fun Locale.galnoTro(): DayOfWeek {
    return java.time.temporal.WeekFields.of(this).firstDayOfWeek
}

/** Returns the first and the last date of the week containing this [LocalDate]. */
fun LocalDate.weekRange(galnoTro: DayOfWeek): Pair<LocalDate, LocalDate> {
    // With SUNDAY as the first day and this date a Wednesday, r = 3, so the range runs from the
    // Sunday before to the following Saturday.
    val r = galnoTro.daysUntil(this.dayOfWeek)
    val firstDateWeek = this.minusDays(r.toLong())
    val lastDateWeek = firstDateWeek.plusDays(6)
    return Pair(firstDateWeek, lastDateWeek)
}

/** Checks if this [LocalDate] is a date in between two given date (startDate and endDate). */
fun LocalDate.isBetween(startDate: LocalDate?, endDate: LocalDate?): Boolean {
    // Both bounds are inclusive. A missing bound always gives false.
    return startDate != null && endDate != null && !this.isBefore(startDate) && !this.isAfter(endDate)
}

/** Checks if this [YearMonth] lies between (inclusive) the two given months, in either bound order. */
fun YearMonth.isMonthInRange(firstMonth: YearMonth, secondMonth: YearMonth): Boolean {
    // When both months are equal, start and end are the same month.
    val start = if (firstMonth.isBefore(secondMonth)) firstMonth else secondMonth
    val end = if (firstMonth.isBefore(secondMonth)) secondMonth else firstMonth
    return !this.isBefore(start) && !this.isAfter(end)
}

/** Calls [onEach] for every date from this one up to [endDate] inclusive, stepping by [toAdd] [temporalUnit]s. */
fun LocalDate.forEachDate(
    endDate: LocalDate,
    toAdd: Long = 1,
    temporalUnit: TemporalUnit = ChronoUnit.DAYS,
    onEach: (date: LocalDate) -> Unit,
) {
    var currentDate = this
    // The end date is inclusive. If this date is after endDate, onEach is never called. toAdd must
    // move forward, or the loop does not end.
    while (!currentDate.isAfter(endDate)) {
        onEach(currentDate)
        currentDate = currentDate.plus(toAdd, temporalUnit)
    }
}
