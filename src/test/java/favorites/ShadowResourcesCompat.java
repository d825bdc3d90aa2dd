package favorites;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The icon fonts are downloadable-font placeholders (res/font), which need Play services' font
 * provider: here every font is the default typeface.
 */
@Implements(ResourcesCompat.class)
public class ShadowResourcesCompat {
    @Implementation
    protected static Typeface getFont(Context context, int id) {
        return Typeface.DEFAULT;
    }
}
