package app.callback;

import app.resources2.R;

/**
 * Drawable resource ids the code reads by name.
 */
public final class DrawableRes {
    // A checked filter chip's icon (ThemedFilterChip).
    public static int action_chip_check = R.drawable.action_chip_check;
}
