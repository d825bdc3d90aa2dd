package resources;

import app.resources2.R;

/**
 * Icon ids read by name.
 */
public final class IconIds {
    public static int moreActions = R.drawable.ic_overflow;
}
