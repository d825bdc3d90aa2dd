/*
 * Draws the SelectedDay.getSelectedDayOrToday day in a colored bold style unless it is also the
 * stored selection, which SelectedDecorator styles instead.
 */
package app.calendar.selection;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import theme.ThemeColors;

public class TodayDecorator extends BaseDecorator {

    private ForegroundColorSpan todaySpan;
    /**
     * The bold style does not depend on the theme, so it is built once and never replaced.
     */
    private final StyleSpan boldSpan;

    TodayDecorator(int color) {
        todaySpan = new ForegroundColorSpan(color);
        boldSpan = new StyleSpan(Typeface.BOLD);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(todaySpan);
        view.addSpan(boldSpan);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day != null && day.equals(SelectedDay.getSelectedDayOrToday()) && !isSelected(day);
    }

    @Override
    void applyTheme(ThemeColors themeColors) {
        // Only the color span follows the theme.
        todaySpan = new ForegroundColorSpan(themeColors.getAccentColor());
    }
}
