/*
 * Two ways the calendar is shown: a full month or one week.
 */
package calendar

enum class CalendarViewMode { MONTH, WEEK }
