package design;

import app.resources2.R;

/**
 * Drawable ids of the design system, read by name.
 */
public final class DesignDrawableIds {
    public static int back_arrow = R.drawable.back_arrow;
}
