/*
 * Converts template sizes from dp to pixels and, for column layouts, widens a size so that no more
 * than maxColumns items fit across the screen.
 */
package app.document.fragment;

import android.content.Context;

import app.layout.Dimensions;
import app.accessibility4.ViewUtils;

public class TemplateDimensionCalculator {
    private final Dimensions dimensions;

    public TemplateDimensionCalculator(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    // Enlarges the size when more than maxColumns items of it would fit across the screen.
    private int fitToColumns(int measured, Context context, int maxColumns) {
        // A column limit of zero or less skips widening, which also avoids dividing by maxColumns.
        if (maxColumns < 1) {
            return measured;
        }
        int padding = dimensions.getPadding(context);
        int screenWidth = dimensions.getScreenWidth(context);
        // Example: 100 px on a 1080 px screen with 4 columns and 16 px padding gives 1080/100 = 10
        // > 4, so the size becomes max(100, 270 - 16) = 254.
        if (screenWidth / measured > maxColumns) {
            return Math.max(measured, (screenWidth / maxColumns) - padding);
        }
        return measured;
    }

    int getSize(Context context, int dpSize) {
        return ViewUtils.dpToPx(context, dpSize);
    }

    int getColumnSize(Context context, int dpSize, int maxColumns) {
        int fixedSize = getSize(context, dpSize);
        return fitToColumns(fixedSize, context, maxColumns);
    }
}
