/*
 * Models the rows of a calendar list as a sealed set of item kinds, each tied to a LocalDate. The
 * kinds are loading placeholders, day headers, single events, and described items that sum up a
 * day or mark a recurring event. Every kind answers isSameItem for identity and isContentSame for
 * changed content, the two checks a list differ needs. Event items also sort themselves and clip
 * multi-day events to the row's date. Described items supply an icon glyph, a spoken label and
 * optional Compose semantics.
 */
package calendar

import android.content.res.Resources
import android.text.format.DateFormat
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.accessibility4.atEndOfDay
import app.resources2.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.endZonedDateTime
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getTotalRecurrence
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.startZonedDateTime
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.Objects

sealed class CalendarItem(val date: LocalDate) {
    /**
     * True only for a LoadingItem that is still loading and has not failed; every other kind
     * returns false.
     */
    fun isLoadingInProgress(): Boolean = this is LoadingItem && loading && !failed

    /**
     * Compares the fields that decide what the row shows, as opposed to isSameItem, which decides
     * identity.
     */
    abstract fun isContentSame(newItem: CalendarItem): Boolean
    abstract fun isSameItem(newItem: CalendarItem): Boolean

    class LoadingItem(date: LocalDate, val loading: Boolean, val failed: Boolean) : CalendarItem(date) {
        /**
         * Looks at the loading and failed flags only; the date is left to isSameItem.
         */
        override fun isContentSame(newItem: CalendarItem): Boolean =
                newItem is LoadingItem && loading == newItem.loading && failed == newItem.failed

        override fun isSameItem(newItem: CalendarItem): Boolean =
                newItem is LoadingItem && date == newItem.date
    }

    class DayItem(date: LocalDate, val count: Int?, val failed: Boolean, val restricted: Boolean) : CalendarItem(date) {
        override fun isContentSame(newItem: CalendarItem): Boolean =
                newItem is DayItem && count == newItem.count && failed == newItem.failed && restricted == newItem.restricted

        override fun isSameItem(newItem: CalendarItem): Boolean =
                newItem is DayItem && date == newItem.date

        /**
         * Despite the name, builds readable text: the full standalone weekday, a comma, then the
         * month name and two-digit day, ordered by the default locale's best pattern for "MMMM
         * dd".
         */
        fun getIconGlyph() = String.format("%s, %s",
                date.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()),
                date.format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM dd"))))
    }

    class EventItem(date: LocalDate, val event: Calendar2ListItem) : CalendarItem(date), Comparable<EventItem> {
        override fun isContentSame(newItem: CalendarItem): Boolean = newItem is EventItem && event == newItem.event
        /**
         * Identity needs both the event and the date, so one multi-day event shown on several
         * dates gives distinct rows, while isContentSame compares the event alone.
         */
        override fun isSameItem(newItem: CalendarItem): Boolean =
                newItem is EventItem && event == newItem.event && date == newItem.date

        /**
         * Orders by date, then by event type, then start time, then end time; each later key is
         * used only when all earlier ones tie.
         */
        override fun compareTo(other: EventItem): Int {
            if (other.date != date) {
                return date.compareTo(other.date)
            } else {
                var result = eventType.compareTo(other.eventType)
                if (result == 0) result = event.startZonedDateTime().compareTo(other.event.startZonedDateTime())
                if (result == 0) result = event.endZonedDateTime().compareTo(other.event.endZonedDateTime())
                return result
            }
        }

        val eventType
            get() = EventType.getEventType(event)

        // gets the start date time, for multi-day adjusts start date to midnight on the current
        // date.
        val startTime: ZonedDateTime
            get() {
                val start = event.startZonedDateTime()
                // A multi-day event keeps its real start on its first day; any later day starts at
                // midnight in the system zone. Example: for an event from 22:00 one day to 10:00
                // two days later, the middle and last rows start at 00:00.
                return if (eventType == EventType.MULTI_DAY) if (start.toLocalDate() == date) start
                else date.atStartOfDay(ZoneId.systemDefault()) else start
            }

        // gets the end time, for multi-day adjusts end date to end of day on the current date.
        val endTime: ZonedDateTime
            get() {
                val end = event.endZonedDateTime()
                // Multi-day rows other than the final day end at atEndOfDay of the row's date; the
                // final day and all single-day events keep the real end, e.g. 10:00 on the last
                // row of the example above.
                return if (eventType == EventType.MULTI_DAY && end.toLocalDate() != date)
                    date.atEndOfDay() else end
            }
    }

    /**
     * Adds a string key to identity, so isSameItem needs a matching date and key; each subclass
     * picks its key format.
     */
    sealed class DescribedItem(date: LocalDate, val key: String) : CalendarItem(date) {
        override fun isSameItem(newItem: CalendarItem): Boolean =
                newItem is DescribedItem && date == newItem.date && key == newItem.key

        /**
         * Equal only when identity and content both match; hashCode uses date and key, the same
         * fields isSameItem compares, so equal items hash alike.
         */
        override fun equals(other: Any?): Boolean =
                other is CalendarItem && isSameItem(other) && isContentSame(other)

        override fun hashCode(): Int = Objects.hash(date, key)

        abstract fun getIconGlyph(): String
        abstract fun getAccessibilityLabel(resources: Resources): String

        /**
         * Does nothing by default; MultiEventItem overrides it to set a content description.
         */
        open fun applySemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver, resources: Resources) {}

        /**
         * Keyed by the ISO date (yyyy-MM-dd), so there is one summary key per day; content
         * compares only count, not restricted.
         */
        class MultiEventItem(date: LocalDate, val count: Int, val restricted: Boolean) :
                DescribedItem(date, date.format(DateTimeFormatter.ISO_DATE)) {

            override fun isContentSame(newItem: CalendarItem): Boolean =
                    newItem is MultiEventItem && newItem.count == count

            override fun getIconGlyph() = "\uf017"

            override fun getAccessibilityLabel(resources: Resources): String {
                // count both picks the plural form and fills the format argument.
                return resources.getQuantityString(R.plurals.day_events, count, count)
            }

            override fun applySemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver, resources: Resources) {
                // Sets a description only for more than one event; with one or fewer, the receiver
                // is left unchanged.
                if (count > 1) semanticsPropertyReceiver.contentDescription = getAccessibilityLabel(resources)
            }
        }

        /**
         * The key joins the date as ddMMyy with the event id, so the same recurring event on two
         * days, or two events on one day, get different keys.
         */
        class RecurringEventItem(date: LocalDate, val event: Calendar2ListItem, val restricted: Boolean) :
                DescribedItem(date, date.format(DateTimeFormatter.ofPattern("ddMMyy")) + event.id) {
            /**
             * Content counts as changed only when the event's startDate or endDate differs; other
             * event fields are not compared.
             */
            override fun isContentSame(newItem: CalendarItem): Boolean =
                    newItem is RecurringEventItem
                            && newItem.event.startDate == event.startDate
                            && newItem.event.endDate == event.endDate

            override fun getIconGlyph() = "\uf133"

            override fun getAccessibilityLabel(resources: Resources): String {
                // Both values are passed as format arguments to event_recurrence, with the
                // occurrence for this date first and the total second.
                val current = event.getRecurrenceForDate(date)
                val total = event.getTotalRecurrence()
                return resources.getString(R.string.event_recurrence, current, total)
            }
        }
    }
}
