package resources;

import app.resources2.R;

/**
 * Layout ids of the settings screens, read by name.
 */
public final class LayoutIdsPrimary {
    public static int swipe_from_edge_fragment = R.layout.swipe_from_edge_fragment;
    public static int settings_fragment = R.layout.settings_fragment;
}
