package resources;

import app.resources2.R;

/**
 * Drawable ids of the app's screens, read by name.
 */
public final class DrawableIds {
    public static int instances_icon = R.drawable.instances_icon;
}
