package core;

import app.resources2.R;

/**
 * Layout ids of the reference lists, read by name.
 */
public final class LayoutResources {
    public static int reference_list_value_item = R.layout.reference_list_value_item;
}
