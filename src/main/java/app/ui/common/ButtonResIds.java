package app.ui.common;

import app.resources2.R;

/**
 * Resource ids of the themed button (ui.binding.ViewBindingAdapters.setButtonColors).
 */
public final class ButtonResIds {
    public static int cornerRadius = R.dimen.button_corner_radius;

    private ButtonResIds() {
    }
}
