/*
 * Colors days of the displayed month with a foreground span, skipping the selected day and the day
 * from SelectedDay.getSelectedDayOrToday, which other decorators style; applyTheme swaps in the
 * theme text color.
 */
package app.calendar.selection;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import theme.ThemeColors;

public class InMonthDecorator extends BaseDecorator {

    private ForegroundColorSpan span;

    public InMonthDecorator(ForegroundColorSpan span) {
        this.span = span;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(span);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The null check comes first because equals is then called on day.
        return day != null && !day.equals(SelectedDay.getSelectedDayOrToday()) && !isSelected(day) && isInMonth(day);
    }

    @Override
    void applyTheme(ThemeColors themeColors) {
        span = new ForegroundColorSpan(themeColors.getTextColor());
    }
}
