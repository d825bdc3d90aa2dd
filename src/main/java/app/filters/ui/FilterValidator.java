package app.filters.ui;

import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;

/**
 * Checks a filter's picks before they are applied: a range (box, slider, date range, duration)
 * whose minimum is above its maximum is invalid. A filter with no pick is unfiltered.
 */
public final class FilterValidator {

    private FilterValidator() {
    }

    public static boolean isUnfiltered(final CellFilter filter) {
        return !filter.isSelected();
    }

    public static boolean isValid(final CellFilter filter) {
        if (filter instanceof DateFilter) {
            if (!((DateFilter) filter).isRange()) {
                return true;
            }
            final List<Long> dates = filter.getSelectedDateInLong();
            return dates.size() < 2 || dates.get(0) <= dates.get(dates.size() - 1);
        }
        if (filter instanceof BoxFilter || filter instanceof SliderFilter
            || filter instanceof DurationFilter) {
            final Double min = parse(filter.getSelectedItemPosition(0));
            final Double max = parse(filter.getSelectedItemPosition(1));
            return min == null || max == null || min <= max;
        }
        return true;
    }

    /** The number at the start of value in the default locale, or null for none. */
    private static Double parse(final String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return NumberFormat.getInstance().parse(value).doubleValue();
        } catch (ParseException e) {
            return null;
        }
    }
}
