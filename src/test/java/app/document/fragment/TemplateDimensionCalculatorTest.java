package app.document.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.layout.Dimensions;

/** A segment is widened only when more than maxColumns of it would fit across the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class TemplateDimensionCalculatorTest {
    @Test
    public void widensToTheColumnLessPaddingOnlyWhenMoreColumnsWouldFit() {
        Context context = RuntimeEnvironment.getApplication();
        TemplateDimensionCalculator calculator = new TemplateDimensionCalculator(new Dimensions());

        // 320 / 100 = 3 columns would fit: with at most 2, the segment takes 320 / 2 - 16 padding.
        assertEquals(144, calculator.getColumnSize(context, 100, 2));
        // With 3 allowed (or no limit) it keeps its own size.
        assertEquals(100, calculator.getColumnSize(context, 100, 3));
        assertEquals(100, calculator.getColumnSize(context, 100, 0));
    }
}
