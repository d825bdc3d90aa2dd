/*
 * Styles the day that matches the stored selection with a foreground span and, when one was given,
 * a background drawable; applyTheme tints that drawable with the accent color and sets the text to
 * the on-accent color.
 */
package app.calendar.selection;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import theme.ThemeColors;

public class SelectedDecorator extends BaseDecorator {

    private final Drawable backgroundDrawable;
    private ForegroundColorSpan selectedSpan;

    public SelectedDecorator(Drawable drawable, ForegroundColorSpan selectedSpan) {
        this.backgroundDrawable = drawable;
        this.selectedSpan = selectedSpan;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(selectedSpan);
        // A null drawable leaves the day's background unchanged.
        if(backgroundDrawable != null)
            view.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day != null&& isSelected(day);
    }

    @Override
    void applyTheme(ThemeColors themeColors) {
        // setTint changes the drawable object itself, so the field can stay final.
        backgroundDrawable.setTint(themeColors.getAccentColor());
        selectedSpan = new ForegroundColorSpan(themeColors.getOnAccentColor());
    }
}
