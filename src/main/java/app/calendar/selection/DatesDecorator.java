/*
 * Marks a set of dates with a circle span, except the selected day; setDates replaces the set from
 * LocalDate values and applyTheme rebuilds the span in the accent color.
 */
package app.calendar.selection;

import app.spans.CircleBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import theme.ThemeColors;

import java.time.LocalDate;
import java.util.Collection;
import java.util.HashSet;

public class DatesDecorator extends BaseDecorator {

    /**
     * Kept so applyTheme can rebuild the span at this size.
     */
    private final float size;
    private final HashSet<CalendarDay> dates = new HashSet<>();
    private CircleBackgroundSpan dotSpan;

    DatesDecorator(int color, float size) {
        this.size = size;
        dotSpan = new CircleBackgroundSpan(size, color);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(dotSpan);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return !isSelected(day) && dates.contains(day);
    }

    @Override
    void applyTheme(ThemeColors themeColors) {
        dotSpan = new CircleBackgroundSpan(size, themeColors.getAccentColor());
    }

    protected boolean containsDate(CalendarDay day) {
        return dates.contains(day);
    }

    public void setDates(Collection<LocalDate> dates) {
        // Clears first so each call replaces rather than extends the set; null leaves it empty.
        this.dates.clear();
        if (dates != null) {
            for (LocalDate date : dates) {
                // Subtracts one from the 1-based getMonthValue for this zero-based month argument,
                // so March (3) becomes 2.
                this.dates.add(CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()));
            }
        }
    }
}
