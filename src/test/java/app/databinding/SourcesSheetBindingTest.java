/*
 * Inflates the sources bottom-sheet layout and wraps it in ToolbarBinding. It checks that the
 * binding finds its list view and that, once given a ThemeColors, it colours the count text with
 * the theme's foreground.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import app.resources2.ResourceIdsPrimary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import theme.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class SourcesSheetBindingTest {
    @Test
    public void sheetBindsItsViewsAndTakesTheThemesForeground() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(ResourceIdsPrimary.fragment_sources_bottom_sheet, null);
        ToolbarBinding binding = new ToolbarBinding(null, root);
        assertNotNull(binding.sourcesList);

        ThemeColors colors = new ThemeColors();
        binding.setThemeColors(colors);
        // Pending bindings must run before the text colour is read, or the view still has the
        // layout's own colour.
        binding.executePendingBindings();

        assertEquals(colors.getForegroundColor(), binding.countText.getCurrentTextColor());
    }
}
