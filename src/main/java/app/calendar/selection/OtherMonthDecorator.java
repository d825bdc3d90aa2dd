/*
 * Dims days outside the displayed month, leaving the selected day and the
 * SelectedDay.getSelectedDayOrToday day to their own decorators.
 */
package app.calendar.selection;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import theme.ThemeColors;

import app.ui.ColorUtils2;

public class OtherMonthDecorator extends BaseDecorator {

    private ForegroundColorSpan dimSpan;

    public OtherMonthDecorator(ForegroundColorSpan dimSpan) {
        this.dimSpan = dimSpan;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(dimSpan);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day != null && !isInMonth(day) && !isSelected(day) && !day.equals(SelectedDay.getSelectedDayOrToday());
    }

    @Override
    void applyTheme(ThemeColors themeColors) {
        // Rebuilds the dim span as the theme text color put through ColorUtils2.withOpacity at
        // 0.25, so it follows theme changes.
        dimSpan = new ForegroundColorSpan(ColorUtils2.withOpacity(themeColors.getTextColor(), .25f));
    }
}
