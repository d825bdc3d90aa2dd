/*
 * Shared base for the day decorators below: it keeps a selected day and a displayed month, both
 * starting as today, which subclasses test in shouldDecorate before applying their spans.
 */
package app.calendar.selection;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import theme.ThemeColors;

public abstract class BaseDecorator implements DayViewDecorator {
    private CalendarDay selectedDay = CalendarDay.today();
    private CalendarDay month = CalendarDay.today();

    protected boolean isInMonth(CalendarDay day) {
        return day.getMonth() == month.getMonth();
    }

    protected boolean isSelected(CalendarDay day) {
        // A null selection matches no day.
        return selectedDay != null && selectedDay.equals(day);
    }

    public void setDays(CalendarDay selectedDay, CalendarDay month) {
        this.selectedDay = selectedDay;
        this.month = month;
    }

    abstract void applyTheme(ThemeColors themeColors);

}
