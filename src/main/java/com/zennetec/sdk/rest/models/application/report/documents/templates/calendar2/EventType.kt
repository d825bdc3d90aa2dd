package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

/**
 * How a calendar event is laid out: over whole days, across several days, or within one day.
 */
enum class EventType {
    ALL_DAY,
    MULTI_DAY,
    SINGLE_DAY;

    companion object {
        @JvmStatic
        fun getEventType(item: Calendar2ListItem): EventType = when {
            item.isAllDay -> ALL_DAY
            item.localDate(item.startDate) != item.localDate(item.endDate) -> MULTI_DAY
            else -> SINGLE_DAY
        }
    }
}
