package range

import java.time.LocalDate

/**
 * The dates that a calendar agenda page covers around the selected date: the whole range that was
 * scanned, the part of it still to load, the dates known to hold no events and the events counted
 * in it.
 */
data class LoadingRange(
    val rangeStart: LocalDate,
    val rangeEnd: LocalDate,
    val rangeToLoadStart: LocalDate?,
    val rangeToLoadEnd: LocalDate?,
    val eventlessDates: List<LocalDate>,
    val computedTotalEventsCount: Int,
)
