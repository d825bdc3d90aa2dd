package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import com.google.gson.annotations.SerializedName as c_2

/**
 * An event of a calendar (version 2) screen; start and end are epoch milliseconds, days are
 * counted in the device's time zone.
 */
open class Calendar2ListItem : ListTemplateItem() {

    @c_2("StartDate")
    var startDate: Long = 0

    @c_2("EndDate")
    var endDate: Long = 0

    @c_2("AllDay")
    var isAllDay: Boolean = false

    val eventType: EventType
        get() = EventType.getEventType(this)

    internal fun localDate(epochMillis: Long): LocalDate =
        Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate()
}

/** Which day of the event the date is, the first day being 1. */
fun Calendar2ListItem.getRecurrenceForDate(date: LocalDate): Int = ChronoUnit.DAYS.between(localDate(startDate), date).toInt() + 1

/** How many days the event covers. */
fun Calendar2ListItem.getTotalRecurrence(): Int = ChronoUnit.DAYS.between(localDate(startDate), endZonedDateTimeOffsetMultiDay().toLocalDate()).toInt() + 1

fun Calendar2ListItem.startZonedDateTime(): ZonedDateTime = Instant.ofEpochMilli(startDate).atZone(ZoneId.systemDefault())

fun Calendar2ListItem.endZonedDateTime(): ZonedDateTime = Instant.ofEpochMilli(endDate).atZone(ZoneId.systemDefault())

/**
 * The end of the event for laying it out over days: a multi-day event that ends at midnight ends on
 * the day before, not on the day that only its last instant touches.
 */
fun Calendar2ListItem.endZonedDateTimeOffsetMultiDay(): ZonedDateTime {
    val end = endZonedDateTime()
    return if (eventType == EventType.MULTI_DAY && end.toLocalTime() == LocalTime.MIDNIGHT) end.minusNanos(1) else end
}
