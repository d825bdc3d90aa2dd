/*
 * Hands out the held selected calendar day, and falls back to today's date whenever none is held.
 */
package app.calendar.selection

import com.prolificinteractive.materialcalendarview.CalendarDay

class SelectedDay {

    companion object {
        private var selectedDay: CalendarDay? = null

        @JvmStatic
        fun getSelectedDayOrToday(): CalendarDay {
            return selectedDay ?: CalendarDay.today()
        }
    }
}
