/*
 * Covers two fallbacks. A raw color value that is no resource id is applied directly as an SRC_IN
 * color filter on the loaded drawable. An unknown font name yields Typeface.DEFAULT.
 */
package app.accessibility4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilsTest {
    @Test
    public void aValueThatIsNoColorResourceTintsAsTheColorItself() {
        Context context = RuntimeEnvironment.getApplication();
        // Opaque green as a raw ARGB int; the test expects it to tint the drawable as given, not
        // to be looked up as a color resource.
        int green = 0xFF00FF00;

        Drawable drawable = DrawableUtils.createColoredDrawable(context, green, android.R.drawable.ic_delete);

        assertNotNull(drawable);
        // The expected filter pairs the same color with SRC_IN, so both the tint and the blend
        // mode are checked.
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    @Test
    public void anUnknownIconFontIsTheDefaultTypeface() {
        assertSame(Typeface.DEFAULT, IconFont.fromFontName(RuntimeEnvironment.getApplication(), "no such font"));
    }
}
