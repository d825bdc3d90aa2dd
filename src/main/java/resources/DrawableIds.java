package resources;

import app.resources2.R;

/**
 * Drawable ids of the app's screens, read by name.
 */
public final class DrawableIds {
    public static int instances_icon = R.drawable.instances_icon;
    // The debug settings' up arrow.
    public static int iconHome = R.drawable.ic_home_as_up;
}
