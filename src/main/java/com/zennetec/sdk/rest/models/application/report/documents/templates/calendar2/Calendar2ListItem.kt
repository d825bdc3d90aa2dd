package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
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

    /** Which day of the event the date is, the first day being 1. */
    fun getRecurrenceForDate(date: LocalDate): Int = ChronoUnit.DAYS.between(localDate(startDate), date).toInt() + 1

    /** How many days the event covers. */
    fun getTotalRecurrence(): Int = ChronoUnit.DAYS.between(localDate(startDate), localDate(endDate)).toInt() + 1

    internal fun localDate(epochMillis: Long): LocalDate =
        Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate()
}
