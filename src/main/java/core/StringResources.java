package core;

import app.resources2.R;

/**
 * String ids of the reference lists, read by name.
 */
public final class StringResources {
    public static int offline_state = R.string.offline_state;
    public static int selected_state = R.string.selected;
    public static int not_selected_state = R.string.not_selected;
    public static int reference_selections_updated = R.string.reference_selections_updated;
}
